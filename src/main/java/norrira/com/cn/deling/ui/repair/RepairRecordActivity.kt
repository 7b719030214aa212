/*
 * Lists the user's repair records with pull-to-refresh and load-state screens. initIntent inflates
 * the layout and binds the adapter, layout manager and view model. initListener wraps the refresh
 * layout in a LoadSir service that starts in the loading state. initData observes the view model's
 * repairRecords and switches between content, error and empty screens, and initObserver triggers
 * the first load. The observer uses loadService, so initLoadSir must have assigned it before the
 * first result arrives.
 */
package norrira.com.cn.deling.ui.repair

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
import adapter.RepairRecordAdapter
import app.ui.base.BaseLoadingActivity
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback
import norrira.com.cn.deling.R
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.databinding.RepairRecordBinding
import app.ViewModelModule
import app.error.ErrorHandler
import app.util.StatusBarUtils
import pay.RepairRecordViewModel
import widget.TitleBar

class RepairRecordActivity : BaseLoadingActivity() {
    /**
     * The view model is built by the factory from ViewModelModule, which supplies whatever the
     * view model needs to be constructed.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelModule.instance.provideRepairRecordFactory()).get(RepairRecordViewModel::class.java) }
    lateinit var dataBinding: RepairRecordBinding
    lateinit var loadService: LoadService<*>

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RepairRecordActivity::class.java)
        }

        /** The form's title bar opens the records under this name. */
        fun createIntent(context: Context): Intent = newIntent(context)
    }

    override fun initOther() {
    }

    override fun initData() {
        viewModel.repairRecords.observe(this, Observer { result ->
            when (result.status) {
                // loaded
                Resource.STATUS_SUCCESS -> {
                    // Stops the spinner, redraws the list and replaces the loading or error screen
                    // with the content.
                    dataBinding.refreshLayout?.isRefreshing = false
                    dataBinding.adapter?.notifyDataSetChanged()
                    loadService.showSuccess()
                }
                // failed
                Resource.STATUS_ERROR -> {
                    dataBinding.refreshLayout?.isRefreshing = false
                    // Only an error that carries a throwable is reported. The mapped error is
                    // shown both on the load-state screen and as a message on this activity; with
                    // no throwable, the previous screen stays.
                    result.throwable?.let {
                        val error = ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(error, loadService)
                        ErrorHandler.show(this, error)
                    }
                }
                // nothing to show
                Resource.STATUS_WARNING -> {
                    // An empty result shows the empty screen instead of a blank list.
                    dataBinding.refreshLayout?.isRefreshing = false
                    loadService.showCallback(EmptyCallback::class.java)
                }
                // message for the user
                Resource.STATUS_CANCELLED -> result.message?.let { showMessage(it) }
            }
        })
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.repair_applyrecord_layout) as ViewGroup)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.repairRecordText))
                .setTitleColor(android.R.color.white)
                .setRightText("")
                .build()
    }

    override fun initListener() {
        initLoadSir()
    }

    override fun initIntent() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.repair_record_activity)
        dataBinding.context = this
        dataBinding.adapter = RepairRecordAdapter(this, viewModel)
        dataBinding.layoutManager = LinearLayoutManager(this)
        dataBinding.refreshColor = R.color.mThemeColor
        dataBinding.presenter = viewModel
    }

    fun initLoadSir() {
        val loadSir = LoadSir.Builder()
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(TimeoutCallback())
                .setDefaultCallback(LoadingCallback::class.java)
                .build()
        // The lambda is the retry action: tapping a state screen shows loading again and requests
        // the records again. It reads loadService, which this same statement assigns, and it works
        // only because it runs later, on a tap.
        loadService = loadSir.register(dataBinding.refreshLayout) { v ->
            loadService.showCallback(LoadingCallback::class.java)
            viewModel.loadData(this)
        }
    }

    override fun initObserver() {
        // This is the initial request for the records, and its result arrives through the observer
        // set up in initData.
        viewModel.loadData(this)
    }

}
