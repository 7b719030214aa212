/*
 * Lets the user pick a repair category from five rows. Each row writes a fixed integer code into
 * the RepairAddViewModel passed in, then closes the dialog. Nothing is returned, so the choice is
 * seen only through that view model.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import norrira.com.cn.deling.R
import norrira.com.cn.deling.viewmodels.repair.RepairAddViewModel

class RepairTypeDialog(private val viewModel: RepairAddViewModel) : DialogFragment() {
    companion object {
        const val TAG = "RepairTypeDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.repair_type_dialog, container, false)?.apply {
            findViewById<TextView>(R.id.repairTypeUtilities)?.setOnClickListener {
                // Codes are positional: utilities 0, property 1, elevator 2, door lock 3 and other
                // 4. Anything that reads the view model must use the same mapping.
                viewModel.setRepairType(0)
                // Inside apply the receiver is the inflated View, so the fragment has to be named
                // explicitly to reach its dismiss.
                this@RepairTypeDialog.dismiss()
            }

            findViewById<TextView>(R.id.repairTypeProperty)?.setOnClickListener {
                viewModel.setRepairType(1)
                this@RepairTypeDialog.dismiss()
            }

            findViewById<TextView>(R.id.repairTypeElevator)?.setOnClickListener {
                viewModel.setRepairType(2)
                this@RepairTypeDialog.dismiss()
            }

            findViewById<TextView>(R.id.repairTypeDoorLock)?.setOnClickListener {
                viewModel.setRepairType(3)
                this@RepairTypeDialog.dismiss()
            }

            findViewById<TextView>(R.id.repairTypeOther)?.setOnClickListener {
                viewModel.setRepairType(4)
                this@RepairTypeDialog.dismiss()
            }
        }
    }
}
