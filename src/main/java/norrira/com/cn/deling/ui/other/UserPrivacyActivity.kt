/*
 * Shows the user privacy agreement: initIntent sets the layout, initView colours the status bar
 * and builds a title bar inside user_privacy_layout, and initListener loads a bundled HTML page
 * into the progress web view.
 */
package norrira.com.cn.deling.ui.other

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.weight.web.QProgressWebView
import androidx.core.content.ContextCompat
import app.util.StatusBarUtils
import widget.TitleBar

class UserPrivacyActivity: BaseLoadingActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, UserPrivacyActivity::class.java)
        }
    }

    override fun initIntent() {
        setContentView(R.layout.user_privacy_activity)
    }


    override fun initView() {
        //状态栏颜色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // Needs the content view from initIntent, because casting a missing user_privacy_layout to
        // ViewGroup throws.
        TitleBar.TitleBarBuilder(
            this,
            findViewById<View>(R.id.user_privacy_layout) as ViewGroup
        )
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.userPrivacy))
            .setTitleColor(android.R.color.white)
            .setLeftText("")
            .build()
    }

    override fun initObserver() {

    }

    override fun initData() {
    }



    open override fun initListener() {
        val mWebView = findViewById<QProgressWebView>(R.id.mWebView)
        mWebView?.loadUrl("file:///android_asset/deling/UserPrivacyAgreement.html")
    }

    override fun initOther() {
    }

}
