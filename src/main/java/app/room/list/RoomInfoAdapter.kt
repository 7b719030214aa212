/*
 * Feeds the current value of RoomKeyViewModel's room list into rows inflated from
 * room_infolist_recycle_item, each filled by RoomInfoViewHolder. The count and the binding both
 * read the live data at call time, so the adapter keeps no copy of the list.
 */
package app.room.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.items.RoomKeyViewModel
import norrira.com.cn.deling.R

class RoomInfoAdapter(private val context: Context,private val viewModel: RoomKeyViewModel) : RecyclerView.Adapter<RoomInfoViewHolder>(){

    /**
     * Shows no rows while roomList has no value or its dataOrNull is null.
     */
    override fun getItemCount(): Int {
        return viewModel.roomList.value?.dataOrNull?.size ?: 0
    }

    override fun onBindViewHolder(holder: RoomInfoViewHolder, position: Int) {
        // The !! throws if the value or its data is null at bind time, for example if it changed
        // after the count was taken.
        val roomInfo = viewModel.roomList.value?.dataOrNull?.get(position)!!
        holder.bind(roomInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_infolist_recycle_item, parent, false)
        return RoomInfoViewHolder(view,context)
    }

}
