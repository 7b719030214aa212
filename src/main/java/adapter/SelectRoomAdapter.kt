/*
 * Lists the rooms from a RoomSelectListener's room-list state inside a dialog and reports the
 * tapped room back to that listener. Both the count and the bind read getRoomListState() each
 * time, so rows follow the state's current data. A state with no data shows no rows.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.advertising.RoomSelectListener
import norrira.com.cn.deling.R

/**
 * The rooms of SelectRoomDialog as area/gate/room; a tap picks the room and closes the dialog.
 */
class SelectRoomAdapter(val viewModel: RoomSelectListener, val dialog: DialogFragment) : RecyclerView.Adapter<SelectRoomAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val roomNameText: TextView = view.findViewById(R.id.roomNameText)
    }

    override fun getItemCount(): Int = viewModel.getRoomListState().value?.dataOrNull?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.select_room_recycle_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null state or null data leaves this holder unbound.
        val room = viewModel.getRoomListState().value?.dataOrNull?.get(position) ?: return
        // Null parts are dropped before joining, so a room without a gate name reads area/room
        // with no empty segment.
        holder.roomNameText.text = listOfNotNull(room.areaname, room.gatename, room.roomname).joinToString("/")
        holder.itemView.setOnClickListener {
            // The room is handed over before dismiss, so the listener already holds the choice
            // when the dialog closes.
            viewModel.selectRoom(room)
            dialog.dismiss()
        }
    }
}
