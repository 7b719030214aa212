/*
 * Fills one apply-record row from a RoomInfo. It joins the area, gate and room names into a
 * location line, shows the apply time, and sets the colour and label of a state text from the
 * numeric state. It also makes the whole row open a detail screen. The adapter calls bind for each
 * position, and holders are reused, so every call rewrites the texts, the state colour and the
 * click listener.
 */
package app.room.list

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.ui.room.RoomApplyDetailActivity
import norrira.com.cn.deling.ui.room.RoomApplyRecordActivity

class ApplyRecordViewHolder(itemView:View,val context: Context) : RecyclerView.ViewHolder(itemView) {
    fun bind(roomInfo: RoomInfo){
        val applyRoomInfoStr = StringBuilder()
        val areaname = roomInfo.areaname
        val gatename = roomInfo.gatename
        val roomname = roomInfo.roomname

        // A slash follows only the area and gate names. Area "A", an empty gate and room "101"
        // give "A/101"; a missing room name leaves a trailing slash, as in "A/B/".
        if(!areaname.isNullOrEmpty()){
            applyRoomInfoStr.append("$areaname/")
        }
        if(!gatename.isNullOrEmpty()){
            applyRoomInfoStr.append("$gatename/")
        }
        if(!roomname.isNullOrEmpty()){
            applyRoomInfoStr.append(roomname.toString())
        }

        // Each view lookup is nullable, so a layout without that id skips the step silently.
        itemView.findViewById<TextView?>(R.id.applyPropertyInfoText)?.run {
            text = "${itemView.context.getString(R.string.applyRoomTitleText)}$applyRoomInfoStr"
        }
        itemView.findViewById<TextView?>(R.id.applyTimeText)?.run {
            // A null applytime shows the title text on its own.
            val applyTimeStr = "${itemView.context.getString(R.string.applyTimeTitleText)}${roomInfo.applytime ?: ""}"
            text = applyTimeStr
        }

        // State 0 shows orange "applying", 1 shows the theme colour and "success", and 2 shows red
        // "fail". Any other value falls to the else branch, which looks the same as 1.
        when(roomInfo.state){
            0 -> {
                itemView.findViewById<TextView?>(R.id.recordStateText)?.run {
                    setTextColor(ContextCompat.getColor(itemView.context,R.color.applyingOrange))
                }
                itemView.findViewById<TextView?>(R.id.recordStateText)?.run {
                    text = itemView.context.getString(R.string.applyingText)
                }
            }

            1 -> {
                itemView.findViewById<TextView?>(R.id.recordStateText)?.run {
                    setTextColor(ContextCompat.getColor(itemView.context,R.color.mThemeColor))
                }
                itemView.findViewById<TextView?>(R.id.recordStateText)?.run {
                    text = itemView.context.getString(R.string.applySuccessText)
                }
            }

            2 ->{
                itemView.findViewById<TextView?>(R.id.recordStateText)?.run {
                    setTextColor(ContextCompat.getColor(itemView.context,R.color.applyFailRed))
                }
                itemView.findViewById<TextView?>(R.id.recordStateText)?.run {
                    text = itemView.context.getString(R.string.applyFailText)
                }
            }

            else ->{
                itemView.findViewById<TextView?>(R.id.recordStateText)?.run {
                    setTextColor(ContextCompat.getColor(itemView.context,R.color.mThemeColor))
                }
                itemView.findViewById<TextView?>(R.id.recordStateText)?.run {
                    text = itemView.context.getString(R.string.applySuccessText)
                }
            }
        }

        // The listener is replaced on every bind, so a reused row opens the RoomInfo it currently
        // shows.
        itemView.setOnClickListener(object : View.OnClickListener{
            // If the holder's context is not an Activity, the safe cast gives null and the click
            // does nothing. Otherwise, the result comes back to that Activity under
            // RoomApplyRecordActivity.REQUEST_CODE.
            override fun onClick(v: View?) {
                (context as? Activity)?.startActivityForResult(RoomApplyDetailActivity.NAVIGATOR.createIntent(itemView.context,roomInfo), RoomApplyRecordActivity.REQUEST_CODE)
            }
        })
    }

}
