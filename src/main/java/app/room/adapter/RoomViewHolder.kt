/*
 * Renders one RoomInfo as a three-line summary (user name with residence type, room path, then
 * valuetime) and makes the whole row a picker. A tap turns the record into JSON with Gson and
 * returns it to the hosting activity as an OK result.
 */
package app.room.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.ui.inhabitant.InhabitantAddActivity
import com.google.gson.Gson

class RoomViewHolder(itemView : View, private val context: Context) :
        RecyclerView.ViewHolder(itemView) {

    fun bind(result: RoomInfo) {
        val famType = result.famtype
        var houseType = ""
        // Codes other than 1, 2 or 3 leave the type label empty, so the first line ends in bare
        // spaces.
        when (famType) {
            1 -> {
                houseType = itemView.context.getString(R.string.ownerText)
            }
            2 -> {
                houseType = itemView.context.getString(R.string.familyText)
            }
            3 -> {
                houseType = itemView.context.getString(R.string.tenantText)
            }
        }
        var buildRoomText = StringBuilder()
        // Only non-empty parts are joined: areaname A, empty gatename and roomname 101 give A/101,
        // while a missing roomname leaves A/ with a trailing slash.
        if (!result.areaname.isNullOrEmpty()) buildRoomText.append("${result.areaname}/")
        if (!result.gatename.isNullOrEmpty()) buildRoomText.append("${result.gatename}/")
        if (!result.roomname.isNullOrEmpty()) buildRoomText.append(result.roomname)
        var roomText = buildRoomText.toString()
        var dateText = result.valuetime ?: ""
        val openDetail = itemView.findViewById<TextView>(R.id.roomInfoText)
        // trimIndent strips the shared leading indent, so each line starts at the margin.
        openDetail?.text = """
            ${itemView.context.getString(R.string.nameTitleText)}${result.username ?: ""}   $houseType
            ${itemView.context.getString(R.string.applyRoomTitleText)}$roomText
            ${itemView.context.getString(R.string.valueTimeTitleText3)}${dateText}
        """.trimIndent()
        // Hands the chosen room back to the calling activity as JSON
        itemView.setOnClickListener {
            // If the context is not an Activity, the intent is built but no result is set and
            // nothing finishes.
            val activity = context as? Activity
            val intent = Intent()
            intent.putExtra(InhabitantAddActivity.launcher.REQUEST, Gson().toJson(result))
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }
}
