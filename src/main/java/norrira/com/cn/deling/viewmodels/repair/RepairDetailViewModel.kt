/*
 * Exposes one repair record to data binding. The record lives in repairInfo, and every other
 * public field is an observable that lists repairInfo as its dependency and recomputes its value
 * in get(). A single repairInfo.set() therefore makes bound views re-read the address, type label,
 * status text and colour, and the image visibilities. Codes are mapped to app strings and colours
 * through the application context. openImages hands the record's three image URLs to the image
 * screen.
 */
package norrira.com.cn.deling.viewmodels.repair

import norrira.com.cn.deling.bean.RepairInfo_Processed
import norrira.com.cn.deling.bean.RepairInfo_Processing
import norrira.com.cn.deling.bean.RepairInfo_Process
import norrira.com.cn.deling.bean.RepairType_Other
import norrira.com.cn.deling.bean.RepairType_DoorLock
import norrira.com.cn.deling.bean.RepairType_Elevator
import norrira.com.cn.deling.bean.RepairType_Property
import norrira.com.cn.deling.bean.RepairType_Utilities
import android.view.View
import androidx.databinding.ObservableInt
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RepairInfo
import norrira.com.cn.deling.ui.repair.RepairImgActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.ui.base.BaseLoadingActivity
import androidx.lifecycle.ViewModel

class RepairDetailViewModel: ViewModel() {

    /**
     * While this is empty, every derived field returns its fallback: empty text, black, or GONE.
     */
    val repairInfo = ObservableField<RepairInfo>()

    /**
     * Passing repairInfo as a dependency makes this field notify whenever repairInfo changes. The
     * stored value is never read, because get() always recomputes it.
     */
    val address = object: ObservableField<String>(repairInfo) {
        override fun get(): String {
            return addressOf()
        }
    }

    val typeText = object: ObservableField<String>(repairInfo) {
        override fun get(): String {
            return typeTextOf()
        }
    }

    val statusText = object: ObservableField<String>(repairInfo) {
        override fun get(): String {
            return statusTextOf()
        }
    }

    val stateColor = object : ObservableInt(repairInfo) {
        override fun get(): Int {
            return stateColorOf()
        }
    }
    /**
     * Each image slot is visible only when its URL is non-null and non-empty, so with no record
     * set all slots are GONE.
     */
    val imgOneVisibility= object : ObservableInt(repairInfo) {
        override fun get(): Int {
            if (repairInfo.get()?.imgurlOne.isNullOrEmpty()) {
                return View.GONE
            }
            return View.VISIBLE
        }
    }
    /**
     * Computed exactly like imgOneVisibility, from imgurlOne.
     */
    val imgOneVisibilityDup = object : ObservableInt(repairInfo) {
        override fun get(): Int {
            if (repairInfo.get()?.imgurlOne.isNullOrEmpty()) {
                return View.GONE
            }
            return View.VISIBLE
        }
    }
    val imgTwoVisibility = object : ObservableInt(repairInfo) {
        override fun get(): Int {
            if (repairInfo.get()?.imgurlTwo.isNullOrEmpty()) {
                return View.GONE
            }
            return View.VISIBLE
        }
    }

    val imgThreeVisibility = object : ObservableInt(repairInfo) {
        override fun get(): Int {
            if (repairInfo.get()?.imgurlThree.isNullOrEmpty()) {
                return View.GONE
            }
            return View.VISIBLE
        }
    }

    /**
     * Codes compared against RepairInfo.state; each getter returns the matching field's current
     * value.
     */
    companion object {
        const val STATE_PENDING = RepairInfo_Process
        var STATE_PROCESSING = RepairInfo_Processing
        var STATE_PROCESSED = RepairInfo_Processed


        fun getPendingState(): Int {
            return STATE_PENDING
        }

        fun getProcessingState(): Int {
            return STATE_PROCESSING
        }

        fun getProcessedState(): Int {
            return STATE_PROCESSED
        }
    }

    //生成报修状态的颜色值
    private fun stateColorOf(): Int {
        // A null record, a null state or any unlisted code falls to black. For example, a state
        // equal to STATE_PROCESSING yields processingColor, resolved through the application
        // context.
        return when(repairInfo.get()?.state) {
            STATE_PENDING -> { ContextCompat.getColor(DLApplication.mContext, R.color.processColor) }
            STATE_PROCESSING -> { ContextCompat.getColor(DLApplication.mContext, R.color.processingColor) }
            STATE_PROCESSED -> { ContextCompat.getColor(DLApplication.mContext, R.color.processedColor) }
            else -> { ContextCompat.getColor(DLApplication.mContext, android.R.color.black) }
        }
    }

    //生成状态文字
    private fun statusTextOf(): String {
        // Unlike the colour, an unknown or missing state gives an empty label rather than a
        // default.
        return when(repairInfo.get()?.state) {
            STATE_PENDING -> { DLApplication.mContext.getString(R.string.processText2) }
            STATE_PROCESSING -> { DLApplication.mContext.getString(R.string.processingText) }
            STATE_PROCESSED -> { DLApplication.mContext.getString(R.string.processedText) }
            else -> { "" }
        }
    }
    //生成地址
    private fun addressOf(): String {
        val builder = StringBuilder()
        // If repairInfo is null all three parts are null and the result is an empty string.
        // Example: "A", "B", "101" gives "A/B/101".
        val region = repairInfo.get()?.areaname
        val city = repairInfo.get()?.gatename
        val sequence = repairInfo.get()?.roomname
        // A slash is written after each non-empty part except roomname, so a missing roomname
        // leaves a trailing slash: "A", "B" and null give "A/B/".
        if (!region.isNullOrEmpty()) {
            builder.append("$region/")
        }
        if (!city.isNullOrEmpty()) {
            builder.append("$city/")
        }
        if (!sequence.isNullOrEmpty()) {
            builder.append(sequence)
        }
        return builder.toString()
    }

    private fun typeTextOf(): String {
        // Matches the type against the five RepairType constants; a null record or an unlisted
        // type yields an empty string.
        return when(repairInfo.get()?.type) {
            RepairType_Utilities -> { DLApplication.mContext.getString(R.string.utilitiesText) }
            RepairType_Property -> { DLApplication.mContext.getString(R.string.propertyDeviceText) }
            RepairType_Elevator -> { DLApplication.mContext.getString(R.string.elevatorText) }
            RepairType_DoorLock -> { DLApplication.mContext.getString(R.string.doorLockText) }
            RepairType_Other -> { DLApplication.mContext.getString(R.string.otherText) }
            else -> { "" }
        }
    }

    /**
     * The URLs are read at call time, so nulls pass through when the record or an image is
     * missing. index is forwarded unchanged to RepairImgActivity.newIntent, and the screen is
     * started from the given activity.
     */
    fun openImages(activity: BaseLoadingActivity, index: Int) {
        activity.startActivity(RepairImgActivity.newIntent(activity, repairInfo.get()?.imgurlOne, repairInfo.get()?.imgurlTwo, repairInfo.get()?.imgurlThree, index))
    }

}
