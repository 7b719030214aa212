package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ads.AreaMessageViewModel
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.entity.AreaMessage

/**
 * The message tab's rows: the stored notices as the paged list hands them, newest first, each with
 * its title, text, send time and a dot while it is unread; a tap opens the notice through the
 * tab's view model, which also marks it read.
 */
class AreaMessageAdapter(private val presenter: AreaMessageViewModel) :
    PagedListAdapter<AreaMessage, AreaMessageAdapter.MessageViewHolder>(SAME_MESSAGE) {

    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.messageTitleText)
        val contentText: TextView = view.findViewById(R.id.messageContentText)
        val timeText: TextView = view.findViewById(R.id.messageTimeText)
        val unreadView: View = view.findViewById(R.id.messageUnreadView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.area_message_recycle_item, parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position) ?: return
        holder.titleText.text = message.title ?: ""
        holder.contentText.text = message.msg ?: ""
        holder.timeText.text = message.sendtime
        holder.unreadView.visibility = if (message.read == 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { presenter.openMessage(it.context, message) }
    }

    companion object {
        private val SAME_MESSAGE = object : DiffUtil.ItemCallback<AreaMessage>() {
            override fun areItemsTheSame(oldItem: AreaMessage, newItem: AreaMessage) = oldItem.messageId == newItem.messageId
            override fun areContentsTheSame(oldItem: AreaMessage, newItem: AreaMessage) = oldItem == newItem
        }
    }
}
