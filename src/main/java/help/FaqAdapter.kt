/*
 * Feeds FAQ entries to a RecyclerView through ListAdapter, inflating one help_center_recycle_item
 * per row and binding it with FaqViewHolder. The adapter owns one list of expanded ids that every
 * holder reads and edits, so an opened answer stays open after its view is recycled.
 */
package help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.entity.FAQInfo
import ui.feedback.HelpCenterViewModel

class FaqAdapter(
    val viewModel: HelpCenterViewModel
) : ListAdapter<FAQInfo, FaqViewHolder>(DIFF_CALLBACK) {

    /**
     * Shared by reference with every holder. Nothing here clears it when a new list is submitted.
     */
    private  val expandedIds = ArrayList<Long>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding =LayoutInflater.from(parent.context).inflate(R.layout.help_center_recycle_item, parent, false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(getItem(position),expandedIds)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FAQInfo>() {
            override fun areItemsTheSame(oldItem: FAQInfo, newItem: FAQInfo): Boolean {
                // Rows are matched by id, so an edited answer updates in place.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(oldItem: FAQInfo, newItem: FAQInfo): Boolean {
                return oldItem == newItem
            }
        }
    }
}
