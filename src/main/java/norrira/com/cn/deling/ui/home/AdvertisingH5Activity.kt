/*
 * Shows an advertisement's web page and reports how long it was viewed. newIntent packs the ad as
 * Gson JSON plus a display time. initData unpacks both into the view model, loads the page and
 * starts the clock in startTime. Each report passes the milliseconds since startTime to
 * trackBrowsing. Reports are sent when the right title text is tapped, on back with no web history
 * left, when page script calls submitCallback, and after fifteen minutes open. On destroy the web
 * view is blanked, detached and destroyed.
 */
package norrira.com.cn.deling.ui.home

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.AdvertisingInfo
import ads.AdvertisingH5ViewModel
import norrira.com.cn.deling.weight.web.QProgressWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import widget.TitleBar
import app.util.AppLog
import app.util.StatusBarUtils

class AdvertisingH5Activity : BaseLoadingActivity() {

    companion object {

        const val ADVERTISING_TAG_KEY = "AdvertisingTAG"
        private const val SHOW_TIME_KEY = "ShowTimeTAG"

        /**
         * showTime travels as a float extra into viewModel.showTime. initData falls back to 0.0f
         * when it is absent.
         */
        fun newIntent(context: Context, info: AdvertisingInfo, showTime: Float): Intent {
            val intent = Intent(context, AdvertisingH5Activity::class.java)
            val json = Gson().toJson(info)
            intent.putExtra(ADVERTISING_TAG_KEY, json)
            intent.putExtra(SHOW_TIME_KEY, showTime)
            return intent
        }
    }

    private val tag = AdvertisingH5Activity::class.java.simpleName

    val viewModel: AdvertisingH5ViewModel by lazy {
        ViewModelProvider(this).get(AdvertisingH5ViewModel::class.java)
    }
    private lateinit var titleBar: TitleBar
    /**
     * Set at the end of initData, and elapsed time is now minus this value. For example, a page
     * opened at 10,000 ms and closed at 70,000 ms reports 60000f.
     */
    private var startTime: Long = 0L
    private var browsingTimer: Job? = null
    override fun initIntent() {
        setContentView(R.layout.advertising_detail_activity)
    }

    override fun initView() {

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        StatusBarUtils.setDarkStatusBarIcons(this, false)

        // The title starts empty and is filled from the ad in initData, which needs titleBar to be
        // built here first.
        titleBar = TitleBar.TitleBarBuilder(this, findViewById(R.id.advertisingLayout))
            .setTitle("")
            .setTitleColor(android.R.color.white)
            .setBackgroundColor(R.color.mThemeColor)
            .setRightText("")
            .build()
        titleBar.setRightClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The report is sent before finish, so the elapsed time covers the whole visit.
                viewModel.trackBrowsing(this@AdvertisingH5Activity, (System.currentTimeMillis() - startTime).toFloat())
                finish()
            }
        })
    }

    override fun initListener() {
       // The bridge is exposed to page script as adInfo. If the web view is missing, no bridge is
       // installed.
       findViewById<QProgressWebView>(R.id.webView)?.addJavascriptInterface(object :
            SubmitCallback{
            @JavascriptInterface
            override fun submitCallback() {
                AppLog.debug("daqiTAG", "SubmitCallback")
                // markState becomes 1 before this report is sent.
                viewModel.markState = 1
                viewModel.trackBrowsing(this@AdvertisingH5Activity, (System.currentTimeMillis() - startTime).toFloat())
            }

            @JavascriptInterface
            override fun getAdvID(): Int {
                // Returns 0 when no ad info has been stored yet.
                return viewModel.advertisingInfo?.id ?: 0
            }
        }, "adInfo")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val webViewInstance = findViewById<QProgressWebView>(R.id.webView)
        // Back first walks the page's own history. Only when the page cannot go back is the visit
        // reported and the normal back handling used.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webViewInstance != null) && webViewInstance.canGoBack()) {
            webViewInstance.goBack()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.trackBrowsing(this, (System.currentTimeMillis() - startTime).toFloat())
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        val json = intent.getStringExtra(ADVERTISING_TAG_KEY)
        // The TypeToken gives Gson the exact target type to build.
        val info = Gson().fromJson<AdvertisingInfo>(json, object : TypeToken<AdvertisingInfo>() {}.type)
        // A null or empty url leaves the web view blank, but the view-model fields and the title
        // are still set.
        if (!info.url.isNullOrEmpty()) {
            val webView = findViewById<QProgressWebView>(R.id.webView)
            webView?.loadUrl(info.url)
        }
        viewModel.advertisingInfo = info
        val showTime = intent.getFloatExtra(SHOW_TIME_KEY, 0.0f)
        viewModel.showTime = showTime
        titleBar.setTitle(info.title ?: "")
        startTime = System.currentTimeMillis()
    }

    override fun initObserver() {
        lifecycle.addObserver(object : LifecycleObserver {
            // Records a full 15 minutes of browsing once the page has stayed open that long
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun fifteenMinutesUploadRecord() {
                // A resume starts a timer only when none runs. lifecycleScope cancels it only on
                // destroy, so pausing the activity does not stop one that is already running.
                if (browsingTimer?.isActive != true) browsingTimer = this@AdvertisingH5Activity.lifecycleScope.launch(Dispatchers.Main)  {
                    // 15 × 60 × 1000 = 900,000 ms, which is fifteen minutes.
                    delay(15 * 60 * 1000L)
                    if (isActive) {
                        // The elapsed time is measured from startTime, not from the resume that
                        // started this timer.
                        viewModel.trackBrowsing(this@AdvertisingH5Activity, (System.currentTimeMillis() - startTime).toFloat())
                    }
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destroyWebView() {
                val webView = findViewById<QProgressWebView>(R.id.webView)
                // The view is first loaded with empty content and its history cleared. Then it is
                // removed from advertisingLayout and destroyed.
                webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                webView?.clearHistory()

                (findViewById<LinearLayout>(R.id.advertisingLayout))?.removeView(webView)
                webView?.removeAllViews()
                webView?.destroy()
            }
        })
    }

    override fun initOther() {
    }
}
