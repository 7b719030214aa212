/*
 * Lists room records from RoomApplyRecordViewModel, which ApplyRecordAdapter reads from the same
 * view model. The layout is set in initIntent, and the title bar is built in initView. The refresh
 * view, adapter and LoadSir layer are wired in initListener, the first fetch runs in initObserver,
 * and roomList is handled in initData. A swipe, a LoadSir reload or an OK result for REQUEST_CODE
 * calls loadRooms again, and each success, error or empty result turns the spinner off.
 */
package norrira.com.cn.deling.ui.room

import android.app.Activity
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
import app.items.RoomApplyRecordViewModel
import app.room.list.ApplyRecordAdapter
import app.ui.base.BaseLoadingActivity
import app.util.StatusBarUtils
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomInfo
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import kotlinx.android.synthetic.main.room_applyrecord_activity.*
import app.error.ErrorHandler
import widget.TitleBar
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import callback.TimeoutCallback

class RoomApplyRecordActivity : BaseLoadingActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this,ViewModelModule.instance.provideRoomApplyRecordFactory())
                .get(RoomApplyRecordViewModel::class.java)
    }

    /**
     * Set by initLoadService; reading it in the roomList observer before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadService: LoadService<*>

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.mThemeColor))
        // findViewById only finds property_applyrecord_layout once initIntent has set the layout;
        // a null result makes the cast throw.
        TitleBar.TitleBarBuilder(this,findViewById<View>(R.id.property_applyrecord_layout) as ViewGroup)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.applyRecordText))
                .setTitleColor(android.R.color.white)
                .setLeftText("")
                .build()
    }

    override fun initListener() {
        applyRecordRefreshLayout?.setColorSchemeColors(ContextCompat.getColor(this,R.color.mThemeColor))
        applyRecordRefreshLayout?.setOnRefreshListener {
            viewModel.loadRooms(this)
        }
        applyRecordRecyclerView?.layoutManager = LinearLayoutManager(this)
        // Built with the view model so it reads the list there; the observer only tells it to
        // redraw.
        applyRecordRecyclerView?.adapter = ApplyRecordAdapter(this,viewModel)
        initLoadService()
    }
    override fun initIntent() {
        setContentView(R.layout.room_applyrecord_activity)
    }

    fun initLoadService() {
        val loadSir = LoadSir.Builder()
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .addCallback(TimeoutCallback())
                .setDefaultCallback(LoadingCallback::class.java)
                .build()
        // LoadSir wraps the refresh layout and starts on LoadingCallback; the lambda runs on
        // reload, shows loading and fetches again.
        loadService = loadSir.register(applyRecordRefreshLayout) {
            loadService.showCallback(LoadingCallback::class.java)
            viewModel.loadRooms(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled or failed child result is dropped before the request code is checked.
        if(resultCode != Activity.RESULT_OK){
            return
        }
        // Example: RESULT_OK with request 17 turns the spinner on and reloads, and the observer
        // turns it off again; RESULT_OK with any other code does nothing.
        if(requestCode == REQUEST_CODE){
            applyRecordRefreshLayout?.isRefreshing = true
            viewModel.loadRooms(this)
        }
    }

    override fun initObserver() {
        viewModel.loadRooms(this)
    }

    override fun initData() {
        // Anonymous Observer, so the activity must be written as this@RoomApplyRecordActivity in
        // the error branch.
        viewModel.roomList.observe(this, object : Observer<Resource<ArrayList<RoomInfo>>> {
            override fun onChanged(it: Resource<ArrayList<RoomInfo>>) {
                when (it.status) {
                    // success
                    Resource.STATUS_SUCCESS -> {
                        applyRecordRefreshLayout.isRefreshing = false
                        applyRecordRecyclerView?.adapter?.notifyDataSetChanged()
                        // Content is shown first so that an empty list ends on EmptyCallback,
                        // while a list of, say, two records stays on the content.
                        loadService.showSuccess()
                        // The view model posts a reply without records as a success with no data.
                        if (it.dataOrNull.isNullOrEmpty())
                            loadService.showCallback(EmptyCallback::class.java)
                    }
                    // error
                    Resource.STATUS_ERROR -> {
                        applyRecordRefreshLayout.isRefreshing = false
                        // The error goes to both the status layer and the activity; a result
                        // without a throwable only stops the spinner.
                        it.throwableOrNull?.let {
                            val error = ErrorHandler.toErrorInfo(it)
                            ErrorHandler.show(error, loadService)
                            ErrorHandler.show(this@RoomApplyRecordActivity, error)
                        }
                    }
                    // empty
                    Resource.STATUS_WARNING -> {
                        applyRecordRefreshLayout.isRefreshing = false
                        applyRecordRecyclerView?.adapter?.notifyDataSetChanged()
                        loadService.showCallback(EmptyCallback::class.java)
                    }
                    // message
                    Resource.STATUS_CANCELLED -> {
                        // Only shows the text; spinner and status layer stay as they are, and
                        // unlisted statuses such as STATUS_LOADING are ignored.
                        it.messageOrNull?.let { showMessage(it) }
                    }
                }
            }
        })
    }

    override fun initOther() {

    }

    companion object {
        var REQUEST_CODE = 17
        /**
         * Returns the code that onActivityResult compares against.
         */
        fun getRequestCode(): Int {
            return REQUEST_CODE
        }
        fun createIntent(context: Context): Intent {
            val intent = Intent(context,RoomApplyRecordActivity::class.java)
            return intent
        }
    }
}
