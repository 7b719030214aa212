/*
 * Holds one visit code for display and sharing, with setVisitCode as the entry point that stores
 * the info and splits it into observable pieces bound by the layout. The code's characters go one
 * per field, and the pushed and type values become flags. visibility tells whether the code was
 * created today. codeText and buildVisitMessage both read the stored info, so until setVisitCode
 * runs they give empty text.
 */
package app.visitcode

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.VisitCodeInfo
import androidx.databinding.ObservableField
import app.ui.base.BaseLoadingActivity
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class VisitCodeViewModel : ViewModel() {

    val visitCodeInfo = ObservableField<VisitCodeInfo>()

    /**
     * codeChar0 to codeChar7 each hold one character of vCode, in order.
     */
    val codeChar0 = ObservableField<String>()

    val codeChar1 = ObservableField<String>()

    val codeChar2 = ObservableField<String>()

    val codeChar3 = ObservableField<String>()

    val codeChar4 = ObservableField<String>()

    val codeChar5 = ObservableField<String>()

    val codeChar6 = ObservableField<String>()

    val codeChar7 = ObservableField<String>()

    val pushed = ObservableBoolean()

    val unpushed = ObservableBoolean()

    val codeTypeZero = ObservableBoolean()

    val codeTypeOne = ObservableBoolean()

    val visibility = ObservableInt()

    /**
     * Starts every text empty, every flag false and the date hidden, so bindings show nothing
     * before setVisitCode.
     */
    init {
        codeChar0.set("")
        codeChar1.set("")
        codeChar2.set("")
        codeChar3.set("")
        codeChar4.set("")
        codeChar5.set("")
        codeChar6.set("")
        codeChar7.set("")
        pushed.set(false)
        unpushed.set(false)
        codeTypeZero.set(false)
        codeTypeOne.set(false)
        visibility.set(View.GONE)
    }

    fun setVisitCode(visitCode: VisitCodeInfo) {
        visitCodeInfo.set(visitCode)
        fillCodeChar(visitCode)
        // A flag is only ever set to true here; a value other than 0 or 1, or null, leaves both
        // flags as they were.
        visitCode.pushed?.let {
            when (it) {
                1 -> pushed.set(true)
                0 -> unpushed.set(true)
            }
        }

        visitCode.vCodeType?.let {
            when (it) {
                0 -> codeTypeZero.set(true)
                1 -> codeTypeOne.set(true)
            }
        }
        // This runs after visitCodeInfo.set because dateVisibility reads createTime from the
        // stored info.
        visibility.set(dateVisibility())
    }

    private fun fillCodeChar(visitCode: VisitCodeInfo) {
        visitCode.vCode?.let {
            // Only the first eight characters are shown; for a six-character code, codeChar6 and
            // codeChar7 keep their earlier values.
            it.toCharArray().forEachIndexed { index, c ->
                when (index) {
                    0 -> codeChar0.set(c.toString())
                    1 -> codeChar1.set(c.toString())
                    2 -> codeChar2.set(c.toString())
                    3 -> codeChar3.set(c.toString())
                    4 -> codeChar4.set(c.toString())
                    5 -> codeChar5.set(c.toString())
                    6 -> codeChar6.set(c.toString())
                    7 -> codeChar7.set(c.toString())
                }
            }
        }
    }

    /**
     * Recomputed when visitCodeInfo changes. Empty or null names are skipped, e.g. area "A", gate
     * null, room "101" gives "A/101".
     */
    val codeText: ObservableField<String> = object : ObservableField<String>(visitCodeInfo) {
            override fun get(): String? {
                val uAreaName = visitCodeInfo.get()?.uAreaName
                val uGateName = visitCodeInfo.get()?.uGateName
                val uRoomName = visitCodeInfo.get()?.uRoomName
                // A trailing slash remains when the room is missing, e.g. area "A" and gate "B"
                // alone give "A/B/".
                var location = ""
                if (uAreaName != null && uAreaName.isNotEmpty()) {
                    location = "$location$uAreaName/"
                }
                if (uGateName != null && uGateName.isNotEmpty()) {
                    location = "$location$uGateName/"
                }
                if (uRoomName != null && uRoomName.isNotEmpty()) {
                    location = "$location$uRoomName"
                }
                return location
            }
        }

    fun buildVisitMessage(activity: BaseLoadingActivity) {
        val visitorName = visitCodeInfo.get()?.vName?:""
        val userName = visitCodeInfo.get()?.uName?:""
        val areaName=visitCodeInfo.get()?.uAreaName?:""
        val gateName=visitCodeInfo.get()?.uGateName?:""
        val roomName=visitCodeInfo.get()?.uRoomName?:""
        val code=visitCodeInfo.get()?.vCode?:""
        var valid = ""
        // Any other type value, or null, leaves valid empty, so the code is followed by "()".
        visitCodeInfo.get()?.vCodeType?.let {
            when (it) {
                0 -> valid = DLApplication.mContext.getString(R.string.visitCodeTimeText2)
                1 -> valid = DLApplication.mContext.getString(R.string.visitCodeTimeText)
            }
        }

        // Area, gate and room are joined with no separator, unlike codeText; a missing name
        // becomes an empty string.
        val message = "$visitorName，$userName"+"邀请您到访$areaName$gateName$roomName。门禁访客码为$code($valid)。唤醒门禁设备，输入访客码即可开门!"+"【示例公司】"
        // The text goes to the visitor through the system's SMS apps, addressed to the visitor's phone.
        val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (visitCodeInfo.get()?.vPhone ?: "")))
        sms.putExtra("sms_body", message)
        activity.startActivity(Intent.createChooser(sms, null))
    }

    // VISIBLE when the code was created today or later, GONE otherwise
    private fun dateVisibility(): Int {
        // The pattern reads only the leading date, so a createTime that also carries a time parses
        // to midnight of that day.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        var date:Date?=null
        visitCodeInfo.get()?.createTime?.let {
            try {
                date = sdf.parse(it)
            }catch (e:java.lang.Exception){
                // an unparsable date leaves date null
            }
        }

        // Clears the time fields so today holds the start of the current day in the default time
        // zone.
        val today = Calendar.getInstance()
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE,0)
        today.set(Calendar.SECOND,0)
        today.set(Calendar.MILLISECOND,0)

        // Equal counts as today: a code dated the current day is VISIBLE, and one from the day
        // before is GONE.
        return if (date!=null&&date!!.time>=today.time.time) View.VISIBLE else View.GONE
    }
}
