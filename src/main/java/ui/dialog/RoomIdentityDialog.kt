/*
 * Bottom sheet for choosing a role in a room. The owner, family and tenant rows set
 * callback.identity to 1, 2 or 3 and then dismiss, while close only dismisses. showOwner defaults
 * to true.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import norrira.com.cn.deling.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RoomIdentityDialog(val callback: IdentityProvider, val showOwner: Boolean = true) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.room_identity_dialog, container, false)?.apply {
        // When showOwner is false, the row keeps whatever visibility the layout gives it; its
        // click listener is attached either way.
        if (showOwner)
            findViewById<TextView>(R.id.ownerLayout)?.visibility = View.VISIBLE

        findViewById<TextView>(R.id.ownerLayout)?.setOnClickListener {
            callback.identity.setValue(1)
            // dismiss resolves to the fragment here, because the View receiver of apply has no
            // such method.
            dismiss()
        }

        findViewById<TextView>(R.id.familyLayout)?.setOnClickListener {
            callback.identity.setValue(2)
            dismiss()
        }

        findViewById<TextView>(R.id.tenantLayout)?.setOnClickListener {
            callback.identity.setValue(3)
            dismiss()
        }

        findViewById<TextView>(R.id.closeLayout)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, R.style.TransparentBottomSheetDialogTheme)
    }

}
