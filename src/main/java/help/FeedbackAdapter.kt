/*
 * Lists feedback records in a plain RecyclerView.Adapter that reads rows from the view model's
 * current result on every call. Nothing here observes that result, so changes show only after a
 * notify call.
 */
package help

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.Resource
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.FeedbackInfo
import ui.feedback.FeedbackRecordViewModel

class FeedbackAdapter(
    internal  val context: Context,
    internal  val viewModel: FeedbackRecordViewModel
) : RecyclerView.Adapter<FeedbackViewHolder>() {

    override fun getItemCount(): Int {
        // A null result or null data counts as zero rows.
        return viewModel.getResult().value?.data?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val binding =LayoutInflater.from(parent.context).inflate(R.layout.feedback_record_recycle_item, parent, false)
        return FeedbackViewHolder(context,binding)
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        viewModel.getResult().value?.data?.get(position)
            ?.let { holder.bind(it) }
    }
}
