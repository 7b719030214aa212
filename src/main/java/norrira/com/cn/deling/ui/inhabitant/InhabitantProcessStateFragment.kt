/*
 * Shows a pull-to-refresh list of inhabitants in the InhabitantState_Process state, which it loads
 * through InhabitantProcessStateViewModel inside a LoadSir LoadService that switches between
 * loading, empty, error and content screens. bindEvents sets up the list, its adapter and the
 * LoadService, and initView subscribes to the view model's inhabitant list, its per-item operation
 * results and its state. The state is forwarded to the activity-scoped
 * InhabitantManagementViewModel as the tab index. On resume, a true processSignal from that shared
 * model triggers one reload. The observers use the lateinit loadService, so they expect bindEvents
 * to have run first.
 */
package norrira.com.cn.deling.ui.inhabitant

import norrira.com.cn.deling.bean.InhabitantState_Process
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
import app.room.adapter.InhabitantListAdapter
import app.ViewModelModule
import app.ui.base.BaseInflateFragment
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback
import norrira.com.cn.deling.R
import app.residents.InhabitantManagementViewModel
import app.residents.InhabitantProcessStateViewModel
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.error.ErrorHandler
import kotlinx.android.synthetic.main.inhabitant_process_fragment.*

/**
 * 流程状态
 */

class InhabitantProcessStateFragment : BaseInflateFragment(){

    // Scoped to the host activity, so sibling fragments share its tabIndex and processSignal.
    private val activityViewModel: InhabitantManagementViewModel by lazy {
        ViewModelProvider(activity!!)[InhabitantManagementViewModel::class.java]
    }

    // Scoped to this fragment and built by the factory from ViewModelModule.
    private val viewModel: InhabitantProcessStateViewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideInhabitantProcessStateFactory()).get(InhabitantProcessStateViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.inhabitant_process_fragment

    override fun loadData() {
        requestData()
    }

    override fun initView() {
        viewModel.inhabitants.observe(this, Observer {
            when(it.status) {
                // loading
                Resource.STATUS_LOADING -> {
                }

                // success
                Resource.STATUS_SUCCESS -> {
                    processStateRefreshView.isRefreshing = false
                    // The adapter was given the view model, so it reads the new list itself and
                    // only needs a full redraw here.
                    processStateRecyclerView.adapter?.notifyDataSetChanged()
                    loadService.showSuccess()
                }

                // empty
                Resource.STATUS_WARNING -> {
                    processStateRefreshView?.isRefreshing = false
                    loadService.showCallback(EmptyCallback::class.java)
                }

                // error
                Resource.STATUS_ERROR -> {
                    processStateRefreshView.isRefreshing = false
                    // Only a present throwable is shown, on the load service's screen; without
                    // one, the spinner just stops.
                    it.throwableOrNull?.run {
                        ErrorHandler.toErrorInfo(this).run {
                            ErrorHandler.show(this, loadService)
                        }
                    }
                }

                // custom message
                Resource.STATUS_CANCELLED -> {
                    // Cancelled results show their message without changing the load screen.
                    it.messageOrNull?.run {
                        showMessage(this)
                    }
                }
            }
        })

        viewModel.operationResult.observe(this, Observer {
            when(it.status) {
                // loading
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }

                // success
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                    // The data is the position of the affected row, so a value of 3 animates row 3
                    // away; the view model's list is then checked, and the empty screen appears
                    // once it has no items left.
                    it.dataOrNull?.run {
                        processStateRecyclerView.adapter?.notifyItemRemoved(this)
                        if (viewModel.inhabitants.value?.dataOrNull?.size == 0) {
                            loadService.showCallback(EmptyCallback::class.java)
                        }
                    }
                }

                // empty
                Resource.STATUS_WARNING -> {
                }

                // error
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    it.throwableOrNull?.run {
                        ErrorHandler.toErrorInfo(this).run {
                            // Operation errors go to the activity rather than the load service, so
                            // the list stays visible.
                            ErrorHandler.show(activity!!, this)
                        }
                    }
                }

                // custom message
                Resource.STATUS_CANCELLED -> {
                    dismissLoadingDialog()
                    it.messageOrNull?.run {
                        showMessage(this)
                    }
                }
            }
        })

        viewModel.inhabitantState.observe(this, Observer {
            // A null state is ignored and leaves the tab index unchanged.
            it?.run {
                activityViewModel.tabIndex.value = this
            }
        })

        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onRefresh() {
                // A null or false signal does nothing. The flag is reset before reloading so later
                // resumes do not reload again until the activity sets it to true.
                activityViewModel.processSignal.value?.run {
                    if (this) {
                        activityViewModel.processSignal.value = false
                        processStateRefreshView?.isRefreshing = true
                        requestData()
                        loadService.showSuccess()
                    }
                }
            }
        } )
    }

    private lateinit var loadService: LoadService<*>

    fun initLoadService() {
        val loadSir = LoadSir.Builder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(TimeoutCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .build()
        // Wraps the refresh view. The retry callback, run when the user taps a callback screen,
        // shows loading and requests again.
        loadService = loadSir.register(processStateRefreshView) {
            loadService.showCallback(LoadingCallback::class.java)
            requestData()
        }
    }

    fun requestData() {
        // activity!! throws if the fragment is detached when a refresh or retry fires.
        viewModel.queryInhabitants(activity!!, InhabitantState_Process)
    }

    override fun setListeners() {
    }

    override fun bindViews(view: View) {
    }

    override fun bindEvents(view: View) {
        processStateRefreshView?.setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.mThemeColor))
        processStateRefreshView?.setOnRefreshListener {
            requestData()
        }

        processStateRecyclerView?.layoutManager = LinearLayoutManager(activity)
        processStateRecyclerView?.adapter = InhabitantListAdapter(activity!!, viewModel)

        initLoadService()
    }

    companion object {

        @JvmStatic
        fun newInstance(): InhabitantProcessStateFragment {
            // No arguments are stored, so the bundle stays empty.
            val args = Bundle()
            val fragment = InhabitantProcessStateFragment()
            fragment.arguments = args
            return fragment
        }
    }




    override fun clearViewCache() {
        viewCache?.clear()
    }



    override fun getCachedView(id: Int): View? {
        // The map is created on first lookup rather than up front.
        if (viewCache == null) {
            viewCache = java.util.HashMap()
        }

        // On a miss the id is searched in the root view and stored. If the view is not created yet
        // or the id is absent, null is returned and not cached, so the search repeats next time.
        return viewCache!![id] ?: run {
            view?.run{
                findViewById<View>(id)?.run {
                    viewCache!![id] = this
                    this
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache keeps views from the destroyed hierarchy from being returned after
        // the view is recreated.
        clearViewCache()
    }
}
