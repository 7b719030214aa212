/*
 * Shows a list of rooms loaded by RoomKeyViewModel, with pull-to-refresh and a LoadSir status
 * layer over the refresh view. initIntent sets the layout that initView and initListener then look
 * up. initListener also wires the adapter and registers the status layer, initObserver starts the
 * fetch, and initData reacts to roomList and operationResult. The adapter holds the same view
 * model, so each result only triggers notifyDataSetChanged and a switch between loading, empty,
 * error and content pages.
 */
package norrira.com.cn.deling.ui.room

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ViewModelModule
import app.api.Resource
import app.items.RoomKeyViewModel
import app.room.list.RoomInfoAdapter
import app.ui.base.BaseLoadingActivity
import app.util.StatusBarUtils
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.room_infolist_activity.*
import app.error.ErrorHandler
import widget.TitleBar
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback

class MyRoomActivity : BaseLoadingActivity() {
    /**
     * Created on first use with the ViewModelModule factory, and ViewModelProvider keeps one
     * instance per activity, so the adapter and the observers share it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideRoomKeyFactory())
            .get(RoomKeyViewModel::class.java)
    }

    /**
     * Assigned in initLoadService; any roomList result handled before that would throw
     * UninitializedPropertyAccessException here.
     */
    private lateinit var loadService: LoadService<*>

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // Needs the layout from initIntent already set; otherwise findViewById returns null and
        // the cast throws.
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.room_infolist_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.myRoomText))
            .setTitleColor(android.R.color.white)
            .setLeftText("")
            .build()
    }

    override fun initListener() {
        myRoomRefreshView?.setColorSchemeColors(ContextCompat.getColor(this, R.color.mThemeColor))
        // Refetches without the loading page; the success, error and empty branches in initData
        // turn the spinner off again.
        myRoomRefreshView?.setOnRefreshListener {
            viewModel.loadRooms(this)
        }
        myRoomRecyclerView?.layoutManager = LinearLayoutManager(this)
        // The adapter is given the view model rather than a list, so the observer only has to tell
        // it that data changed.
        myRoomRecyclerView?.adapter = RoomInfoAdapter(this, viewModel)
        initLoadService()
    }

    override fun initIntent() {
        setContentView(R.layout.room_infolist_activity)
    }
    fun initLoadService() {
        val loadSir = LoadSir.Builder()
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(TimeoutCallback())
                .setDefaultCallback(LoadingCallback::class.java)
                .build()
        // register lays the status layer over the refresh view and shows the default
        // LoadingCallback at once; the lambda is the reload listener, where this is still the
        // activity.
        loadService = loadSir.register(myRoomRefreshView) {
            loadService.showCallback(LoadingCallback::class.java)
            viewModel.loadRooms(this)
        }
    }

    override fun initObserver() {
        viewModel.loadRooms(this)
    }

    override fun initData() {
        // Inside this anonymous object, this is the Observer, so the activity is named as
        // this@MyRoomActivity.
        viewModel.roomList.observe(this, object : Observer<Resource<ArrayList<RoomInfo>>> {
            override fun onChanged(it: Resource<ArrayList<RoomInfo>>) {
                when (it.status) {
                    // success
                    Resource.STATUS_SUCCESS -> {
                        myRoomRefreshView?.isRefreshing = false
                        myRoomRecyclerView?.adapter?.notifyDataSetChanged()
                        // Content is shown first and the empty page put over it only when needed,
                        // so an empty list ends on EmptyCallback while, say, three rooms stay on
                        // the content.
                        loadService.showSuccess()
                        // The view model posts a reply without rooms as a success with no data.
                        if (it.dataOrNull.isNullOrEmpty())
                            loadService.showCallback(EmptyCallback::class.java)
                    }
                    // error
                    Resource.STATUS_ERROR -> {
                        myRoomRefreshView?.isRefreshing = false
                        // A failure without a throwable only stops the spinner and leaves the
                        // current page in place.
                        it.throwableOrNull?.let {
                            val error = ErrorHandler.toErrorInfo(it)
                            ErrorHandler.show(error, loadService)
                            ErrorHandler.show(this@MyRoomActivity, error)
                        }
                    }
                    // empty
                    Resource.STATUS_WARNING -> {
                        myRoomRefreshView?.isRefreshing = false
                        myRoomRecyclerView?.adapter?.notifyDataSetChanged()
                        loadService.showCallback(EmptyCallback::class.java)
                    }
                    // message
                    Resource.STATUS_CANCELLED -> {
                        // Only shows the text; neither the spinner nor the status layer changes
                        // here, and statuses not listed, such as STATUS_LOADING, are ignored.
                        it.messageOrNull?.let { showMessage(it) }
                    }
                }
            }
        })
        // Only failures and messages from operationResult reach the user; a success here neither
        // reloads nor redraws the list.
        viewModel.operationResult.observe(this, object : Observer<Resource<Unit>> {
            override fun onChanged(it: Resource<Unit>) {
                when (it.status) {
                    // error
                    Resource.STATUS_ERROR -> {
                        it.throwableOrNull?.let {
                            val error = ErrorHandler.toErrorInfo(it)
                            ErrorHandler.show(this@MyRoomActivity, error)
                        }
                    }
                    // message
                    Resource.STATUS_CANCELLED -> {
                        it.messageOrNull?.let { showMessage(it) }
                    }
                }
            }
        })
    }

    override fun initOther() {

    }

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MyRoomActivity::class.java)
            return intent
        }

        /** The My page reaches this screen as MyRoomActivity.launcher.navigate. */
        val launcher: Companion
            get() = this

        /**
         * Returns the same intent as createIntent; nothing is started here.
         */
        fun navigate(context: Context) = createIntent(context)
    }
}
