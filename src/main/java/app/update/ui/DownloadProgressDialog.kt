/*
 * Shows download progress in a dialog that the user cannot dismiss. onCreateView inflates the
 * layout and wraps its progress bar in a ProgressListener. It registers that listener with the
 * shared ProgressDispatcher, so each reported value is written to the bar. onDestroy removes the
 * same instance, so the field links those two lifecycle calls.
 */
package app.update.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import app.download.ProgressDispatcher
import app.download.ProgressListener
import norrira.com.cn.deling.R

class DownloadProgressDialog : DialogFragment() {

    /**
     * Keeps the registered listener so onDestroy can unregister exactly that instance; it stays
     * null if the view was never created.
     */
    var progressListener: ProgressListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.dialog)
        // With both cancel flags off and the key listener below, outside touches and the back key
        // cannot close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Consume the back key so the dialog cannot be dismissed with it
        dialog.setOnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent? ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            LayoutInflater.from(activity).inflate(
                R.layout.update_progress_dialog,
                container,
                false
            )
        view.findViewById<ContentLoadingProgressBar>(R.id.progressBar).let { progressBar ->
            progressListener = ProgressListener {
                // The reported value is converted with toInt before it is set on the bar.
                progressBar.progress = it.toInt()
            }
            ProgressDispatcher.addListener(progressListener!!)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy rather than onDestroyView, so the listener stays
        // attached through view teardown until the fragment itself is destroyed.
        progressListener?.let { ProgressDispatcher.removeListener(it) }
    }
}
