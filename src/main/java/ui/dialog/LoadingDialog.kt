/*
 * Shows the loading layout in a dialog the user cannot dismiss: touches outside are ignored and
 * the back key is consumed, so only code that calls dismiss can close it.
 */
package ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import norrira.com.cn.deling.R

class LoadingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(activity).inflate(R.layout.loading_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.dialog).apply {
            setCancelable(false) // 返回键无效
            setCanceledOnTouchOutside(false) // 点dialog外面无效
            setOnKeyListener(LoadingKeyListener())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns true for the back key alone, consuming it; every other key goes on to default
     * handling.
     */
    class LoadingKeyListener: DialogInterface.OnKeyListener {
        override fun onKey(p0: DialogInterface?, keyCode: Int, p2: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

}
