/*
 * Lists inhabitants queried with the InhabitantState_Invalid filter in a pull-to-refresh list,
 * with a LoadSir layer that shows loading, error and empty states. Query results from the
 * fragment's own view model drive the refresh spinner and that layer. Row operations drive a
 * loading dialog and remove single rows. State values are passed on to the tabIndex of a view
 * model shared with the host activity. Every observer that touches the layer relies on the
 * lateinit loadService, which is assigned only by setupLoadSir at the end of bindEvents.
 */
package norrira.com.cn.deling.ui.inhabitant

import norrira.com.cn.deling.bean.InhabitantState_Invalid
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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.LazyViewStubFragment
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback
import norrira.com.cn.deling.R
import app.residents.InhabitantInvalidStateViewModel
import app.residents.InhabitantManagementViewModel
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.ViewModelModule
import app.error.ErrorHandler

class InhabitantInvalidStateFragment : LazyViewStubFragment() {

    /**
     * Scoped to the host activity, so it is the same instance the activity and its other tab
     * fragments get; activity!! throws if the fragment is detached when this is first read.
     */
    private val activityViewModel by lazy { ViewModelProvider(activity!!).get(InhabitantManagementViewModel::class.java) }
    /**
     * Reading this before setupLoadSir has run throws UninitializedPropertyAccessException.
     */
    private lateinit var loadService: LoadService<*>
    /**
     * Scoped to this fragment and built by the factory from ViewModelModule; being lazy, nothing
     * is created until first use.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelModule.instance.provideInhabitantInvalidStateFactory()).get(InhabitantInvalidStateViewModel::class.java) }

    override fun initView() {
        // status: 0 success, 1 error, 2 loading, 3 empty, 4 message
        viewModel.inhabitants.observe(this, Observer {
            // There is no loading branch; the loading screen comes from LoadSir's default
            // LoadingCallback.
            when (it.status) {
                Resource.STATUS_SUCCESS -> {
                    view?.findViewById<SwipeRefreshLayout>(R.id.invalidStateRefreshView)?.isRefreshing =
                        false
                    // The adapter is given no new list here, only told that its data changed.
                    view?.findViewById<RecyclerView>(R.id.invalidStateRecyclerView)?.adapter?.notifyDataSetChanged()
                    loadService.showSuccess()
                }
                Resource.STATUS_ERROR -> {
                    view?.findViewById<SwipeRefreshLayout>(R.id.invalidStateRefreshView)?.isRefreshing =
                        false
                    // An error that carries no throwable only stops the spinner and leaves the
                    // status layer as it was.
                    it.throwableOrNull?.let { throwable ->
                        ErrorHandler.toErrorInfo(throwable).apply {
                            ErrorHandler.show(this, loadService)
                        }
                    }
                }
                // A warning result is shown as the empty state.
                Resource.STATUS_WARNING -> {
                    view?.findViewById<SwipeRefreshLayout>(R.id.invalidStateRefreshView)?.isRefreshing =
                        false
                    loadService.showCallback(EmptyCallback::class.java)
                }
                Resource.STATUS_CANCELLED -> {
                    it.messageOrNull?.let { message ->
                        showMessage(message)
                    }
                }
            }
        })

        viewModel.operationResult.observe(this, Observer {
            when (it.status) {
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                    // The payload is the adapter position of the removed row. When it is null, no
                    // row is refreshed and the empty check is skipped.
                    it.dataOrNull?.let { position ->
                        view?.findViewById<RecyclerView>(R.id.invalidStateRecyclerView)?.adapter?.notifyItemRemoved(
                            position
                        )
                        // Reads the list now held by inhabitants; if it has zero entries, for
                        // example after its last row was removed, the empty layer replaces the
                        // list.
                        viewModel.inhabitants.value?.dataOrNull?.let { inhabitants ->
                            if (inhabitants.size == 0) {
                                loadService.showCallback(EmptyCallback::class.java)
                            }
                        }
                    }
                }
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    // Operation errors are shown at the activity level rather than in the status
                    // layer, so the list stays on screen.
                    it.throwableOrNull?.let { throwable ->
                        ErrorHandler.show(activity!!, ErrorHandler.toErrorInfo(throwable))
                    }
                }
                Resource.STATUS_CANCELLED -> {
                    dismissLoadingDialog()
                    it.messageOrNull?.let { message ->
                        showMessage(message)
                    }
                }
            }
        })

        viewModel.inhabitantState.observe(this, Observer {
            // Null states are ignored; a non-null value is written to the shared tabIndex, which
            // the activity observes.
            it?.apply {
                activityViewModel.tabIndex.value = this
            }
        })

        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onRefresh() {
                // The flag is cleared before reloading, so later resumes do not reload again until
                // something sets it to true.
                if (activityViewModel.refuseSignal.value == true) {
                    activityViewModel.refuseSignal.value = false
                    view?.findViewById<SwipeRefreshLayout>(R.id.invalidStateRefreshView)?.isRefreshing =
                        true
                    requestData()
                    // Hides any empty or error layer so the refresh spinner and the reloaded list
                    // can be seen.
                    loadService.showSuccess()
                }
            }
        })
    }

    override fun setListeners() {

    }

    private fun setupLoadSir() {
        // Wraps the SwipeRefreshLayout, so the status layers cover the list area; tapping a retry
        // layer shows loading and queries again.
        loadService = LoadSir.Builder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(TimeoutCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .build()
            .register(
                view?.findViewById<SwipeRefreshLayout>(R.id.invalidStateRefreshView),
                object : Callback.OnReloadListener {
                    override fun onReload(v: View) {
                        loadService.showCallback(LoadingCallback::class.java)
                        requestData()
                    }
                })
    }

    private fun requestData() {
        // Always queries the same state filter and passes the activity as the context.
        viewModel.queryInhabitants(activity!!, InhabitantState_Invalid)
    }

    override fun loadData() {
        requestData()
    }

    override fun bindViews(view: View) {}

    /**
     * Views are looked up through this.view rather than the view parameter.
     */
    override fun bindEvents(view: View) {
        this.view?.findViewById<SwipeRefreshLayout>(R.id.invalidStateRefreshView)
            ?.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.mThemeColor))

        this.view?.findViewById<SwipeRefreshLayout>(R.id.invalidStateRefreshView)
            ?.setOnRefreshListener {
                requestData()
            }

        this.view?.findViewById<RecyclerView>(R.id.invalidStateRecyclerView)
            ?.layoutManager = LinearLayoutManager(activity)

        this.view?.findViewById<RecyclerView>(R.id.invalidStateRecyclerView)
            ?.adapter = InhabitantListAdapter(activity!!, viewModel)
        // Runs last, so loadService exists before any result can reach the observers.
        setupLoadSir()
    }

    override fun getLayoutId(): Int {
        return R.layout.inhabitant_invalid_fragment
    }

    override fun getBackgroundColor(): Int {
        return R.color.homePageBG
    }

    companion object {

        /**
         * 创建一个fragment实例
         */
        @JvmStatic
        fun newInstance(): InhabitantInvalidStateFragment {
            // The arguments bundle is empty; the fragment takes no parameters.
            val args = Bundle()
            val fragment = InhabitantInvalidStateFragment()

            fragment.arguments = args
            return fragment
        }
    }
}
