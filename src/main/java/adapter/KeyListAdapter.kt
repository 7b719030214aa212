/*
 * Shows the open-door view model's myKeys list in a RecyclerView, one key name per row, and turns
 * a tap into an open-door request. Rows read myKeys.value when counted and bound, so the adapter
 * keeps no copy of the keys.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel

/**
 * The open-door tab's recent keys, newest first, as the view model holds them; tapping a key opens
 * its door through the view model.
 */
class KeyListAdapter(private val context: Context, private val viewModel: OpenDoorViewModel) :
    RecyclerView.Adapter<KeyListAdapter.KeyViewHolder>() {

    class KeyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val keyNameText: TextView = view.findViewById(R.id.keyNameText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        KeyViewHolder(LayoutInflater.from(context).inflate(R.layout.opendoor_key_item, parent, false))

    /**
     * A null myKeys value counts as zero rows.
     */
    override fun getItemCount() = viewModel.myKeys.value?.size ?: 0

    override fun onBindViewHolder(holder: KeyViewHolder, position: Int) {
        // A null list leaves this holder unbound instead of throwing.
        val key = viewModel.myKeys.value?.get(position) ?: return
        // A key without keyname shows its gatename instead.
        holder.keyNameText.text = key.keyname ?: key.gatename
        // The cast requires the adapter's context to be a BaseLoadingActivity; the tap opens the
        // door of the key bound to this row.
        holder.itemView.setOnClickListener { viewModel.openDoorByInfo(context as BaseLoadingActivity, key) }
    }
}
