/*
 * Shows a static bottom sheet built from the about_us_dialog layout, whose only wired control,
 * closeLayout, dismisses it. onCreateDialog supplies the BottomSheetDialog window with a
 * transparent theme, and onCreateView then fills that window with the inflated layout.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import callback.AboutUsCallback
import norrira.com.cn.deling.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class AboutUsDialog(val callback: AboutUsCallback? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View ?{


        val view = inflater.inflate(R.layout.about_us_dialog, container, false)

        // The safe call skips wiring if the layout has no closeLayout view.
        view.findViewById<TextView>(R.id.closeLayout)?.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws a NullPointerException if the fragment is detached when the dialog is
        // built.
        return BottomSheetDialog(context!!, R.style.TransparentBottomSheetDialogTheme)
    }
}
