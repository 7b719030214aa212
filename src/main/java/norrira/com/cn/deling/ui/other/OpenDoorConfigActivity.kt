/*
 * Shows the open-door settings screen. initIntent inflates opendoor_config_activity through data
 * binding and gives the layout its toggle handler. initView tints the status bar and adds a title
 * bar over opendoor_config_layout. The activity keeps no state of its own; the toggles act only
 * through SpConstant.PrefsAccessor.
 */
package norrira.com.cn.deling.ui.other

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.SpConstant
import app.databinding.OpenDoorConfigActivityBinding
import app.ui.base.BaseLoadingActivity
import app.util.StatusBarUtils
import widget.TitleBar
import norrira.com.cn.deling.R

class OpenDoorConfigActivity : BaseLoadingActivity() {

    override fun initIntent() {
        // The binding is not stored. Its toggles reach SpConstant.PrefsAccessor only through
        // toggleHandler, set once when the content view is created.
        DataBindingUtil.setContentView<OpenDoorConfigActivityBinding>(this, R.layout.opendoor_config_activity).apply {
            toggleHandler = SpConstant.PrefsAccessor;
        }
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    override fun initOther() {
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(
            this, ContextCompat.getColor(
                this, R.color.mThemeColor
            )
        )
        // The root is looked up again by id because the binding is not kept; a missing id, or a
        // view that is not a ViewGroup, makes the cast throw.
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.opendoor_config_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.openDoorSetting))
            .setTitleColor(android.R.color.white)
            .setRightText("")
            .build()
    }

    override fun initData() {
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, OpenDoorConfigActivity::class.java)
    }

}
