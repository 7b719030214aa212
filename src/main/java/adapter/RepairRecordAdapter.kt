/*
 * Binds the repair records held by RepairRecordViewModel into RecyclerView rows showing type,
 * creation time, state and message, and opens RepairDetailActivity for a tapped record. The
 * records property rereads the view model on each access, so the row count and each bind follow
 * its current value. A missing value, or one carrying no data, gives an empty list.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RepairInfo
import norrira.com.cn.deling.ui.repair.RepairDetailActivity
import pay.RepairRecordViewModel

/**
 * The rows of the repair records (repair_record_recycle_item): type, time, state and text; a row
 * opens the repair's detail. Reads the view model's current records.
 */
class RepairRecordAdapter(private val context: Context, private val viewModel: RepairRecordViewModel) :
    RecyclerView.Adapter<RepairRecordAdapter.ViewHolder>() {

    private val records: List<RepairInfo>
        get() = viewModel.repairRecords.value?.dataOrNull ?: emptyList()

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.repair_record_recycle_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount reads the same property, so position lies within this list as long as the
        // value has not changed in between.
        val item = records[position]
        // Type codes 0 to 4 map to fixed labels; for example, 2 shows the elevator text. Any other
        // code leaves the label blank.
        holder.typeText.text = when (item.type) {
            0 -> context.getString(R.string.utilitiesText)
            1 -> context.getString(R.string.propertyDeviceText)
            2 -> context.getString(R.string.elevatorText)
            3 -> context.getString(R.string.doorLockText)
            4 -> context.getString(R.string.otherText)
            else -> ""
        }
        // Null time or message is set as empty text, so a reused holder does not keep the previous
        // row's text.
        holder.timeText.text = item.createtime.orEmpty()
        holder.messageText.text = item.message.orEmpty()
        // The state's text and colour as the detail shows them; an unknown state shows no text.
        val (stateText, stateColor) = when (item.state) {
            0 -> R.string.processText2 to R.color.processColor
            1 -> R.string.processingText to R.color.processingColor
            2 -> R.string.processedText to R.color.processedColor
            else -> null to android.R.color.black
        }
        // An unknown state has no string resource and gets empty text. Its colour is still set, to
        // black, so a reused holder drops the earlier row's colour.
        holder.stateText.text = stateText?.let { context.getString(it) }.orEmpty()
        holder.stateText.setTextColor(ContextCompat.getColor(context, stateColor))
        holder.itemView.setOnClickListener {
            // The whole RepairInfo goes to the detail screen's intent builder.
            context.startActivity(RepairDetailActivity.newIntent(context, item))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeText: TextView = view.findViewById(R.id.repairRecordTypeText)
        val timeText: TextView = view.findViewById(R.id.repairRecordTimeText)
        val stateText: TextView = view.findViewById(R.id.repairRecordStateText)
        val messageText: TextView = view.findViewById(R.id.repairRecordMessageText)
    }
}
