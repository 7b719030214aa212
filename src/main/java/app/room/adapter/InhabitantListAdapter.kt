/*
 * Shows the inhabitant list held by an InhabitantViewModel in a RecyclerView. Each holder gets the
 * view model and a position, so the holder looks up its own row.
 */
package app.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.residents.InhabitantViewModel
import norrira.com.cn.deling.R

class InhabitantListAdapter(val context: Context, val viewModel: InhabitantViewModel) : RecyclerView.Adapter<InhabitantViewHolder>() {

    override fun getItemCount(): Int {
        // The count is read on every call, so a missing value or missing data shows zero rows, not
        // an error.
        val liveData = viewModel.inhabitants.value
        val listsList = liveData?.dataOrNull
        return listsList?.size ?: 0
    }

    override fun onBindViewHolder(holder: InhabitantViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InhabitantViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.inhabitant_recycle_item, parent, false)
        return InhabitantViewHolder(view, context, viewModel)
    }

}
