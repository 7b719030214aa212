/*
 * Shows an update notice that the user cannot dismiss, built from the view model's upgrade value.
 * It stamps the time the notice was shown on each view creation. When hosted by UpdateActivity it
 * fills the title and the line-split message from a one-time snapshot. An update button starts
 * AppUpdateUtil.downloadApk, and a close button reports the cancellation to the view model before
 * dismissing.
 */
package app.update.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.SpConstant
import app.update.UpdateActivity
import app.util.AppUpdateUtil
import norrira.com.cn.deling.R

/**
 * Notice for the value in activity.getViewModel().upgradeLiveData; fields and buttons are only filled
 * when hosted by UpdateActivity.
 */
class UpdateNoticeDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.update_dialog, container, false)
        // The timestamp is stored before the host check, so it is recorded even when the activity
        // is not an UpdateActivity and nothing else is filled.
        SpConstant.CheckUpdateTime = System.currentTimeMillis()
        val activity = activity

        if (activity is UpdateActivity) {
            // This reads upgradeLiveData once at view creation; later changes to it do not refresh
            // the dialog.
            val upgrade = activity.getViewModel().upgradeLiveData.value
            val model = activity.getViewModel()
            // Commas become line breaks, for example "Fix A,Fix B" shows as two lines; a null
            // upgrade or msg leaves msgStr null.
            val msgStr = upgrade?.msg?.replace(",", "\n")
            val lastVersion = upgrade?.lastestversion
            view.findViewById<Button>(R.id.updateBtn)?.let { v ->
                lastVersion?.let { r ->
                    model?.apply {
                        v.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The activity is fetched again at click time with !!, so the
                                // fragment must still be attached when the button is tapped.
                                AppUpdateUtil.downloadApk(this@UpdateNoticeDialog.activity!!, r, model)
                            }
                        })
                    }
                }
            }
            view.findViewById<TextView>(R.id.updateTitle)?.let { vg ->
                vg.text = upgrade?.title ?: ""
            }
            view.findViewById<TextView>(R.id.updateContent)?.let { vg ->
                vg.text = msgStr
            }
            view.findViewById<ImageView>(R.id.updateCloseBtn)?.let { v ->
                v.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The cancellation is reported to the view model with the host activity as
                        // Context before dismiss. Back and outside touches are blocked, so in this
                        // code this close button is the path the user has to leave the notice.
                        model.onUpdateCancelled(this@UpdateNoticeDialog.activity as Context)
                        dismiss()
                    }
                })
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
