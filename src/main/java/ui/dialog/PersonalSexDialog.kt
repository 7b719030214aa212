/*
 * Lets the user pick a gender from a bottom sheet and reports the choice to the
 * ProfileEditViewModel passed to the constructor. Each option calls setGender with a numeric code
 * and then dismisses the sheet, so one tap both records the value and closes it. closeLayout
 * dismisses without calling setGender.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.ProfileEditViewModel
import norrira.com.cn.deling.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class PersonalSexDialog(val listener: ProfileEditViewModel) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.personal_sex_dialog, container, false)

        view.findViewById<TextView>(R.id.manLayout)?.setOnClickListener {
            // manLayout maps to code 1 and womanLayout to 2. setGender runs before dismiss, so the
            // value is set before the sheet goes away.
            listener.setGender(1)
            dismiss()
        }

        view.findViewById<TextView>(R.id.womanLayout)?.setOnClickListener {
            listener.setGender(2)

            dismiss()
        }

        view.findViewById<TextView>(R.id.closeLayout)?.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, R.style.TransparentBottomSheetDialogTheme)
    }
}
