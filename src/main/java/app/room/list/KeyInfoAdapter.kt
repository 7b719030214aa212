/*
 * Lists the keys held in DoorOpenViewModel.getKeys and calls openDoor with the activity when a row
 * is tapped. Count and rows are read from the live value on every call, so the adapter must be
 * notified whenever that value changes.
 */
package app.room.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.items.DoorOpenViewModel
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R

/** The keys of one room, as the view model holds them; tapping a key opens its door. */
class KeyInfoAdapter(private val activity: BaseLoadingActivity, private val viewModel: DoorOpenViewModel) :
    RecyclerView.Adapter<KeyInfoAdapter.KeyInfoViewHolder>() {

    class KeyInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val keyNameText: TextView = view.findViewById(R.id.keyNameText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        KeyInfoViewHolder(LayoutInflater.from(activity).inflate(R.layout.room_keylist_recycle_item, parent, false))

    /**
     * A null key list counts as zero rows.
     */
    override fun getItemCount() = viewModel.getKeys().value?.size ?: 0

    override fun onBindViewHolder(holder: KeyInfoViewHolder, position: Int) {
        val key = viewModel.getKeys().value?.get(position) ?: return
        // Shows the key name, or the gate name when keyname is null.
        holder.keyNameText.text = key.keyname ?: key.gatename
        holder.itemView.setOnClickListener { viewModel.openDoor(activity, key) }
    }
}
