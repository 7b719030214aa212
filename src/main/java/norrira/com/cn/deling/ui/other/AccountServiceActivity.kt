/*
 * Shows the account-service screen with a themed title bar and one entry that opens the
 * cancellation notice screen. The content view is set in initIntent, and initView and initOther
 * both look up views in it, so initIntent must run before them.
 */
package norrira.com.cn.deling.ui.other

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import androidx.core.content.ContextCompat
import app.util.StatusBarUtils
import widget.TitleBar

class AccountServiceActivity : BaseLoadingActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AccountServiceActivity::class.java)
    }
    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // Needs the layout from initIntent, since it finds the root view by id.
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.account_service_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.accountService))
            .setTitleColor(android.R.color.white)
            .setRightText("")
            .build()
    }
    override fun initListener() {
    }
    override fun initObserver() {
    }
    override fun initIntent() {
        setContentView(R.layout.account_service_activity)

    }
    override fun initData() {
    }
    override fun initOther() {
        // Because of the safe call, no listener is attached when the layout has no such button.
        // Otherwise a click opens the notice screen rather than the cancellation screen directly.
        findViewById<FrameLayout>(R.id.accountCancellationBtn)?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(CancellationNoticeActivity.createIntent(this@AccountServiceActivity))
                }
            }
        )
    }
}
