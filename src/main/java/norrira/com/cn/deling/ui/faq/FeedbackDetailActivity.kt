/*
 * Shows one feedback record passed in by another screen. createIntent serializes a FeedbackInfo to
 * JSON with Gson under feedbackInfoKey. initObserver reads that same extra, deserializes it and
 * hands it to FeedbackDetailViewModel, which the data-bound layout displays. initIntent must run
 * before initListener, because it inflates the binding that the listener step uses to size the
 * three image views into equal squares.
 */
package norrira.com.cn.deling.ui.faq

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import app.databinding.FeedbackDetailBinding
import androidx.core.content.ContextCompat
import app.ui.base.BaseLoadingActivity
import app.util.DensityUtil
import app.util.StatusBarUtils
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.FeedbackInfo
import norrira.com.cn.deling.viewmodels.faq.FeedbackDetailViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.databinding.DataBindingUtil
import widget.TitleBar
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.Type

class FeedbackDetailActivity : BaseLoadingActivity() {

    companion object {
        /**
         * The same key is used to write the extra in createIntent and to read it in initObserver.
         */
        const val feedbackInfoKey = "FeedbackInfo"

        /**
         * The record travels as a JSON string, so FeedbackInfo needs no Parcelable or Serializable
         * support.
         */
        fun createIntent(context: Context, feedbackInfo: FeedbackInfo): Intent {
            val feedbackIntent = Intent(context, FeedbackDetailActivity::class.java)
            feedbackIntent.putExtra(feedbackInfoKey, Gson().toJson(feedbackInfo))
            return feedbackIntent
        }
    }

    private lateinit var dataBinding: FeedbackDetailBinding

    private val viewModel by lazy {
        ViewModelProvider(this).get(FeedbackDetailViewModel::class.java)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))

        // The title bar is built into the feedback_detail_layout root, with white title text on
        // the theme colour and empty right text.
        val rootView = findViewById<View>(R.id.feedback_detail_layout) as ViewGroup
        TitleBar.TitleBarBuilder(this, rootView)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.feedbackRecordText))
                .setTitleColor(android.R.color.white)
                .setRightText("")
                .build()
    }

    override fun initListener() {
        // Resizing is posted on imageThreeView's queue. If that view is null, none of the three
        // images is resized, even when the other two exist.
        dataBinding.imageThreeView?.post {
            resizeImages()
        }
    }

    override fun initOther() {

    }

    override fun initIntent() {
        // The lateinit dataBinding is assigned here, and initListener reads it; if initListener
        // runs first, it throws.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.feedback_detail_activity)
        dataBinding.viewModel = viewModel
        // The companion object itself is bound as the item handler.
        dataBinding.itemHandler = FeedbackDetailViewModel.Companion
        dataBinding.activity = this
        dataBinding.lifecycleOwner = this
    }

    /**
     * Each image gets one third of the display width after 40 dp is taken off. For example, with a
     * 1080 px display and dp2px(40f) returning 120, the result is (1080 - 120) / 3 = 320 px. Long
     * division drops any remainder.
     */
    fun resizeImages() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val widthPixels = displayMetrics.widthPixels
        val calculateWidth: Long = (widthPixels - DensityUtil.dp2px(40f)) / 3L
        val viewOne = dataBinding.imageOneView
        val viewTwo = dataBinding.imageTwoView
        val viewThree = dataBinding.imageThreeView

        // Each view is null-checked on its own and gets the same square size, with width equal to
        // height.
        viewOne?.let {
            val params = it.layoutParams
            params.width = calculateWidth.toInt()
            params.height = calculateWidth.toInt()
            it.layoutParams = params
        }

        viewTwo?.let {
            val params = it.layoutParams
            params.width = calculateWidth.toInt()
            params.height = calculateWidth.toInt()
            it.layoutParams = params
        }

        viewThree?.let {
            val params = it.layoutParams
            params.width = calculateWidth.toInt()
            params.height = calculateWidth.toInt()
            it.layoutParams = params
        }

    }

    override fun initData() {

    }

    override fun initObserver() {
        // If the extra is absent, jsonValue is null, and Gson returns null for null input.
        val jsonValue = intent.getStringExtra(feedbackInfoKey)
        // The anonymous TypeToken subclass keeps the generic type so Gson can use it at runtime.
        val typeToken: Type = object : TypeToken<FeedbackInfo?>() {}.type
        val feedbackInfo = Gson().fromJson<FeedbackInfo>(jsonValue, typeToken)
        viewModel.setFeedbackInfo(feedbackInfo)
    }
}
