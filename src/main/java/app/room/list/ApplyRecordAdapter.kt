package app.room.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.items.RoomApplyRecordViewModel
import norrira.com.cn.deling.R

class ApplyRecordAdapter(val context:Context,val viewModel: RoomApplyRecordViewModel) :RecyclerView.Adapter<ApplyRecordViewHolder>() {
    override fun getItemCount(): Int {
        return viewModel.roomList.value?.dataOrNull?.size ?: 0
    }

    /**
     * Binding is skipped, leaving the row's earlier content, when roomList has no value or
     * its dataOrNull is null. get(position) throws if position is past the list's end.
     */
    override fun onBindViewHolder(holder: ApplyRecordViewHolder, position: Int) {
        viewModel.roomList.value?.run {
            return holder.bind(dataOrNull?.get(position) ?: return)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyRecordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_applyrecord_recycle_item, parent, false)
        return ApplyRecordViewHolder(view,context)
    }

}
