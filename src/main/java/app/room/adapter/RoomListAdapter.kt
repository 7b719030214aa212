/*
 * Shows the rooms held by an InhabitantRoomViewModel in a RecyclerView. The row count and each
 * bound item are both read from the same LiveData, and each row is handed to a RoomViewHolder
 * built with this adapter's context.
 */
package app.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.residents.InhabitantRoomViewModel
import norrira.com.cn.deling.R

class RoomListAdapter(private val context: Context, private val viewModel: InhabitantRoomViewModel) : RecyclerView.Adapter<RoomViewHolder>() {

    override fun getItemCount(): Int {
        val liveData = viewModel.rooms.value
        val listsList = liveData?.dataOrNull
        return listsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val listsTemp = viewModel.rooms.value?.dataOrNull
        // This relies on the list still matching the last count; if the value or its data is null
        // here, the non-null assertion throws.
        holder.bind(listsTemp?.get(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.inhabitant_room_recycle_item, parent, false)
        return RoomViewHolder(view, context)
    }

}
