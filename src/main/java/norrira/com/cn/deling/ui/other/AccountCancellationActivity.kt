/*
 * Runs the account-cancellation screen: it binds the layout to a view model, filters the two text
 * inputs, and turns the view model's results into messages, error dialogs and a loading dialog. A
 * click on send asks the view model for an SMS code, and its countingDown flag drives a 59-second
 * animator that writes the remaining seconds back into the view model. A click on submit must pass
 * the view model's check and a confirm dialog before cancelAccount runs, and success returns to
 * the login page. The content view and binding are set only in initIntent, so the other init
 * methods rely on it running first.
 */
package norrira.com.cn.deling.ui.other

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.Resource
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.viewmodels.other.AccountCancellationViewModel
import androidx.core.content.ContextCompat
import app.databinding.AccountCancellationBinding
import app.error.ErrorHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.InputFieldHelper
import app.util.StatusBarUtils
import widget.TitleBar

/**
 * 注销账号页面
 */
class AccountCancellationActivity : BaseLoadingActivity() {

    companion object {
        /**
         * Builds the explicit intent that callers use to open this screen; it carries no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, AccountCancellationActivity::class.java)
    }

    /**
     * Scoped to this activity through ViewModelProvider and created on first access; the binding,
     * the observers and the click handlers all share this one instance.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(AccountCancellationViewModel::class.java) }

    /**
     * Set in initIntent; because it is lateinit, reading it before then throws.
     */
    private lateinit var mDataBinding: AccountCancellationBinding

    /**
     * Holds the most recently started countdown so that a false countingDown can cancel it; it is
     * null until the first countdown starts.
     */
    private var animator: ValueAnimator? = null

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // Finds the root view inside the content view, so the layout must already be set by
        // initIntent.
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.account_cancellation_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.accountCancellation))
            .setTitleColor(android.R.color.white)
            .setRightText("")
            .build()
    }

    override fun initListener() {
        // 输入框过滤逻辑：限制长度并过滤特殊字符
        InputFieldHelper.setup(mDataBinding.cancellationSuggestEdit, true, 100,
            "[`~\\-@#_\$%^&*+=\uff5e|{}\u00b7\u2022\\[\\]<>/~@#\uffe5\u20a4\u00a3\u20ac%\u2026\u2026&*\u2014 +|{}\u3010\u3011]")
        // Both edits get the same limit of 100 and the same character pattern, so a change to one
        // usually belongs in the other as well.
        InputFieldHelper.setup(mDataBinding.cancellationReasonEdit, true, 100,
            "[`~\\-@#_\$%^&*+=\uff5e|{}\u00b7\u2022\\[\\]<>/~@#\uffe5\u20a4\u00a3\u20ac%\u2026\u2026&*\u2014 +|{}\u3010\u3011]")
    }

    override fun initIntent() {
        // 初始化DataBinding
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.account_cancellation_activity)
        // The layout reaches the click handlers through the presenter variable and the view-model
        // state through viewModel.
        mDataBinding.presenter = CancellationActions()
        mDataBinding.viewModel = mViewModel
    }

    override fun initData() {
        // 观察toastMessage
        mViewModel.toastMessage.observe(this, Observer<String> { message ->
            if (!message.isNullOrEmpty()) {
              // Null or empty values are skipped, so clearing the message in the view model shows
              // nothing.
              showMessage(message)
            }
        })
        // 观察smsCodeResult：0 成功，1 出错，4 提示信息
        mViewModel.smsCodeResult.observe(this, Observer<Resource<Unit>> { result ->
            when (result.status) {
                // Loading and any other status fall to the empty else branch, so requesting a code
                // never shows the loading dialog.
                Resource.STATUS_SUCCESS -> showMessage(getString(R.string.sendSuccessText))
                // When the error carries no throwable, nothing is shown.
                Resource.STATUS_ERROR -> result.throwableOrNull?.also { e -> ErrorHandler.show(this, ErrorHandler.toErrorInfo(e)) }
                Resource.STATUS_CANCELLED -> result.messageOrNull?.also { msg -> showMessage(msg) }
                else -> {}
            }
        })
        // 观察countingDown
        mViewModel.countingDown.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                // A sender that is not an ObservableBoolean counts as false, which cancels any
                // running countdown.
                val countDown = (sender as? ObservableBoolean)?.get() ?: false
                if (countDown) {
                    startCountdown()
                } else {
                    // Cancelling fires onAnimationEnd, which sets countingDown to false again.
                    // ObservableBoolean notifies only on a change, so this does not loop.
                    animator?.cancel()
                }
            }
        }.also { callback ->
            // Removed on destroy: the view model outlives a recreated activity.
            lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
                override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) = mViewModel.countingDown.removeOnPropertyChangedCallback(callback)
            })
        })
        // 观察cancelResult
        mViewModel.cancelResult.observe(this, CancellationCallback())
    }

    override fun initOther() {
    }

    override fun initObserver() {
    }

    /**
     * 提交注销前的确认弹窗
     */
    private fun showConfirmDialog() {
        // Only the positive button starts the cancellation. The negative button runs a no-op
        // listener, and the dialog closes itself after either click.
        AlertDialog.Builder(this)
            .setTitle(R.string.toastText)
            .setMessage(R.string.cancellationConfirmText)
            .setPositiveButton("确认") { _, _ ->
                mViewModel.cancelAccount(this)
            }
            .setNegativeButton("取消", DismissListener)
            .show()
    }

    /**
     * 启动验证码倒计时动画
     */
    private fun startCountdown() {
        // Counts from 59 down to 0 linearly over 59000 ms, so the value drops about once per
        // second; for example, 30000 ms in, it reads 59 - 30 = 29.
        val animator = ValueAnimator.ofInt(59, 0)
        animator.duration = 59000
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            (animation.animatedValue as? Int)?.let { progress ->
                mViewModel.countdown.set(progress)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // Clearing the flag when time runs out notifies the countingDown callback, so a
                // later set to true counts as a change and starts a new countdown.
                mViewModel.countingDown.set(false)
            }
        })
        animator.start()
        // Stored after start so that the countingDown callback can cancel this run; it replaces
        // any earlier reference.
        this.animator = animator
    }

    /**
     * 观察注销结果：0 成功，1 出错，2 加载中，4 提示信息
     */
    inner class CancellationCallback : Observer<Resource<Unit>> {
        override fun onChanged(data: Resource<Unit>) {
            when (data.status) {
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                    showMessage(getString(R.string.cancellationSuccess))
                    // The login page opens 800 ms after the success message; lifecycleScope drops
                    // the pending launch if the activity is destroyed first.
                    lifecycleScope.launch {
                        delay(800)
                        DLApplication.startLoginPage(this@AccountCancellationActivity)
                    }
                }
                Resource.STATUS_ERROR -> {
                    data.throwableOrNull?.also { e -> ErrorHandler.show(this@AccountCancellationActivity, ErrorHandler.toErrorInfo(e)) }
                    dismissLoadingDialog()
                }
                // Loading is the only status that shows the dialog, and each of the other three
                // branches dismisses it.
                Resource.STATUS_LOADING -> showLoadingDialog()
                Resource.STATUS_CANCELLED -> {
                    data.messageOrNull?.also { msg -> showMessage(msg) }
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * 点击事件处理类
     */
    inner class CancellationActions {
        fun onSendCodeClick() {
            mViewModel.requestSmsCode(this@AccountCancellationActivity)
        }

        fun onSubmitClick() {
            // The view model's check receives this activity as its context, and the confirm dialog
            // appears only when the check returns true.
            if (mViewModel.canSubmitCancellation(this@AccountCancellationActivity)) {
                showConfirmDialog()
            }
        }
    }

    /**
     * A single stateless listener for the negative button; the dialog already dismisses itself.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // 取消时仅关闭弹窗
        }
    }
}
