/*
 * Fills a RecyclerView straight from the view model's current result LiveData value, with no list
 * of its own. Both the row count and each bind read that value afresh. Each row shows the
 * visitor's name and phone, the code and the creation time, and tapping a row opens the detail
 * activity for that record.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.visitcode.VisitCodeListViewModel
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.visitcode.VisitApplyDetailActivity

/**
 * The visitor-code records of VisitApplyRecordActivity; a row opens its detail.
 */
class ListAdapter(val context: Context, val viewModel: VisitCodeListViewModel) : RecyclerView.Adapter<ListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.visitNameText)
        val codeText: TextView = view.findViewById(R.id.visitCodeText)
        val timeText: TextView = view.findViewById(R.id.visitTimeText)
    }

    /**
     * A null result, value or data list counts as 0 rows, so an empty or failed load shows
     * nothing.
     */
    override fun getItemCount(): Int = viewModel.result.value?.dataOrNull?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.visit_applyrecord_recycle_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = viewModel.result.value?.dataOrNull?.get(position) ?: return
        // A null vName becomes an empty string, so the text then begins with the space before
        // vPhone.
        holder.nameText.text = "${info.vName ?: ""} ${info.vPhone}"
        holder.codeText.text = info.vCode
        holder.timeText.text = info.createTime
        holder.itemView.setOnClickListener {
            context.startActivity(VisitApplyDetailActivity.newIntent(context, info))
        }
    }
}
