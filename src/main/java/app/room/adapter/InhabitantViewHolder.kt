/*
 * Fills one resident row from InhabitantViewModel's current inhabitants at the bound position and
 * wires the four state buttons to submitInhabitantChange. Each button carries the state it asks
 * for. The row is read by position when bind runs, so the list value must already hold that
 * position.
 */
package app.room.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.residents.InhabitantViewModel
import com.bumptech.glide.Glide
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.InhabitantInfo
import norrira.com.cn.deling.bean.InhabitantState_Effective
import norrira.com.cn.deling.bean.InhabitantState_Invalid
import norrira.com.cn.deling.bean.InhabitantState_Process
import norrira.com.cn.deling.bean.InhabitantState_Refuse

/**
 * One resident of a tab: who, which room, when, and the buttons of the resident's state. Pending
 * ones are approved or refused, effective ones invalidated, refused and invalid ones restored.
 */
class InhabitantViewHolder(itemView: View, private val context: Context, private val viewModel: InhabitantViewModel) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(position: Int) {
        // A missing list or out-of-range position returns before any view is touched. The holder
        // then keeps the previous resident's text, avatar and listeners.
        val info = viewModel.inhabitants.value?.dataOrNull?.getOrNull(position) ?: return
        // famtype 1, 2 and 3 map to the owner, family and tenant labels. Any other value shows no
        // label after the name.
        val identity = when (info.famtype) {
            1 -> context.getString(R.string.ownerText)
            2 -> context.getString(R.string.familyText)
            3 -> context.getString(R.string.tenantText)
            else -> ""
        }
        // Null or empty parts are dropped before joining, so area A, no gate and room 101 give
        // A/101.
        val room = listOf(info.areaname, info.gatename, info.roomname).filter { !it.isNullOrEmpty() }.joinToString("/")
        // Effective and invalid rows show the valuetime title, and a null valuetime leaves the
        // title alone. All other states show the apply time.
        val time = if (info.state == InhabitantState_Effective || info.state == InhabitantState_Invalid)
            context.getString(R.string.valueTimeTitleText3) + (info.valuetime ?: "")
        else context.getString(R.string.applyTimeTitleText) + info.applytime
        itemView.findViewById<TextView>(R.id.inhabitantInfoText).text = listOf(
            context.getString(R.string.nameTitleText) + (info.username ?: "") + "   " + identity,
            context.getString(R.string.phoneTitleText) + info.userphone,
            context.getString(R.string.applyRoomTitleText) + room,
            time
        ).joinToString("\n")

        val remark = itemView.findViewById<TextView>(R.id.inhabitantRemarkText)
        remark.text = info.refuseContent
        // The remark shows only on refused rows whose reason is non-empty. The text is still set
        // every time.
        remark.visibility = if (info.state == InhabitantState_Refuse && !info.refuseContent.isNullOrEmpty()) View.VISIBLE else View.GONE

        // With no avatar URL nothing is loaded, and the image view is left as it is.
        if (!info.userImgUrl.isNullOrEmpty()) {
            Glide.with(context).load(info.userImgUrl).into(itemView.findViewById<ImageView>(R.id.inhabitantAvatar))
        }

        // Pending rows show approve and refuse, effective rows show invalidate, and refused or
        // invalid rows show restore, which asks for the effective state. Any other state shows no
        // button.
        button(R.id.approveBtn, info, info.state == InhabitantState_Process, InhabitantState_Effective)
        button(R.id.refuseBtn, info, info.state == InhabitantState_Process, InhabitantState_Refuse)
        button(R.id.invalidBtn, info, info.state == InhabitantState_Effective, InhabitantState_Invalid)
        button(R.id.restoreBtn, info, info.state == InhabitantState_Refuse || info.state == InhabitantState_Invalid, InhabitantState_Effective)
    }

    /** Shows the button when the resident's state offers it; a tap asks the server for newState. */
    private fun button(id: Int, info: InhabitantInfo, shown: Boolean, newState: Int) {
        val button = itemView.findViewById<TextView>(id)
        button.visibility = if (shown) View.VISIBLE else View.GONE
        // The listener is set even on hidden buttons and captures this bind's info, so each rebind
        // replaces it with the current resident.
        button.setOnClickListener { viewModel.submitInhabitantChange(context, info, newState, info.valuetime ?: "") }
    }
}
