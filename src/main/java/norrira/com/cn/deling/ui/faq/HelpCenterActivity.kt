/*
 * Shows a help-center screen that lists FAQs from a view model built by a shared factory.
 * initIntent binds the layout to the view model and a FaqAdapter, initView styles the bars, and
 * initData starts loading. initObserver then feeds each loaded list into that adapter and shows
 * errors or messages.
 */
package norrira.com.cn.deling.ui.faq

import app.api.Resource
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import ui.feedback.HelpCenterViewModel
import app.databinding.HelpCenterBinding
import help.FaqAdapter
import widget.TitleBar
import app.error.ErrorHandler
import app.util.StatusBarUtils
import app.ViewModelModule

class HelpCenterActivity : BaseLoadingActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, HelpCenterActivity::class.java)
        }
    }

    private lateinit var dataBinding: HelpCenterBinding
    /**
     * Created on first access with the shared factory, so the binding and the observers share one
     * instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideHelpCenterFactory()).get(HelpCenterViewModel::class.java)
    }

    override fun initIntent() {
        // The content must be inflated here before initView looks up help_center_layout in it.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.help_center_activity)
        dataBinding.presenter = viewModel
        // initObserver reads this adapter back from the binding; if the model is null there, the
        // safe call drops the list.
        dataBinding.model = FaqAdapter(viewModel)
        dataBinding.layoutManager = LinearLayoutManager(this)
        dataBinding.context = this
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.mThemeColor)
        )
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.help_center_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.helpCenterText))
            .setTitleColor(android.R.color.white)
            .setRightText("")
            .build()
    }

    override fun initListener() {
    }

    override fun initData() {
        viewModel.loadFaqs(this)
    }

    override fun initObserver() {
        viewModel.getFaqList().observe(this, Observer {
            dataBinding.model?.submitList(it)
        })

        viewModel.getActionResult().observe(this, Observer {
            // Only the error and cancelled statuses are handled. Any other status shows nothing.
            // So does an error without a throwable or a cancellation without a message.
            when (it.status) {
                // error
                Resource.STATUS_ERROR -> {
                    val e = it.throwable
                    if (e != null) {
                        val errorInfo = ErrorHandler.toErrorInfo(e)
                        ErrorHandler.show(this, errorInfo)
                    }
                }
                // message
                Resource.STATUS_CANCELLED -> {
                    val msg = it.message
                    if (msg != null) {
                        showMessage(msg)
                    }
                }
            }
        })
    }

    override fun initOther() {
    }
}
