/*
 * Holds one feedback record for a detail screen and derives a state label, a state color and image
 * visibilities from it. Each derived value is an observable built with feedbackInfo as its
 * dependency. A set on feedbackInfo therefore notifies them, and their overridden get recomputes
 * from the current record instead of keeping a stored value. setFeedbackInfo feeds the record in,
 * and openRepairImage reads the same record to open the image screen.
 */
package norrira.com.cn.deling.viewmodels.faq

import norrira.com.cn.deling.bean.FeedbackInfo_Processed
import norrira.com.cn.deling.bean.FeedbackInfo_Processing
import norrira.com.cn.deling.bean.FeedbackInfo_Process
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.FeedbackInfo
import norrira.com.cn.deling.ui.repair.RepairImgActivity
import app.ui.base.BaseLoadingActivity

class FeedbackDetailViewModel : ViewModel() {

    val feedbackInfo: ObservableField<FeedbackInfo> = ObservableField()

    /**
     * Passing feedbackInfo to the constructor makes this field notify its listeners whenever
     * feedbackInfo changes.
     */
    val stateText = object : ObservableField<String>(feedbackInfo) {
        override fun get(): String {
            return computeStateText()
        }
    }
    val stateColor = object : ObservableInt(feedbackInfo) {
        override fun get(): Int {
            return computeStateColor()
        }
    }

    /**
     * Hides the whole image area only when all three image fields are null or empty; a single
     * image is enough to show it.
     */
    val imagesVisibility = object : ObservableInt(feedbackInfo) {
        override fun get(): Int {
            return if(feedbackInfo.get()?.imageone.isNullOrEmpty()
                && feedbackInfo.get()?.imagetwo.isNullOrEmpty()
                && feedbackInfo.get()?.imagethree.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Each per-image visibility checks one field, so the first and third can show while the second
     * is GONE.
     */
    val imageOneVisibility = object : ObservableInt(feedbackInfo) {
        override fun get(): Int {
            return if(feedbackInfo.get()?.imageone.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
    val imageTwoVisibility = object : ObservableInt(feedbackInfo) {
        override fun get(): Int {
            return if (feedbackInfo.get()?.imagetwo.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
    val imageThreeVisibility = object : ObservableInt(feedbackInfo) {
        override fun get(): Int {
            return if(feedbackInfo.get()?.imagethree.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }


    companion object {
        /**
         * JvmStatic getters let Java code read these states as static members; the when branches
         * below compare against them.
         */
        @JvmStatic val stateProcess: Int get() = FeedbackInfo_Process
        @JvmStatic val stateProcessing: Int get() = FeedbackInfo_Processing
        @JvmStatic val stateProcessed: Int get() = FeedbackInfo_Processed
    }

    fun setFeedbackInfo(info: FeedbackInfo) {
        feedbackInfo.set(info)
    }

    /**
     * Always passes all three image fields, null ones included, plus pageNum, which selects the
     * page the image screen opens on.
     */
    fun openRepairImage(activity: BaseLoadingActivity, pageNum: Int) {
        activity.startActivity(
            RepairImgActivity.newIntent(activity,
                feedbackInfo.get()?.imageone,
                feedbackInfo.get()?.imagetwo,
                feedbackInfo.get()?.imagethree,
                pageNum))
    }

    private fun computeStateColor(): Int {
        // A null record or an unknown state falls back to black, so the color getter always
        // returns a real color.
        val color = when(feedbackInfo.get()?.state) {
            stateProcess -> ContextCompat.getColor(DLApplication.mContext, R.color.processColor)
            stateProcessing -> ContextCompat.getColor(DLApplication.mContext, R.color.processingColor)
            stateProcessed -> ContextCompat.getColor(DLApplication.mContext, R.color.processedColor)
            else -> ContextCompat.getColor(DLApplication.mContext, android.R.color.black)
        }
        return color
    }

    private fun computeStateText(): String {
        // A null record or an unknown state gives an empty label rather than a fallback string.
        val text = when(feedbackInfo.get()?.state) {
            stateProcess -> DLApplication.mContext.getString(R.string.processText2)
            stateProcessing -> DLApplication.mContext.getString(R.string.processingText)
            stateProcessed -> DLApplication.mContext.getString(R.string.processedText)
            else -> ""
        }
        return text
    }
}
