/*
 * Shows the list of rooms loaded through InhabitantRoomViewModel, with a themed title bar,
 * pull-to-refresh and LoadSir status pages. initIntent sets the content view that every
 * findViewById in the other hooks depends on. initListener wires the RecyclerView, the refresh
 * layout and loadService; initObserver starts loadRooms; initData observes rooms and maps each
 * status to the dialog, spinner, adapter and status page. loadService is a lateinit, so the rooms
 * observer must not receive a status that uses it before initLoadService has run.
 */
package norrira.com.cn.deling.ui.inhabitant

import app.api.Resource
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.room.adapter.RoomListAdapter
import app.error.ErrorHandler
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomInfo
import app.residents.InhabitantRoomViewModel
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.ViewModelModule
import android.view.View
import androidx.lifecycle.ViewModelProvider
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback
import app.util.StatusBarUtils
import widget.TitleBar

/**
 * 住户户信息页面
 */
class InhabitantRoomActivity : BaseLoadingActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, InhabitantRoomActivity::class.java)
        /**
         * An alias of createIntent; both build an explicit Intent with no extras.
         */
        fun newIntent(context: Context): Intent = createIntent(context)
    }

    private val viewModel by lazy {
        // Activity-scoped and built through the module's factory; the same instance is handed to
        // the adapter.
        ViewModelProvider(this, ViewModelModule.instance.provideInhabitantRoomFactory()).get(InhabitantRoomViewModel::class.java)
    }

    private lateinit var loadService: LoadService<*>

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // Builds the title bar into the inhabitant_infolist_layout container, so the content view
        // must already be set; the right text is empty.
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.inhabitant_infolist_layout) as ViewGroup)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.roomListText))
                .setTitleColor(android.R.color.white)
                .setRightText("")
                .build()
    }

    override fun initListener() {
        findViewById<SwipeRefreshLayout>(R.id.myRoomRefreshView)
                .setColorSchemeColors(ContextCompat.getColor(this, R.color.mThemeColor))
        // Pull-to-refresh reloads the whole room list; the spinner is stopped by the rooms
        // observer.
        findViewById<SwipeRefreshLayout>(R.id.myRoomRefreshView).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // 重新请求数据列表
                viewModel.loadRooms(this@InhabitantRoomActivity)
            }

        })
        findViewById<RecyclerView>(R.id.myRoomRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.myRoomRecyclerView).adapter = RoomListAdapter(this, viewModel)
        // Registered after the adapter is set, so the LoadSir wrapper surrounds a fully wired
        // list.
        initLoadService()
    }

    override fun initIntent() {
        // Must run before any findViewById in the other hooks, or those lookups fail.
        setContentView(R.layout.inhabitant_infolist_activity)
    }

    fun initLoadService() {
        val builder = LoadSir.Builder()
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(TimeoutCallback())
                .setDefaultCallback(LoadingCallback::class.java)
        // Tapping a status page switches to the loading page and reloads the rooms.
        loadService = builder.build().register(findViewById<SwipeRefreshLayout>(R.id.myRoomRefreshView),
                Callback.OnReloadListener {
                    // 展示正在加载状态页面
                    loadService.showCallback(LoadingCallback::class.java)
                    viewModel.loadRooms(this@InhabitantRoomActivity)
                })
    }

    override fun initObserver() {

        // Loading may start here even if the observer in initData is attached later: LiveData
        // hands its latest value to a new observer.
        viewModel.loadRooms(this)

    }

    override fun initData() {
        viewModel.rooms.observe(this, Observer {
            when(it.status) {
                // loading
                Resource.STATUS_LOADING -> {
                    // The dialog shows whether the load came from startup, pull-to-refresh or a
                    // reload tap.
                    showLoadingDialog()
                }
                // success
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                    findViewById<SwipeRefreshLayout>(R.id.myRoomRefreshView).isRefreshing = false
                    findViewById<RecyclerView>(R.id.myRoomRecyclerView).adapter?.notifyDataSetChanged()
                    loadService.showSuccess()
                }
                // error
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    findViewById<SwipeRefreshLayout>(R.id.myRoomRefreshView).isRefreshing = false
                    it.throwableOrNull?.let { t ->
                        val err = ErrorHandler.toErrorInfo(t)
                        // An error is shown on both the status page and the activity-level
                        // handler.
                        ErrorHandler.show(err, loadService)
                        ErrorHandler.show(this@InhabitantRoomActivity, err)
                    }
                }
                // message
                Resource.STATUS_CANCELLED -> {
                    // A cancelled status only shows the message.
                    it.messageOrNull?.let { m ->
                        showMessage(m)
                    }
                }
                // no data
                Resource.STATUS_WARNING -> {
                    dismissLoadingDialog()
                    findViewById<SwipeRefreshLayout>(R.id.myRoomRefreshView).isRefreshing = false
                    // The adapter is notified before the empty page is shown, so rows from an
                    // earlier load are cleared.
                    findViewById<RecyclerView>(R.id.myRoomRecyclerView).adapter?.notifyDataSetChanged()
                    loadService.showCallback(EmptyCallback::class.java)
                }
            }
        })
    }
    override fun initOther() {

    }
}
