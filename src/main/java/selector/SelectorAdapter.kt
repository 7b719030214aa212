/*
 * Backs the selector list with the view model's item list. It inflates selector_recycle_item with
 * the adapter's own context and gives each holder that context and the view model.
 */
package selector

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.Resource
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.ItemBean
import norrira.com.cn.deling.bean.ItemBeanViewModel

class SelectorAdapter(
    val context: Context,
    val viewModel: ItemBeanViewModel

) : RecyclerView.Adapter<SelectorViewHolder>() {

    override fun getItemCount(): Int {
        // Zero rows while the resource or its data is null.
        return viewModel.itemListResource.value?.data?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.selector_recycle_item, parent, false)
        return SelectorViewHolder(view, context,viewModel)
    }



    override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
        // Only the position is passed. The holder reads the item from the view model itself.
        holder.bindItem(position)
    }



}
