/*
 * Builds the offline door-opening prompt as a data-bound view inside a plain dialog. Tapping the
 * icon only closes it. Tapping the message text checks NetworkObserver first: when connected it
 * hands the stored callback to OfflineDoor and closes, otherwise it shows a network error toast
 * and stays open.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import norrira.com.cn.deling.R
import norrira.com.cn.deling.http.callback.NetworkObserver
import app.databinding.OpendoorOfflineDialogBinding
import androidx.lifecycle.ViewModel
import app.util.OfflineDoor
import app.util.ToastUtils

/**
 * Shows a prompt for opening a door through OfflineDoor. The caller's callback is passed straight
 * to OfflineDoor.requestOfflineOpen.
 */
class OfflineOpenDoorDialog(val callback: ViewModel) : DialogFragment() {
    companion object {
        const val TAG = "OfflineOpenDoor"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<OpendoorOfflineDialogBinding>(
            LayoutInflater.from(context),
            R.layout.opendoor_offline_dialog,
            container,
            false
        )

        binding.iconImage?.setOnClickListener {
            this.dismiss()
        }

        // Connectivity is checked on each tap, so a prompt opened while offline works once the
        // network returns, without being reopened.
        binding.messageText?.setOnClickListener {
            if (NetworkObserver.isConnected) {
                OfflineDoor.requestOfflineOpen(callback)
                this.dialog?.dismiss()
            } else
                ToastUtils.showToast(activity!!, activity!!.getString(R.string.networkErrorText))
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment places the view returned by onCreateView inside this dialog, which is
        // styled by R.style.dialog.
        return Dialog(requireContext(), R.style.dialog)
    }

}
