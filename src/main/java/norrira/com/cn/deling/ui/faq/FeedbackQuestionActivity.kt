/*
 * Runs the feedback question screen. It binds a layout to a FeedbackQuestionViewModel, sizes four
 * image frames into equal squares, and opens a PhotoDialog when the fourth frame is tapped.
 * EasyPermissions sends permission results back to callbacks in this class, and only successful
 * activity results reach the view model. The view model's upload and submit events then drive the
 * loading dialog, error display and messages. dataBinding is only set in initIntent, so the base
 * class must call initIntent before any other init step uses it.
 */
package norrira.com.cn.deling.ui.faq

import app.api.Resource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.viewmodels.faq.FeedbackQuestionViewModel
import androidx.core.content.ContextCompat
import app.databinding.FeedbackQuestionActivityBinding
import ui.dialog.PhotoDialog
import app.error.ErrorHandler
import pub.devrel.easypermissions.EasyPermissions
import app.util.DensityUtil
import app.util.StatusBarUtils
import widget.TitleBar
import app.ViewModelModule

/**
 *反馈问题
 */
class FeedbackQuestionActivity : BaseLoadingActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in initIntent; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: FeedbackQuestionActivityBinding
    /**
     * Built on first access with the factory from ViewModelModule. ViewModelProvider keeps the
     * same instance for this activity across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideFeedbackQuestionFactory()).get(FeedbackQuestionViewModel::class.java)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, FeedbackQuestionActivity::class.java)
    }


    override fun initView() {
        //设置状态栏同色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // This lookup only finds the container after initIntent has set the content view, so
        // initView depends on running after it.
        val titleBarLayout = findViewById<View>(R.id.feedback_question_layout) as ViewGroup
        TitleBar.TitleBarBuilder(this, titleBarLayout)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.feedbackQuestionText))
                .setTitleColor(android.R.color.white)
                .setLeftText("")
                .build()
    }


    override fun initObserver() {

    }

    override fun initListener() {
        // resize once the image has been laid out
        dataBinding.firstImage?.post {
            resizeLayouts()
        }
    }

    override fun initIntent() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.feedback_question_activity)
        dataBinding.viewModel = viewModel
        dataBinding.presenter = this
        // The layout gets the view model's companion object itself as its state variable, not an
        // instance.
        dataBinding.state = FeedbackQuestionViewModel.Companion
    }

    fun resizeLayouts() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Divides the screen width minus 40dp into three equal sides. For example, 1080 px with
        // dp2px(40f) giving 120 yields (1080 - 120) / 3 = 320. Integer division drops the
        // remainder, so 1081 px still gives 320.
        val width = (dm.widthPixels - DensityUtil.dp2px(40f)) / 3L
        // Each frame becomes a width-by-width square, and a frame missing from the binding is
        // skipped. The frames don't depend on each other, so the order they are set in doesn't
        // matter. Reassigning layoutParams makes the view lay itself out again.
        dataBinding.firstFrame?.let {
            val params1 = it.layoutParams
            params1.width = width.toInt()
            params1.height = width.toInt()
            it.layoutParams = params1
        }

        dataBinding.thirdFrame?.let {
            val params3 = it.layoutParams
            params3.width = width.toInt()
            params3.height = width.toInt()
            it.layoutParams = params3
        }

        dataBinding.secondFrame?.let {
            val params2 = it.layoutParams
            params2.width = width.toInt()
            params2.height = width.toInt()
            it.layoutParams = params2
        }

        dataBinding.fourthFrame?.let {
            val params4 = it.layoutParams
            params4.width = width.toInt()
            params4.height = width.toInt()
            it.layoutParams = params4
        }
    }

    /**
     * A denial goes to onPermissionResult, which does nothing; a grant retries the pick option.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        viewModel.onPermissionResult(this@FeedbackQuestionActivity, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results stop here, so the view model only sees RESULT_OK results.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        viewModel.onActivityResult(this@FeedbackQuestionActivity, requestCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reports back through onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun initOther() {
        // The photo dialog is given the view model directly rather than this activity.
        dataBinding.fourthFrame.setOnClickListener {
            PhotoDialog(viewModel).show(supportFragmentManager, PhotoDialog.TAG)
        }

    }

    override fun initData() {
        // Both observers follow the same pattern. Loading shows the dialog, while success and
        // error dismiss it. An error that carries a throwable is converted to error info and
        // displayed. A cancelled result only shows its message, if there is one.
        viewModel.uploadEvent.observe(this, Observer {
            when (it.status) {
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    it.throwableOrNull?.let {
                        ErrorHandler.show(this, ErrorHandler.toErrorInfo(it))
                    }
                }
                Resource.STATUS_CANCELLED -> {
                    it.messageOrNull?.let { it1 -> showMessage(it1) }
                }
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                }
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }
            }
        })

        viewModel.submitEvent.observe(this, Observer {
            when (it.status) {
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                }
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    it.throwableOrNull?.let {
                        ErrorHandler.show(this, ErrorHandler.toErrorInfo(it))
                    }
                }
                Resource.STATUS_CANCELLED -> {
                    it.messageOrNull?.let { it1 -> showMessage(it1) }
                }
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }
            }
        })
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        viewModel.onPickOptionSelected(this@FeedbackQuestionActivity, requestCode)
    }
}
