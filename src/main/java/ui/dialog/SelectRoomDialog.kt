/*
 * Shows a list of rooms in a dialog and hands rows and selection handling to SelectRoomAdapter,
 * which receives the RoomSelectListener and this fragment. The listener arrives through the
 * secondary constructor into a lateinit field, so it must be set before onCreateView reads it.
 */
package ui.dialog

import adapter.SelectRoomAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.advertising.RoomSelectListener
import norrira.com.cn.deling.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectRoomDialog() : BottomSheetDialogFragment() {

    /**
     * Assigned only by the secondary constructor. If the no-argument constructor is used, reading
     * it in onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RoomSelectListener

    constructor(viewModel: RoomSelectListener) : this() {
        this.viewModel = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.select_room_dialog, container, false)
        view.findViewById<RecyclerView>(R.id.selectRoomRecyclerView)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = SelectRoomAdapter(viewModel, this)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returns a plain Dialog rather than a BottomSheetDialog, so the window is styled by
        // R.style.dialog and does not get bottom-sheet drag behaviour.
        return Dialog(requireContext(), R.style.dialog)
    }

    companion object {

        const val TAG = "SelectRoomDialog"
    }
}
