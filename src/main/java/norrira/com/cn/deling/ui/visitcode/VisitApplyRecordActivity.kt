/*
 * Shows the visit code application records as a pull-to-refresh list bound through data binding,
 * with LoadSir loading, error, empty and timeout screens laid over the list. One view model is
 * shared by the list adapter and the binding. requestVisitCodes starts a load, and the status of
 * each Resource posted to result decides which screen is shown. The binding must exist before
 * initLoadSir registers on its refresh view, and loadService must be assigned before any result is
 * handled, because both are lateinit.
 */
package norrira.com.cn.deling.ui.visitcode

import app.adapter.ListAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.Resource
import app.ui.base.BaseLoadingActivity
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.VisitCodeInfo
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.databinding.ApplyRecordBinding
import app.error.ErrorHandler
import app.util.StatusBarUtils
import app.visitcode.VisitCodeListViewModel
import widget.TitleBar
import app.ViewModelModule

class VisitApplyRecordActivity : BaseLoadingActivity() {
    private lateinit var dataBinding: ApplyRecordBinding
    /**
     * Set in initLoadSir; every status branch in initData and the reload listener use it to switch
     * the overlay shown on top of the refresh view.
     */
    private lateinit var loadService: LoadService<*>

    /**
     * Built on first access with the factory from ViewModelModule, so the adapter, the binding and
     * the observer all get the same instance for this activity.
     */
    private val viewModel: VisitCodeListViewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideVisitCodeListFactory()).get(VisitCodeListViewModel::class.java)
    }; companion object {
        /**
         * Builds the explicit intent other screens use to open this activity; it carries no
         * extras.
         */
        fun newIntent(context: Context) =
            Intent(context, VisitApplyRecordActivity::class.java)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // An empty right text leaves the title bar with only a title on the theme color, matching
        // the status bar color set above.
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.visit_applyrecord_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.applyRecordText2))
            .setTitleColor(android.R.color.white)
            .setRightText("")
            .build()

    }

    override fun initOther() {
    }

    override fun initListener() {
        initLoadSir()
    }
    override fun initIntent() {
        // Inflates the layout and creates dataBinding; initLoadSir reads dataBinding, so it
        // depends on this having run first.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.visit_applyrecord_activity)
        dataBinding.setContext(this)

        // The adapter gets the view model, so the list reads its rows from it; the success branch
        // only calls notifyDataSetChanged on this presenter.
        dataBinding.setPresenter(ListAdapter(this,viewModel))
        dataBinding.setLayoutManager(LinearLayoutManager(this))


        dataBinding.setRefreshColor(R.color.mThemeColor)
        dataBinding.setViewModel(viewModel)
    }

    fun initLoadSir() {
        // Loading is the default, so the list area is covered until the first result reaches
        // initData.
        val builder = LoadSir.Builder().addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(TimeoutCallback())
            .setDefaultCallback(LoadingCallback::class.java)
        // Registering on the refresh view wraps it, so each later showCallback or showSuccess
        // swaps what covers that view.
        loadService = builder.build().register(dataBinding.visitApplyRecordRefreshView, object : Callback.OnReloadListener {
            override fun onReload(v: View) {
                // Tapping an error or empty screen first puts the loading screen back, then
                // repeats the same request initObserver makes.
                loadService.showCallback(LoadingCallback::class.java)
                viewModel.requestVisitCodes(this@VisitApplyRecordActivity)
            }
        })
    }

    override fun initObserver() {
        // Starts the first load; results come back only through viewModel.result.
        viewModel.requestVisitCodes(this)
    }

    override fun initData() {
        viewModel.result.observe(this, object : Observer<Resource<List<VisitCodeInfo>?>> {
            override fun onChanged(resource: Resource<List<VisitCodeInfo>?>) {
                when(resource.status) {
                    // error
                    Resource.STATUS_ERROR -> {
                        dataBinding.visitApplyRecordRefreshView.setRefreshing(false)
                        // A null throwable skips both displays; the pull-to-refresh spinner is
                        // still stopped. Otherwise one error info is shown both on the LoadSir
                        // screen and as an activity-level message.
                        resource.throwableOrNull?.apply {
                            val errorInfo = ErrorHandler.toErrorInfo(this)
                            ErrorHandler.show(errorInfo, loadService)
                            ErrorHandler.show(this@VisitApplyRecordActivity, errorInfo)
                        }
                    }
                    // message
                    Resource.STATUS_CANCELLED ->{
                        // A cancelled result leaves the current screen and refresh state as they
                        // are and only shows its message, if it has one.
                        resource.messageOrNull?.apply {
                            showMessage(this)
                        }
                    }
                    // success
                    Resource.STATUS_SUCCESS -> {
                        // Stops the spinner, redraws the rows from the view model and removes the
                        // overlay so the list shows.
                        dataBinding?.visitApplyRecordRefreshView?.setRefreshing(false)
                        dataBinding?.presenter?.notifyDataSetChanged()
                        loadService.showSuccess()
                    }
                    // empty
                    Resource.STATUS_WARNING -> {
                        dataBinding.visitApplyRecordRefreshView.setRefreshing(false)
                        // A warning status is treated as an empty list and shows the empty screen
                        // over it.
                        loadService.showCallback(EmptyCallback::class.java)
                    }
                }
            }
        })
    }

}
