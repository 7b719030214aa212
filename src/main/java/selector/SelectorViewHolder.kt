/*
 * Binds one selector row by looking up its item in the view model and forwarding taps on its text
 * to the view model. It shows a head letter only where ItemBeanViewModel.isShowHeadView allows it
 * for that item within the whole list.
 */
package selector

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.Resource
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.ItemBean
import norrira.com.cn.deling.bean.ItemBeanViewModel

/**
 * 选择界面的ViewHolder
 */
class SelectorViewHolder(itemView: View,
    val context: Context,
    val viewModel: ItemBeanViewModel) : RecyclerView.ViewHolder(itemView) {
    fun bindItem( position:Int) {
        // The list is read at bind time, so it must match the size getItemCount reported, or
        // get(position) can throw.
        var itemData = viewModel.itemListResource.value?.data

        itemData?.get(position)?.also { item ->
            // 设置显示内容
            itemView?.findViewById<TextView>(R.id.dataText)?.text = item.itemContent ?: ""
            itemView?.findViewById<TextView>(R.id.dataText)?.setOnClickListener {
                viewModel.handleDataItemClickListener( context,item)
            }
            // 根据 isShowHeadView 控制 headText 显示/隐藏
            if (ItemBeanViewModel.isShowHeadView(item, itemData)) {
                itemView?.findViewById<TextView>(R.id.headText)?.text = item.initialChar
                itemView?.findViewById<TextView>(R.id.headText)?.visibility = View.VISIBLE
            } else {
                // The text is cleared as well as hidden, so a recycled view keeps no old letter.
                itemView?.findViewById<TextView>(R.id.headText)?.text = ""
                itemView?.findViewById<TextView>(R.id.headText)?.visibility = View.GONE
            }
        }
    }
}
