/*
 * Shows the list of inhabitants in the effective state inside a lazily inflated fragment, with
 * pull-to-refresh and a LoadSir state overlay. bindEvents sets up the refresh view, the list
 * adapter (which is given the view model) and LoadSir. initView then observes the view model's
 * LiveData and turns each Resource status into list notifications, state pages or dialogs.
 * loadData starts the first fetch; later fetches come from a swipe, a reload from a state page, or
 * an activity-level signal checked on each resume. loadService is lateinit and only set in
 * initLoadSir, so any observer reaching it before bindEvents has run would throw.
 */
package norrira.com.cn.deling.ui.inhabitant

import norrira.com.cn.deling.bean.InhabitantState_Effective
import app.api.Resource
import app.room.adapter.InhabitantListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.LazyViewStubFragment
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback
import norrira.com.cn.deling.R
import app.residents.InhabitantEffectiveStateViewModel
import app.residents.InhabitantManagementViewModel
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.ViewModelModule
import app.error.ErrorHandler
import kotlinx.android.synthetic.main.inhabitant_effective_fragment.*

class InhabitantEffectiveStateFragment : LazyViewStubFragment() {

    private lateinit var loadService: LoadService<*>

    // Scoped to the host activity, so every fragment of that activity that asks for it gets the
    // same instance; used here only for the tab index and the effectiveSignal refresh flag.
    private val activityViewModel: InhabitantManagementViewModel by lazy {
        ViewModelProvider(activity!!).get(InhabitantManagementViewModel::class.java)
    }
    // Scoped to this fragment and created through the factory from ViewModelModule, so it lives as
    // long as the fragment.
    private val viewModel: InhabitantEffectiveStateViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelModule.instance.provideInhabitantEffectiveStateFactory()
        ).get(InhabitantEffectiveStateViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(): InhabitantEffectiveStateFragment {
            // No arguments are needed; the bundle is empty.
            val args = Bundle()
            val fragment = InhabitantEffectiveStateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun loadData() {
        requestData()
    }

    override fun setListeners() {
    }

    override fun bindViews(view: View) {
    }

    override fun initView() {
        // On success no list is handed to the adapter; it already holds the view model and is only
        // told to redraw.
        viewModel.inhabitants.observe(this, Observer { resource ->
            when (resource.status) {
                // success
                Resource.STATUS_SUCCESS -> {
                    effectiveStateRefreshView?.isRefreshing = false
                    effectiveStateRecyclerView?.adapter?.notifyDataSetChanged()
                    loadService.showSuccess()
                }

                // empty
                Resource.STATUS_WARNING -> {
                    effectiveStateRefreshView?.isRefreshing = false
                    loadService.showCallback(EmptyCallback::class.java)
                }

                // error
                Resource.STATUS_ERROR -> {
                    effectiveStateRefreshView?.isRefreshing = false
                    // An error without a throwable stops the spinner but leaves the current page
                    // as it is.
                    resource.throwableOrNull?.let {
                        val exception = ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(exception, loadService)
                    }

                }

                // message to show
                Resource.STATUS_CANCELLED -> {
                    resource.messageOrNull?.let {
                        showMessage(it)
                    }
                }
            }
        })

        // operationResult tracks actions on single rows behind a loading dialog; its errors are
        // shown against the activity rather than on the LoadSir page, so the list stays visible.
        viewModel.operationResult.observe(this, Observer { resource ->
            when (resource.status) {
                // loading
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }

                // error
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    resource.throwableOrNull?.let {
                        val exception = ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(activity!!, exception)
                    }
                }

                // message to show
                Resource.STATUS_CANCELLED -> {
                    dismissLoadingDialog()
                    resource.messageOrNull?.let {
                        showMessage(it)
                    }
                }
            }
        })

        // deleteStatus carries an adapter position; that row is redrawn in place, and a null value
        // is ignored.
        viewModel.deleteStatus.observe(this, Observer { it ->
            if (it != null) {
                dismissLoadingDialog()
                effectiveStateRecyclerView?.adapter?.notifyItemChanged(it)
            }
        })

        // The dialog is dismissed even for null. After a removal the list is checked again:
        // removing the only row leaves size 0, so the empty page is shown.
        viewModel.cancelAdminStatus.observe(this, Observer { it ->
            dismissLoadingDialog()
            if (it != null) {
                effectiveStateRecyclerView?.adapter?.notifyItemRemoved(it)
                viewModel.inhabitants.value?.data?.let { data ->
                    if (data.size == 0) {
                        loadService.showCallback(EmptyCallback::class.java)
                    }
                }
            }
        })

        // Passes the state value up as the activity's tabIndex; null values are skipped.
        viewModel.inhabitantState.observe(this, Observer {
            it?.let {
                activityViewModel.tabIndex.value = it
            }
        })

        // On each resume, a true effectiveSignal is reset to false before refreshing, so one
        // signal causes exactly one refresh; null or false does nothing.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onRefresh() {
                activityViewModel.effectiveSignal.value?.let {
                    if (it) {
                        activityViewModel.effectiveSignal.value = false
                        refreshData()
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.inhabitant_effective_fragment
    }

    override fun getBackgroundColor(): Int {
        return R.color.homePageBG
    }

    /**
     * Sets up LoadSir on the refresh layout, showing the loading state first.
     */
    private fun initLoadSir() {
        // LoadSir starts on the loading page. A reload from a state page shows loading again and
        // refetches.
        loadService = LoadSir.Builder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(TimeoutCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .build()
            .register(effectiveStateRefreshView, object : Callback.OnReloadListener {
                override fun onReload(v: View) {
                    loadService.showCallback(LoadingCallback::class.java)
                    requestData()
                }
            })
    }


    // Unlike a reload, this shows the success page at once and uses only the swipe spinner as
    // progress, so the old rows stay on screen until new data arrives.
    private fun refreshData() {
        effectiveStateRefreshView.isRefreshing = true
        requestData()
        loadService.showSuccess()
    }

    private fun requestData() {
        // The result is not returned here; it arrives through the inhabitants observer in
        // initView.
        viewModel.fetchInhabitants(activity!!, InhabitantState_Effective)
    }

    override fun bindEvents(view: View) {
        effectiveStateRefreshView?.setColorSchemeColors(
            ContextCompat.getColor(
                activity!!,
                R.color.mThemeColor
            )
        )
        effectiveStateRefreshView?.setOnRefreshListener {
            requestData()
        }
        effectiveStateRecyclerView?.layoutManager = LinearLayoutManager(activity)
        effectiveStateRecyclerView?.adapter = InhabitantListAdapter(activity!!, viewModel)

        // Runs last, after the refresh view is set up, because register wraps that view.
        initLoadSir()
    }
}
