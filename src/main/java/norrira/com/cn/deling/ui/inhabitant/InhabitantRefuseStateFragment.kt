/*
 * Shows the list of inhabitants queried with InhabitantState_Refuse, with pull-to-refresh, LoadSir
 * status pages and per-row operations. requestData asks the fragment-scoped view model for the
 * list. Three LiveData observers react to the results: inhabitants drives the spinner, adapter and
 * status page; operationResult drives a loading dialog and row removal; inhabitantState is copied
 * into the activity-scoped view model's tabIndex. On each resume, a true invalidSignal in the
 * shared activity view model triggers a reload. loadService is a lateinit set only by
 * initLoadService (called from bindEvents), so no observer branch that touches it may run before
 * bindEvents.
 */
package norrira.com.cn.deling.ui.inhabitant

import norrira.com.cn.deling.bean.InhabitantState_Refuse
import app.api.Resource
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.room.adapter.InhabitantListAdapter
import app.error.ErrorHandler
import app.ui.base.LazyViewStubFragment
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.InhabitantInfo
import app.residents.InhabitantManagementViewModel
import app.residents.InhabitantRefuseStateViewModel
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.ViewModelModule

class InhabitantRefuseStateFragment : LazyViewStubFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): InhabitantRefuseStateFragment {
            // The Bundle stays empty; nothing in this fragment reads arguments.
            val args = Bundle()
            val fragment = InhabitantRefuseStateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the hosting activity, so tabIndex and invalidSignal are shared with that activity;
     * activity!! throws if first accessed while the fragment is detached.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(activity!!).get(InhabitantManagementViewModel::class.java)
    }

    /**
     * Scoped to this fragment and built through the module's factory, so each fragment instance
     * gets its own list state.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideInhabitantRefuseStateFactory()).get(InhabitantRefuseStateViewModel::class.java)
    }

    /**
     * Accessing this before initLoadService runs throws UninitializedPropertyAccessException.
     */
    private lateinit var loadService: LoadService<*>

    override fun loadData() {
        requestData()
    }

    override fun initView() {
        // Observers use the fragment as owner, so they are not tied to the view lifecycle; view?.
        // lookups make updates no-ops while the view is gone.
        viewModel.inhabitants.observe(this, Observer {
            when(it.status) {
                // success
                Resource.STATUS_SUCCESS -> {
                    view?.findViewById<SwipeRefreshLayout>(R.id.refuseStateRefreshView)?.isRefreshing = false
                    view?.findViewById<RecyclerView>(R.id.refuseStateRecyclerView)?.adapter?.notifyDataSetChanged()
                    loadService.showSuccess()
                }
                // error
                Resource.STATUS_ERROR -> {
                    view?.findViewById<SwipeRefreshLayout>(R.id.refuseStateRefreshView)?.isRefreshing = false
                    // An error without a throwable only stops the spinner and leaves the current
                    // status page as it is.
                    it.throwableOrNull?.let { t ->
                        val err = ErrorHandler.toErrorInfo(t)
                        ErrorHandler.show(err, loadService)
                    }
                }
                // message
                Resource.STATUS_CANCELLED -> {
                    it.messageOrNull?.let { m ->
                        showMessage(m)
                    }
                }
                // no data
                Resource.STATUS_WARNING -> {
                    view?.findViewById<SwipeRefreshLayout>(R.id.refuseStateRefreshView)?.isRefreshing = false
                    // STATUS_WARNING means the query returned no rows, so the empty page replaces
                    // the list.
                    loadService.showCallback(EmptyCallback::class.java)
                }
            }
        })

        viewModel.operationResult.observe(this, Observer {
            when(it.status) {
                // loading
                Resource.STATUS_LOADING -> {
                    // A row operation blocks the screen with a dialog until a success, error or
                    // cancelled status arrives.
                    showLoadingDialog()
                }
                // success
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                    // dataOrNull is the adapter position of the removed row.
                    it.dataOrNull?.let { pos ->
                        requireView().findViewById<RecyclerView>(R.id.refuseStateRecyclerView).adapter?.notifyItemRemoved(pos)
                        // The check relies on the view model having already removed the row from
                        // the inhabitants list. Example: removing the only row leaves size 0 and
                        // the empty page appears. A null value or null data compares as null, not
                        // 0, so the list stays shown.
                        if (viewModel.inhabitants.value?.dataOrNull?.size == 0) {
                            loadService.showCallback(EmptyCallback::class.java)
                        }
                    }
                }
                // error
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    it.throwableOrNull?.let { t ->
                        val err = ErrorHandler.toErrorInfo(t)
                        // Operation errors go to the activity-level handler instead of
                        // loadService, so the list stays visible.
                        ErrorHandler.show(activity!!, err)
                    }
                }
                // message
                Resource.STATUS_CANCELLED -> {
                    dismissLoadingDialog()
                    it.messageOrNull?.let { m ->
                        showMessage(m)
                    }
                }
            }
        })

        viewModel.inhabitantState.observe(this, Observer {
            // Null states are skipped; any other value is pushed to the activity's tabIndex.
            it?.let { state ->
                activityViewModel.tabIndex.value = state
            }
        })
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onRefresh() {
                // Null or false does nothing. The flag is reset to false before reloading so later
                // resumes don't reload again; showSuccess then swaps any status page for the list
                // while the spinner is shown.
                activityViewModel.invalidSignal.value?.let { isRefresh ->
                    if (isRefresh) {
                        activityViewModel.invalidSignal.value = false
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refuseStateRefreshView).isRefreshing = true
                        requestData()
                        loadService.showSuccess()
                    }
                }

            }
        })
    }

    fun initLoadService() {
        val builder = LoadSir.Builder()
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(TimeoutCallback())
                .setDefaultCallback(LoadingCallback::class.java)
        // LoadSir wraps the refresh layout and starts on LoadingCallback; tapping a status page
        // shows loading again and re-queries.
        loadService = builder.build().register(view?.findViewById<SwipeRefreshLayout>(R.id.refuseStateRefreshView),
                Callback.OnReloadListener {
                    // 展示正在加载状态页面
                    loadService.showCallback(LoadingCallback::class.java)
                    requestData()
                })
    }

    fun requestData() {
        // Always queries the same state; activity!! throws if the fragment is detached.
        viewModel.queryInhabitants(activity!!, InhabitantState_Refuse)
    }

    override fun bindEvents(view: View) {
        this.view?.findViewById<SwipeRefreshLayout>(R.id.refuseStateRefreshView)
                ?.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.mThemeColor))
        this.view?.findViewById<SwipeRefreshLayout>(R.id.refuseStateRefreshView)?.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                requestData()
            }
        })
        this.view?.findViewById<RecyclerView>(R.id.refuseStateRecyclerView)?.layoutManager = LinearLayoutManager(activity)
        this.view?.findViewById<RecyclerView>(R.id.refuseStateRecyclerView)?.adapter = InhabitantListAdapter(activity!!, viewModel)
        // Runs last, so by the time bindEvents returns the adapter and layout manager are set and
        // loadService exists.
        initLoadService()
    }

    override fun setListeners() {

    }

    override fun bindViews(view: View) {

    }

    override fun getLayoutId(): Int {
        return R.layout.inhabitant_refuse_fragment
    }

    override fun getBackgroundColor() = R.color.homePageBG

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
