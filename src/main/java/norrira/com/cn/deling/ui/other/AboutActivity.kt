/*
 * Shows the about screen. It sets the layout, colours the status bar and title bar, writes the
 * app's version name into a text view and connects five rows to other screens or the phone dialer.
 * Views are found through a lazily created map from id to view, so each id is looked up with
 * findViewById only until a view is cached for it.
 */
package norrira.com.cn.deling.ui.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.api.RequestParams
import androidx.core.content.ContextCompat
import app.ui.base.BaseLoadingActivity
import app.util.StatusBarUtils
import widget.TitleBar
import norrira.com.cn.deling.R
import norrira.com.cn.deling.viewmodels.other.AboutUsViewModel
import androidx.lifecycle.ViewModelProvider

class AboutActivity : BaseLoadingActivity() {

    companion object {
        const val SHARE_APP_TAG = "ShareApp"

        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }

    private val viewModel: AboutUsViewModel by lazy {
        ViewModelProvider(this)[AboutUsViewModel::class.java]
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // Needs a view with id about_us_layout that is a ViewGroup, or the cast throws. The title
        // bar uses the theme colour, white title text and an empty left text.
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.about_us_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.aboutMeText))
            .setTitleColor(android.R.color.white)
            .setLeftText("")
            .build()
    }

    override fun initIntent() {
        setContentView(R.layout.about_page_activity)
    }

    override fun initListener() {

    }

    /**
     * Writes RequestParams.getVersionName into mVersionCode; if that view is absent, the
     * assignment is skipped.
     */
    override fun initObserver() {

        (getCachedView(R.id.mVersionCode) as TextView?)?.text = RequestParams.getVersionName(this)
    }

    override fun initData() {

    }

    /**
     * Each row is found through getCachedView. A missing view skips its listener, and a view that
     * is not a FrameLayout makes the cast throw.
     */
    override fun initOther() {
        (getCachedView(R.id.callUsBtn) as FrameLayout?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // ACTION_DIAL only opens the dialer with the hotline number filled in, and the
                // user still has to place the call.
                val data = Uri.parse("tel:${resources.getString(R.string.serviceHotLine)}")
                val intent = Intent(Intent.ACTION_DIAL, data)
                startActivity(intent)
            }
        })

        (getCachedView(R.id.privacyText) as FrameLayout?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@AboutActivity, UserPrivacyActivity::class.java)
                startActivity(intent)
            }
        })

        (getCachedView(R.id.userAgreementBtn) as FrameLayout?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = UserAgreementActivity.createIntent(this@AboutActivity)
                startActivity(intent)
            }
        })

        (getCachedView(R.id.accountServiceBtn) as FrameLayout?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = AccountServiceActivity.createIntent(this@AboutActivity)
                startActivity(intent)
            }
        })

        (getCachedView(R.id.openDoorAgreementBtn) as FrameLayout?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(OpenDoorAgreementActivity.newIntent(this@AboutActivity))
            }
        })
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns the cached view, or falls back to findViewById and caches the result. A null result
     * is stored but looked up again on the next call.
     */
    override fun getCachedView(viewId: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        return viewCache!![viewId] ?: findViewById<View?>(viewId).also(fun(view) {
            viewCache!![viewId] = view
            return
        })
    }

    /**
     * Forces fresh findViewById lookups on later getCachedView calls.
     */
    override fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}
