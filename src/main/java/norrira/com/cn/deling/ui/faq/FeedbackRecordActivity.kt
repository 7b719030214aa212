/*
 * Shows feedback records in a refreshable list backed by FeedbackAdapter, with LoadSir status
 * pages for loading, error, empty and timeout. initIntent binds the layout, view model and
 * adapter, and initListener wraps the refresh view in a LoadService. initObserver sends the first
 * request. initData then turns each result from viewModel.getResult() into changes to the refresh
 * spinner, the adapter and the status page. loadService is only set in initListener, so no result
 * may reach the observer before that runs.
 */
package norrira.com.cn.deling.ui.faq

import app.api.Resource
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import help.FeedbackAdapter
import app.ui.base.BaseLoadingActivity
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback
import norrira.com.cn.deling.R
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import androidx.core.content.ContextCompat
import app.databinding.FeedbackRecordBinding
import app.error.ErrorHandler
import app.util.StatusBarUtils
import widget.TitleBar
import app.ViewModelModule
import ui.feedback.FeedbackRecordViewModel

/**
 *反馈记录
 */
class FeedbackRecordActivity : BaseLoadingActivity() {
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideFeedbackRecordFactory()).get(FeedbackRecordViewModel::class.java)
    }
    private lateinit var dataBinding: FeedbackRecordBinding
    /**
     * Set in initListener; both the result observer and the reload lambda use it.
     */
    private lateinit var loadService: LoadService<*>
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, FeedbackRecordActivity::class.java)
    }


    override fun initView() {
        //设置状态栏同色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        val titleBarLayout = findViewById<View>(R.id.feedback_record_layout) as ViewGroup
        TitleBar.TitleBarBuilder(this, titleBarLayout)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.feedbackRecordText))
                .setTitleColor(android.R.color.white)
                .setLeftText("")
                .build()
    }

    override fun initListener() {
        initLoadService()
    }

    override fun initIntent() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.feedback_record_activity)
        // The refresh color is passed as a color resource id, not as a resolved color value.
        dataBinding.refreshColor=R.color.mThemeColor
        dataBinding.presenter=viewModel
        dataBinding.context=this
        dataBinding.layoutManager= LinearLayoutManager(this)
        // The adapter is built with the same view model instance that loads the records.
        dataBinding.model= FeedbackAdapter(this,viewModel)
    }

    fun initLoadService() {
        // LoadingCallback is the default, so the refresh view shows the loading page as soon as it
        // is registered. Tapping a status page runs the lambda, which switches back to loading and
        // requests the data again.
        loadService = LoadSir.Builder()
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(TimeoutCallback())
                .setDefaultCallback(LoadingCallback::class.java)
                .build()
                .register(findViewById<View>(R.id.feedbackRecordRefreshView)) {
                    loadService.showCallback(LoadingCallback::class.java)
                    viewModel.loadData(this)
                }
    }

    override fun initObserver() {
        //发送反馈记录请求
        viewModel.loadData(this)
    }

    override fun initData() {
        viewModel.getResult().observe(this, Observer {
            when (it.status) {
                // The spinner is stopped first so a pull-to-refresh doesn't keep spinning after a
                // failure. An error that carries a throwable is then shown twice: on the status
                // page through loadService, and as a message on this activity.
                Resource.STATUS_ERROR -> {
                    dataBinding.feedbackRecordRefreshView.isRefreshing=false
                    it.throwableOrNull?.let {
                        val errorInfo =ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(errorInfo,loadService)//处理状态信息
                        ErrorHandler.show(this, errorInfo)
                    }
                }
                Resource.STATUS_CANCELLED -> {
                    it.messageOrNull?.let { it1 -> showMessage(it1) }
                }
                // notifyDataSetChanged redraws the whole list, and showSuccess replaces whatever
                // status page is up with the content.
                Resource.STATUS_SUCCESS -> {
                    dataBinding.feedbackRecordRefreshView.isRefreshing=false
                    dataBinding.model?.notifyDataSetChanged()
                    loadService.showSuccess()

                }
                // Nothing changes here; the page shown at registration or by the reload lambda
                // stays visible.
                Resource.STATUS_LOADING -> {

                }
                // A warning result replaces the list with the empty page.
                Resource.STATUS_WARNING -> {
                    dataBinding.feedbackRecordRefreshView.isRefreshing = false
                    loadService.showCallback(EmptyCallback::class.java)
                }
            }
        })

    }

    override fun initOther() {

    }

}
