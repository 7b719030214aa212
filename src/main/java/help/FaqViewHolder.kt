/*
 * Binds one FAQ row and toggles its answer on tap, keeping the shared expanded-id list in step
 * with what the row shows.
 */
package help

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.entity.FAQInfo

/**
 * help_center_recycle_item的ViewHolder
 */
class FaqViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * First restores the row's state from expandedIds, then sets a listener that flips the state
     * based on the answer's current visibility. For example, if id 7 is in the list, the answer
     * shows with the up arrow, and a tap removes 7 and hides the answer.
     */
    fun bind(item: FAQInfo,expandedIds:ArrayList<Long>) {
        itemView?.let {
            it.findViewById<TextView>(R.id.problemText)?.text=item.question
            it.findViewById<TextView>(R.id.answerText)?.text=item.answer
            // find returns the first matching id or null, so a duplicate id still counts as
            // expanded.
            var state = expandedIds.find { item.id == it }
            if(state!=null){
                it.findViewById<LinearLayout>(R.id.answerLayout)?.visibility=View.VISIBLE
                it.findViewById<ImageView>(R.id.arrowImg)?.setImageResource(R.drawable.ic_up_top)
            }else{
                it.findViewById<LinearLayout>(R.id.answerLayout)?.visibility=View.GONE
                it.findViewById<ImageView>(R.id.arrowImg)?.setImageResource(R.drawable.ic_up_down)

            }

            it.findViewById<LinearLayout>(R.id.questionLayout)?.setOnClickListener{
                // Visibility is read at tap time, not captured at bind time, so repeated taps
                // alternate.
                var answerVisibility=itemView.findViewById<LinearLayout>(R.id.answerLayout)?.visibility
                if(answerVisibility==View.GONE){
                    expandedIds.add(item.id)
                    itemView.findViewById<LinearLayout>(R.id.answerLayout)?.visibility=View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.arrowImg)?.setImageResource(R.drawable.ic_up_top)
                }else if(answerVisibility==View.VISIBLE){
                    // The argument is an element, not an index, so this removes the first entry
                    // equal to the id.
                    expandedIds.remove(item.id)
                    itemView.findViewById<LinearLayout>(R.id.answerLayout)?.visibility=View.GONE
                    itemView.findViewById<ImageView>(R.id.arrowImg)?.setImageResource(R.drawable.ic_up_down)

                }
            }
        }
    }
}
