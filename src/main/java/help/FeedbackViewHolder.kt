/*
 * Shows one feedback record: its time after a localized prefix, its content, and a status label
 * whose text and color depend on the numeric state. Tapping the row opens the detail screen for
 * that record.
 */
package help

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.FeedbackInfo
import norrira.com.cn.deling.ui.faq.FeedbackDetailActivity

/**
 * feedback_record_recycle_item的ViewHolder
 */
class FeedbackViewHolder (
    private  val context:Context,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: FeedbackInfo) {
        itemView?.let {
            // Label strings come from the application context, while colors use the holder's
            // context.
            it.findViewById<TextView>(R.id.feedbackTimeText)?.text= DLApplication.mContext.getString(R.string.feedbackTimeTitleText)+item.time
            // A null content shows as empty text.
            it.findViewById<TextView>(R.id.feedbackContentText)?.text= item.content.orEmpty()

            // Only states 0, 1 and 2 set the label. Any other value leaves the text and color from
            // whatever record this recycled view last showed.
            when (item.state) {
                0 -> {
                    it.findViewById<TextView>(R.id.feedbackStateText)
                        ?.setTextColor( ContextCompat.getColor(context,
                            R.color.processColor
                        ))
                    it.findViewById<TextView>(R.id.feedbackStateText)?.text=
                        DLApplication.mContext.getString(R.string.processText2)
                }

                1 -> {
                    it.findViewById<TextView>(R.id.feedbackStateText)
                        ?.setTextColor(ContextCompat.getColor(context,
                            R.color.processingColor
                        ))
                    it.findViewById<TextView>(R.id.feedbackStateText)?.text=
                        DLApplication.mContext.getString(R.string.processingText)
                }

                2 -> {
                    it.findViewById<TextView>(R.id.feedbackStateText)
                        ?.setTextColor(ContextCompat.getColor(context,
                            R.color.processedColor
                        ))
                    it.findViewById<TextView>(R.id.feedbackStateText)?.text=
                        DLApplication.mContext.getString(R.string.processedText)
                }
            }

            // 点击跳转到详情界面
            it.setOnClickListener {
                // The whole record is handed to createIntent rather than just an identifier.
                context.startActivity(FeedbackDetailActivity.createIntent(context,item))
            }
        }
    }
}
