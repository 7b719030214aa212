/*
 * Fills one room row. It shows the name with a role label from famtype, then a three-line block
 * with location, valid time and property phone. A people count appears only when famtype is 1, and
 * a button opens the key list for this room. Rows are reused, so each branch sets the people
 * layout's visibility explicitly.
 */
package app.room.list

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.ui.room.RoomKeyListActivity

class RoomInfoViewHolder(itemView:View,private val context:Context):RecyclerView.ViewHolder(itemView){
    fun bind(roomInfo: RoomInfo){
        val famtype = roomInfo.famtype
        // famtype 1, 2 and 3 map to the owner, family and tenant strings; any other value gives an
        // empty label, leaving trailing spaces after the name.
        val ownerType = when(famtype){
            1 -> itemView.context.getString(R.string.ownerText)
            2 -> itemView.context.getString(R.string.familyText)
            3 -> itemView.context.getString(R.string.tenantText)
            else -> ""
        }

        val nameText = itemView.findViewById<TextView?>(R.id.nameText)
        nameText?.run {
            // Three spaces separate the user name from the role label.
            text = "$NAME_HEAD_TEXT${roomInfo.username}   $ownerType"
        }

        // The three location parts are joined with no separator, and null parts become empty
        // strings.
        val roomInfoStr = "${roomInfo.areaname ?: ""}${roomInfo.gatename ?: ""}${roomInfo.roomname ?: ""}"
        val start_time = roomInfo.valuetime ?: ""
        val phone = roomInfo.linkphone ?: ""
        val infoText = itemView.findViewById<TextView?>(R.id.roomInfoText)
        infoText?.run {
            // trimIndent drops the first and last blank lines and the common indentation, leaving
            // exactly three lines of text.
            text = """
            ${itemView.context.getString(R.string.applyRoomTitleText)}${roomInfoStr}
            ${itemView.context.getString(R.string.valueTimeTitleText3)}${start_time}
            ${itemView.context.getString(R.string.propertyPhoneText)}${phone}
        """.trimIndent()
        }
        if(famtype == 1)//业主
        {
            // Both branches set visibility, so a recycled non-owner row never keeps a count shown
            // for an earlier owner row.
            itemView.findViewById<FrameLayout?>(R.id.peopleNumLayout)?.run {
                visibility = View.VISIBLE
            }
            itemView.findViewById<TextView?>(R.id.peopleNumText)?.run {
                // A null peopleNum shows as "0人".
                text = "${roomInfo.peopleNum ?: 0}人"
            }
        }
        else{
            itemView.findViewById<FrameLayout?>(R.id.peopleNumLayout)?.run {
                visibility = View.GONE
            }
        }

        itemView.findViewById<TextView?>(R.id.keyListBtn)?.run {
            setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // The qualified this is needed because a plain this here is the click
                    // listener. It starts the activity with the constructor context, not
                    // itemView's context.
                    val holderContext = this@RoomInfoViewHolder.context
                    holderContext.startActivity(RoomKeyListActivity.NAVIGATOR.createIntent(holderContext,roomInfo))
                }
            })
        }
    }

    companion object{
        /**
         * Prefix written before the user name in nameText.
         */
        const val NAME_HEAD_TEXT = "姓名："
    }
}
