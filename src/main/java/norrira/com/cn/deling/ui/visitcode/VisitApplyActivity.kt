/*
 * Runs the visitor application form. It binds the layout to RoomVisitViewModel, asks it for room
 * data on start, and reacts to three LiveData streams. The room list stream drives the loading
 * dialog and error display. A true value on the list-loaded stream opens a room picker dialog that
 * shares the same view model. A successful visit-code request replaces this screen with the
 * application record list.
 */
package norrira.com.cn.deling.ui.visitcode

import app.api.Resource
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import app.visitcode.RoomVisitViewModel
import app.databinding.VisitApplyActivityBinding
import ui.dialog.SelectRoomDialog
import app.error.ErrorHandler
import app.util.InputFieldHelper
import app.util.StatusBarUtils
import widget.TitleBar
import app.ViewModelModule

/**
 * Description:访客申请
 *
 *
 */
class VisitApplyActivity : BaseLoadingActivity() {
    /**
     * Assigned in initIntent. initListener and any other access before that throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: VisitApplyActivityBinding

    private val viewModel by lazy {
        // Built through the factory from ViewModelModule rather than the default factory.
        ViewModelProvider(this, ViewModelModule.instance.provideRoomVisitFactory()).get(RoomVisitViewModel::class.java)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.visit_apply_layout) as ViewGroup)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.visitApplyText2))
                .setTitleColor(android.R.color.white)
                .setLeftText("")
                .setRightText(getString(R.string.applyRecordText2))
                .setRightTextColor(android.R.color.white)
                .setRightClickListener(View.OnClickListener { startActivity(VisitApplyRecordActivity.newIntent(this@VisitApplyActivity)) })
                .build()
    }

    override fun initObserver() {
        viewModel.loadRoomData(this, isShow = false)
    }

    override fun initListener() {
        InputFieldHelper.setup(dataBinding.nameEditText, true)
    }

    override fun initOther() {
    }

    override fun initIntent() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.visit_apply_activity)
        dataBinding.setPresenter(this)
        dataBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        dataBinding.setLifecycleOwner(this)
    }

    override fun initData() {
        // status: 0 成功, 1 出错, 2 加载中, 4 提示消息
        viewModel.getRoomList().observe(this, Observer { e ->
            when (e.status) {
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                    Log.e("RetrofitTAG", "showLoadingDialog")
                }
                // Success only closes the loading dialog; the room data itself is not read here.
                Resource.STATUS_SUCCESS -> dismissLoadingDialog()
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    Log.e("RetrofitTAG", "ERROR  hideLoadingDialog")
                    // A null throwable still dismisses the dialog but shows no error.
                    e.throwableOrNull?.let {
                        val errorInfo = ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(this, errorInfo)
                    }
                }
                Resource.STATUS_CANCELLED -> {
                    e.messageOrNull?.let {
                        showMessage(it)
                    }
                }
            }
        })
        viewModel.getListLoadedLive().observe(this, Observer { data ->
            run {
                data?.let {
                    // Only true opens a dialog; false and null do nothing. Each true emission
                    // builds and shows a new SelectRoomDialog that gets this same view model.
                    if (it) { // 弹出选择房间对话框
                        val dialog: SelectRoomDialog = SelectRoomDialog(viewModel)
                        dialog.show(supportFragmentManager, "SelectRoomDialog")
                    }
                }
            }
        })
        viewModel.getVisitCodeLive().observe(this, Observer { e ->
            when (e.status) {
                Resource.STATUS_LOADING -> showLoadingDialog()
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                    val intent = VisitApplyRecordActivity.newIntent(this)
                    startActivity(intent)
                    // finish() takes the form off the back stack, so Back from the record list
                    // does not return to an application that was already sent.
                    finish()

                }
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    // Same error path as the room list: the throwable becomes error info that
                    // ErrorHandler displays, and a null throwable shows nothing.
                    e.throwableOrNull?.let {
                        val errorInfo = ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(this, errorInfo)
                    }
                }
                Resource.STATUS_CANCELLED -> {
                    e.messageOrNull?.let {
                        showMessage(it)
                    }
                }
            }
        })
    }

    companion object Launcher {
        fun newIntent(context: Context) = Intent(context, VisitApplyActivity::class.java)
    }

}
