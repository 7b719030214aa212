/*
 * Shows the settings screen: data binding ties the layout to a SettingViewModel and to a
 * ClickHandler whose methods either call the view model (update check, logout) or start other
 * screens. getViewModel also returns this view model, so the UpdateActivity base works on the same
 * instance. initIntent sets the content view, so it must run before initView, which looks up
 * setting_layout inside that view. initData turns logoutResult states into loading and error
 * dialogs and shows any non-null message from messageEvent.
 */
package norrira.com.cn.deling.ui.other

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.Resource
import norrira.com.cn.deling.R
import park.SettingViewModel
import app.databinding.SettingPageBinding
import app.ViewModelModule
import app.error.ErrorHandler
import androidx.core.content.ContextCompat
import app.update.UpdateActivity
import app.update.UpdateViewModel
import app.util.StatusBarUtils
import widget.TitleBar

class SettingActivity: UpdateActivity() {

    /**
     * Created on first use; ViewModelProvider hands back the same instance for this activity, so
     * getViewModel, the binding and the click handler all share it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideSettingFactory())
            .get(SettingViewModel::class.java)
    }
    override fun getViewModel(): UpdateViewModel
        = viewModel
    private lateinit var dataBinding: SettingPageBinding

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }

    override fun initView() {
        //状态栏颜色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,
            R.color.mThemeColor
        ))
        TitleBar.TitleBarBuilder(
            this,
            findViewById<View>(R.id.setting_layout) as ViewGroup
        )
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.settingText))
            .setTitleColor(android.R.color.white)
            .setLeftText("")
            .build()
    }

    override fun initObserver() {

    }

    override fun initOther() {
    }

    override fun initListener() {

    }

    override fun initIntent() {
        // Inflates and sets the layout in one step; dataBinding is lateinit, so touching it before
        // this call throws.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.setting_page_activity)
        dataBinding.handler = ClickHandler()
        dataBinding.viewModel = viewModel

    }
    /**
     * An inner class, so each method reaches the activity's view model and context; the layout
     * calls these methods through its handler variable.
     */
    inner class ClickHandler {
        fun onFirstItemClick() {
            viewModel.checkForUpdate(this@SettingActivity)
        }
        fun onSecondItemClick() {
            viewModel.logout(this@SettingActivity)
        }

        fun openAbout() {
            startActivity(AboutActivity.createIntent(this@SettingActivity))
        }

        fun openDoorConfig() {
            startActivity(OpenDoorConfigActivity.newIntent(this@SettingActivity))
        }
        fun openPrivacySetting() {
            startActivity(PrivacySettingActivity.newIntent(this@SettingActivity))
        }
    }
    override fun initData() {
        // Loading shows the dialog and success closes it. An error closes it and shows error info
        // if there is a throwable; an error without a throwable only closes the dialog.
        viewModel.logoutResult.observe(this,
            Observer<Resource<Unit>> {
                when (it.status) {
                    Resource.STATUS_ERROR -> {
                        dismissLoadingDialog()
                        it.throwableOrNull?.let {throwable->
                            val errorInfo = ErrorHandler.toErrorInfo(throwable)
                            ErrorHandler.show(this, errorInfo)
                        }
                    }
                    Resource.STATUS_LOADING -> {
                        showLoadingDialog()
                    }
                    Resource.STATUS_SUCCESS -> {
                        dismissLoadingDialog()
                    }
                }
            })
        viewModel.messageEvent.observe(this,Observer<String?>{
            it?.let { showMessage(it) }
        })
    }


}
