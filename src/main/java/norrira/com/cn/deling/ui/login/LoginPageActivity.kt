/*
 * Runs the login screen: it binds LoginPageViewModel to the layout and turns the view model's
 * LiveData and observable fields into effects on screen. Each time the network observer reports a
 * connected state, the view model is handed the activity so it can process its intent. Results of
 * the SMS request, the login and the error event are sorted by status into toasts, the loading
 * dialog or ErrorHandler output. The view model's countingDown flag starts and cancels a countdown
 * animator, which writes back through countdownSeconds. Lifecycle observers cancel the animator
 * and detach the flag callback on destroy.
 */
package norrira.com.cn.deling.ui.login

import app.api.Resource
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.databinding.ObservableBoolean
import app.databinding.LoginPageActivityBinding
import app.error.ErrorHandler
import app.network.NetworkState
import app.update.UpdateActivity
import app.update.UpdateViewModel
import app.util.StatusBarUtils
import norrira.com.cn.deling.R
import norrira.com.cn.deling.http.callback.NetworkObserver
import norrira.com.cn.deling.viewmodels.login.LoginPageViewModel
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import app.ViewModelModule

class LoginPageActivity : UpdateActivity() {
    /**
     * Built on first access with the factory from ViewModelModule, and ViewModelProvider keeps the
     * same instance across configuration changes.
     */
    private val viewModel: LoginPageViewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideLoginPageFactory()).get(LoginPageViewModel::class.java)
    }

    private lateinit var dataBinding: LoginPageActivityBinding

    /**
     * Stays null until the first countdown starts, and each start replaces the reference with a
     * new animator.
     */
    private var countdownAnimator: ValueAnimator? = null

    companion object {
        const val EXTRA_SYSTEM_PARAMS = "SystemParams"

        /**
         * The flag is stored under EXTRA_SYSTEM_PARAMS and is not read back anywhere in this
         * class.
         */
        fun createIntent(context: Context, showSystemParams: Boolean): Intent {
            return Intent(context, LoginPageActivity::class.java).apply {
                putExtra(EXTRA_SYSTEM_PARAMS, showSystemParams)
            }
        }
    }

    private fun startCountdown() {
        // Counts from 59 down to 0 over 59000 ms with a linear interpolator, so each integer lasts
        // about one second. For example, 10 s in, the value written to countdownSeconds is 49.
        countdownAnimator = ValueAnimator.ofInt(59, 0).apply {
            duration = 59000L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val currentValue = animation.animatedValue as? Int ?: return@addUpdateListener
                viewModel.countdownSeconds.set(currentValue)
            }
            addListener(object : AnimatorListenerAdapter() {
                // This also runs when the animator is cancelled, so countingDown is cleared both
                // on completion and on cancel.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewModel.countingDown.set(false)
                }
            })
            start()
        }
    }


    override fun initView() {
        StatusBarUtils.setStatusBarStyle(this, true)
    }

    override fun initIntent() {
        dataBinding =
            DataBindingUtil.setContentView(this, R.layout.login_page_activity)
        dataBinding.setContext(this)
        dataBinding.viewModel = viewModel
        // Applies the view model to the views now instead of on the next frame.
        dataBinding.executePendingBindings()
    }

    override fun getViewModel(): UpdateViewModel = viewModel

    override fun initListener() {

    }

    override fun initObserver() {

    }

    override fun initData() {

        // Cancels a running countdown on destroy so its update listener stops writing into the
        // view model.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun cancelAnimator() {
                countdownAnimator?.cancel()
            }
        })

        lifecycle.addObserver(NetworkObserver.instance)
        // Every network state change is checked against NetworkObserver.isConnected, and
        // handleIntent runs on each connected notification, not only the first one.
        NetworkObserver.instance.networkState
            .observe(this, Observer<NetworkState> { _: NetworkState? ->
                if (NetworkObserver.isConnected) {
                    viewModel.handleIntent(this)
                }
            })
        viewModel.toastMessage.observe(this, Observer { text ->
            if (!text.isNullOrEmpty()) {
                showMessage(text)
                // Resetting to an empty string keeps the same message from being shown again when
                // LiveData redelivers its latest value to a new observer.
                viewModel.toastMessage.value = ""
            }
        })
        // Status codes: 0 success, 1 error, 2 loading, 4 message
        viewModel.smsResult.observe(this, Observer { res ->
            when (res.status) {
                Resource.STATUS_SUCCESS -> {
                    showMessage(getString(R.string.sendSuccessText))
                }

                Resource.STATUS_ERROR -> {
                    res.throwableOrNull?.let {
                        val errorInfo = ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(this, errorInfo)
                    }
                }

                Resource.STATUS_CANCELLED -> res.messageOrNull?.let { msg ->
                    showMessage(msg)
                }

                else -> {}
            }
        })

        viewModel.countingDown.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable?,
                propertyId: Int
            ) {
                val observable = sender as? ObservableBoolean
                // A null sender or one that is not an ObservableBoolean counts as false and
                // cancels the countdown.
                if (observable?.get() ?: false) {
                    startCountdown()
                } else {
                    countdownAnimator?.cancel()
                }
            }
        }.also { callback ->
            // Removed on destroy: the view model outlives a recreated activity.
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun removeCountdownCallback() = viewModel.countingDown.removeOnPropertyChangedCallback(callback)
            })
        })
        // Success has no branch here. The dialog shown on loading is dismissed by this observer's
        // cancelled or error branch, or by the success branch of errorEvent.
        viewModel.loginResult.observe(this, Observer { result ->
            when (result.status) {
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }

                Resource.STATUS_CANCELLED -> {
                    dismissLoadingDialog()
                    result.messageOrNull?.let { msg -> showMessage(msg) }
                }

                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    result.throwableOrNull?.let { throwable ->
                        val error = ErrorHandler.toErrorInfo(throwable)
                        ErrorHandler.show(this, error)
                    }
                }

                else -> {}
            }
        })
        viewModel.errorEvent.observe(this, Observer { result ->
            when (result.status) {
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                }

                Resource.STATUS_CANCELLED -> {
                    dismissLoadingDialog()
                    result.messageOrNull?.let { msg -> showMessage(msg) }
                }

                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    result.throwableOrNull?.let { throwable ->
                        val error = ErrorHandler.toErrorInfo(throwable)
                        ErrorHandler.show(this, error)
                    }
                }

                else -> {}
            }
        })
    }

    override fun initOther() {
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun getCachedView(viewId: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        // Ids missing from the map, including ids stored with a null view, fall back to
        // findViewById, and the result is cached. The anonymous function's return only leaves that
        // function.
        return viewCache!![viewId] ?: findViewById<View?>(viewId).also(fun(view) {
            viewCache!![viewId] = view
            return
        })
    }

    /**
     * After clearing, the next getCachedView call repeats findViewById for each id.
     */
    override fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}
