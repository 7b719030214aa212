/*
 * Runs the start screen, which decides whether to ask for privacy consent or to go straight into
 * the launch flow driven by LaunchViewModel. The view model comes from a factory supplied by
 * ViewModelModule and is handed to the UpdateActivity base through getViewModel. initObserver
 * starts the work: it either schedules the privacy dialog or calls fetchSystemInfo. initData
 * registers observers that turn error results into ErrorHandler dialogs and cancelled results into
 * messages. The privacyAccepted observer connects the two paths by storing consent and starting
 * the fetch, or by closing the screen on refusal.
 */
package norrira.com.cn.deling.ui

import android.widget.LinearLayout
import app.SpConstant
import app.api.Resource
import app.update.UpdateActivity
import app.update.UpdateViewModel
import app.util.StatusBarUtils
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.SystemInfo
import launch.LaunchViewModel
import app.error.ErrorHandler
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ui.dialog.PrivacyDialog
import app.ViewModelModule

class StartPageActivity : UpdateActivity() {

    companion object {
        /**
         * This is used as the fragment tag when the privacy dialog is shown through
         * supportFragmentManager.
         */
        var privacyDialogTag = "Privacy_Dialog"
    }

    private var privacyDialog: PrivacyDialog? = null

    /**
     * The view model is created on first access, with the launch factory from ViewModelModule.
     */
    private val viewModel by lazy {
        ViewModelProvider(
                this,
                ViewModelModule.instance.provideLaunchFactory()
        ).get(LaunchViewModel::class.java)
    }
    private val tag = StartPageActivity::class.java.simpleName

    override fun initView() {
        StatusBarUtils.setStatusBarStyle(this, true)
    }

    override fun initListener() {

    }

    override fun initOther() {

    }

    override fun initIntent() {
        // findViewById in initObserver finds start_layout only after this content view is set;
        // otherwise the safe call skips scheduling the dialog.
        setContentView(R.layout.start_page_activity)
    }

    /**
     * The base UpdateActivity receives the launch view model here, so it drives the update
     * handling as well.
     */
    override fun getViewModel(): UpdateViewModel {
        return viewModel
    }

    /**
     * One dialog instance is created and then reused for every later call.
     */
    fun showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = PrivacyDialog.newInstance()
        }
        privacyDialog?.show(supportFragmentManager, privacyDialogTag)
    }

    override fun initObserver() {
        // Users who have not consented see the privacy dialog first. Others go on to the system
        // parameters, the version check and then the login check.
        if (!SpConstant.PrivacyConfig) {
            // The dialog is posted 200 ms later on the layout's queue. If the layout is missing,
            // no dialog appears.
            findViewById<LinearLayout>(R.id.start_layout)?.postDelayed({ showPrivacyDialog() }, 200)
        } else {
            viewModel.fetchSystemInfo(this)
        }
    }

    override fun initData() {
        // Only error results are acted on, and an error without a throwable shows nothing.
        viewModel.systemInfoResult.observe(this, object : Observer<Resource<SystemInfo>> {
            override fun onChanged(t: Resource<SystemInfo>) {
                // status 1: failed with a throwable
                when (t.status) {
                    Resource.STATUS_ERROR -> {
                        t.throwable?.let {
                            val errorInfo = ErrorHandler.toErrorInfo(it)
                            ErrorHandler.show(this@StartPageActivity, errorInfo)
                        }
                    }
                }
            }
        })
        // Errors go to ErrorHandler, while a cancelled result shows its message, if there is one,
        // through showMessage.
        viewModel.phoneLoginResult.observe(this, object : Observer<Resource<Unit>> {
            override fun onChanged(t: Resource<Unit>) {
                // status 1: failed with a throwable, status 4: message to show
                when (t.status) {
                    Resource.STATUS_ERROR -> {
                        t.throwable?.let {
                            val errorInfo = ErrorHandler.toErrorInfo(it)
                            ErrorHandler.show(this@StartPageActivity, errorInfo)
                        }
                    }
                    Resource.STATUS_CANCELLED -> {
                        t.message?.let {
                            showMessage(it)
                        }
                    }
                }
            }

        })

        // User login results are handled the same way as phone login results.
        viewModel.userLoginResult.observe(this, object : Observer<Resource<Unit>> {
            override fun onChanged(t: Resource<Unit>) {
                // status 1: failed with a throwable, status 4: message to show
                when (t.status) {
                    Resource.STATUS_ERROR -> {
                        t.throwable?.let {
                            val errorInfo = ErrorHandler.toErrorInfo(it)
                            ErrorHandler.show(this@StartPageActivity, errorInfo)
                        }
                    }
                    Resource.STATUS_CANCELLED -> {
                        t.message?.let {
                            showMessage(it)
                        }
                    }
                }
            }

        })

        viewModel.privacyAccepted.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // Consent is stored before the fetch begins, so the next launch skips the dialog.
                // A refusal finishes the activity.
                if (t) {
                    SpConstant.PrivacyConfig = true
                    viewModel.fetchSystemInfo(this@StartPageActivity)
                } else finish()
            }

        })

    }
}
