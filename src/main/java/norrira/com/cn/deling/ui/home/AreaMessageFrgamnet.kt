/*
 * Shows a paged list of area messages from an AreaMessageViewModel in a binding-driven list,
 * wrapped in a LoadSir status layout that switches between content, loading, error and empty
 * views. createView inflates the binding and creates the adapter, setListeners registers the
 * LoadService around the binding's refresh layout, and bindEvents connects view model streams to
 * the adapter, the status layout and toasts. dataBinding must exist before initLoadService runs,
 * and loadService must be registered before any page state arrives. The first page is requested
 * again on every resume and from the error view's reload action.
 */
package norrira.com.cn.deling.ui.home

import app.api.Resource
import adapters.AreaMessageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback
import norrira.com.cn.deling.R
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.databinding.AreaMessageFragmentBinding
import app.ViewModelModule
import app.error.ErrorHandler
import ads.AreaMessageViewModel
import widget.TitleBar

class AreaMessageFrgamnet : BaseFragment() {

    private lateinit var loadService: LoadService<*>
    private lateinit var dataBinding: AreaMessageFragmentBinding
    private lateinit var mAdapter: AreaMessageAdapter

    override fun bindEvents() {
        // The paged list is built once per bindEvents call and each new snapshot is handed to the
        // adapter, which diffs it against the current list.
        viewModel.createPagedList(activity!!).observe(this, Observer {
            mAdapter.submitList(it)
        })

        // status codes: 0 loaded, 1 failed, 3 empty, 4 message
        viewModel.pageState.observe(this, Observer { resource ->
            when (resource.status) {
                Resource.STATUS_SUCCESS -> {
                    // Every terminal state except a cancelled message stops the swipe-refresh
                    // spinner, so a pull-to-refresh never stays spinning after a result.
                    dataBinding.refreshLayout?.isRefreshing = false
                    dataBinding.adapter?.notifyDataSetChanged()
                    loadService.showSuccess()
                }
                Resource.STATUS_ERROR -> {
                    dataBinding.refreshLayout?.isRefreshing = false
                    // A failure without a throwable changes nothing but the spinner; with one, the
                    // converted error is shown both as a status page and as a message on the
                    // activity.
                    resource.throwableOrNull?.let {
                        ErrorHandler.toErrorInfo(it).let {
                            ErrorHandler.show(it, loadService)
                            ErrorHandler.show(activity!!, it)
                        }
                    }
                }
                Resource.STATUS_WARNING -> {
                    dataBinding.refreshLayout?.isRefreshing = false
                    // A warning status is rendered as the empty page rather than as an error.
                    loadService.showCallback(EmptyCallback::class.java)
                }
                Resource.STATUS_CANCELLED -> {
                    resource.messageOrNull?.let { showMessage(it) }
                }
                else -> {
                }
            }
        })

        // Action results only surface their message text; success and failure of an action leave
        // the list and status layout untouched.
        viewModel.actionState.observe(this, Observer { resource ->
            when (resource.status) {
                Resource.STATUS_CANCELLED -> {
                    resource.messageOrNull?.let { showMessage(it) }
                }
                else -> {
                }
            }
        })

        // reload the first page whenever the fragment resumes
        lifecycle.addObserver(object : LifecycleObserver {

            @Suppress("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun requestMessageList() {
                // Inside the home pager only the visible page is resumed, so this reload runs each
                // time the user switches back to this tab.
                viewModel.loadFirstPage(activity!!)
            }
        })

    }

    override fun bindViews(view: View) {

        // The cast throws if area_message_layout is not a ViewGroup, since the title bar is built
        // inside that container.
        val toolBarLayout = view.findViewById<View>(R.id.area_message_layout) as ViewGroup
        TitleBar.TitleBarBuilder(activity, toolBarLayout)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.messageText))
                .setTitleColor(android.R.color.white)
                .build()

    }

    override fun loadData() {
    }

    /**
     * Created on first use, in createView when it is bound as presenter, and scoped to this
     * fragment, so it survives view recreation.
     */
    private val viewModel: AreaMessageViewModel by lazy {
        ViewModelProvider(
                this,
                ViewModelModule.instance.provideAreaMessageFactory()).get(AreaMessageViewModel::class.java)
    }


    /**
     * SuccessCallback is the default, so the wrapped content is visible until a state change picks
     * another callback.
     */
    private fun initLoadService() {

        //构建LoadService
        val loadSir = LoadSir.Builder()
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(TimeoutCallback())
                .setDefaultCallback(SuccessCallback::class.java)
                .build()

        // Registering replaces refreshLayout in its parent with LoadSir's container; onReload
        // fires when the user taps a callback view that supports reload.
        loadService = loadSir.register(dataBinding.refreshLayout, object : Callback.OnReloadListener {
            override fun onReload(v: View?) {
                // The loading view is shown first so the user sees progress until pageState
                // reports the reload's outcome.
                loadService.showCallback(LoadingCallback::class.java)
                viewModel.loadFirstPage(activity!!)
            }
        })

    }

    override fun setListeners(view: View) {
        initLoadService()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.area_message_fragment, container, false)
        dataBinding.colorRes = R.color.mThemeColor
        dataBinding.presenter = viewModel
        dataBinding.context = activity
        dataBinding.layoutManager = LinearLayoutManager(activity)
        // The adapter receives the view model so item views can call back into it, and it is also
        // set on the binding so the layout attaches it to the list.
        mAdapter = AreaMessageAdapter(viewModel)
        dataBinding.adapter = mAdapter

        return dataBinding.root
    }


    companion object {
        @JvmStatic
        fun newInstance(): AreaMessageFrgamnet {
            // No arguments are passed; the empty bundle only makes arguments non-null.
            val args = Bundle()
            val fragment = AreaMessageFrgamnet()
            fragment.arguments = args
            return fragment
        }
    }

}
