/*
 * Shows a dialog announcing a new version that the user cannot dismiss. It takes a one-time
 * snapshot of the view model's version value. That snapshot supplies the title, a message split
 * into lines, and an update button. The button hands the latest version and the view model to
 * AppUpdateUtil.downloadApk.
 */
package app.update.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.update.UpdateActivity
import app.util.AppUpdateUtil
import norrira.com.cn.deling.R

/**
 * Shows the version held in activity.getViewModel().versionLiveData; when not hosted by UpdateActivity
 * the layout is returned unfilled.
 */
class SimpleUpdateDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.update_dialog_n, container, false)
        // The local copy of the activity property lets the is-check below smart-cast it to
        // UpdateActivity.
        val activity = activity
        if (activity is UpdateActivity) {
            // The LiveData value is read once here, so later changes to it do not refresh the
            // dialog.
            val version = activity.getViewModel().versionLiveData.value
            val model = activity.getViewModel()
            // Commas become line breaks, for example "Fix A,Fix B" shows as two lines; a null
            // version or msg leaves msgStr null.
            val msgStr = version?.msg?.replace(",", "\n")
            val latestVersion = version?.lastestversion
            view.findViewById<TextView>(R.id.updateBtn)?.let { v ->
                latestVersion?.let {
                    v.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {
                            // The activity is read again at click time with !!, so this requires
                            // the fragment to still be attached when tapped.
                            AppUpdateUtil.downloadApk(this@SimpleUpdateDialog.activity!!, it, model)
                        }
                    })
                }
            }
            view.findViewById<TextView>(R.id.updateTitle)?.let {
                // An empty title is shown when either the version or its title is null.
                it.text = version?.title ?:  ""
            }
            view.findViewById<TextView>(R.id.updateContent)?.let {
                // A null msgStr leaves the content view empty.
                it.text = msgStr
            }
        }

        return view
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.dialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Consume the back key so the dialog cannot be dismissed with it
        dialog.setOnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent? ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
