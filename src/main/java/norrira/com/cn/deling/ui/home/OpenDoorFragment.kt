/*
 * Drives the door-opening page. The view model supplies the key list, door-open results,
 * advertising, area messages and status texts as LiveData, and bindEvents observes each one. Those
 * observers restyle the horizontal key list, show or rebind dialogs and toggle the host's loading
 * indicator. A door-open result goes through handleKeyResult, which posts a status text back into
 * countStateLive and saves or uploads an open-door record. A lifecycle observer fetches area
 * messages, registers a shake listener on the accelerometer, may start an automatic open, and
 * restores the keys on each resume.
 */
package norrira.com.cn.deling.ui.home

import adapter.KeyListAdapter
import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.Resource
import app.ui.base.BaseFragment
import app.ui.base.UserSessionManager
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.entity.OpenDoorRecord
import norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel
import com.dl.bluelock.bean.KeyInfo
import app.SpConstant
import app.databinding.OpenDoorPageFragmentBinding
import ui.dialog.AdvertisingDialog
import ui.dialog.AreaNoticeDialog
import kotlinx.android.synthetic.main.opendoor_page_fragment.*
import sensor.ShakeSensorListener
import app.util.DateFormatter
import app.util.EventObserver
import app.util.ToastUtils
import widget.TitleBar
import app.ViewModelModule

class OpenDoorFragment : BaseFragment() {

    /**
     * Created on first access with the factory from ViewModelModule and scoped to this fragment,
     * so it outlives the fragment's view.
     */
    val viewModel: OpenDoorViewModel by lazy { ViewModelProvider(this, ViewModelModule.instance.provideOpenDoorFactory()).get(OpenDoorViewModel::class.java) }

    lateinit var dataBinding: OpenDoorPageFragmentBinding

    override fun loadData() {
    }

    override fun bindEvents() {
        // Door-open results are handled in handleKeyResult, which may in turn post a status text
        // to countStateLive.
        viewModel.openKeyStateLive().observe(viewLifecycleOwner, EventObserver { it -> handleKeyResult(it) })
        // This observer ends with the view. The empty check uses the adapter's item count,
        // not the emitted list. An empty list gets the page background and a hidden title.
        viewModel.myKeysLive().observe(viewLifecycleOwner, Observer {
           myKeyList?.let {r->
               r.adapter?.let {
                   if (it.itemCount == 0){
                       myKeyList?.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.homePageBG))
                   keyListTitle?.visibility = View.GONE
                   }else{
                       myKeyList?.setBackgroundColor(
                           Color.WHITE)
                       keyListTitle.visibility = View.VISIBLE
                   }
                   // After restyling, the whole list is redrawn, because this observer never hands
                   // the emitted list to the adapter.
                   it.notifyDataSetChanged()
               }
           }
        })

        viewModel.advertisingStateLive().observe(this, Observer {
            if (it.status == Resource.STATUS_SUCCESS) {
                // Looking the dialog up by tag keeps repeated successes from stacking a second
                // advertising dialog; an existing one is rebound to the new data instead.
                val fragment = childFragmentManager.findFragmentByTag(ADVERTISING_TAG)
                if (fragment == null) {
                    AdvertisingDialog.newInstance(it.data).show(childFragmentManager, ADVERTISING_TAG)
                } else {
                    (fragment as? AdvertisingDialog)?.bindInfo(it.data)
                }
            }
        })


        viewModel.areaMessageStateLive().observe(viewLifecycleOwner, Observer {areaMessageResource ->
            if (areaMessageResource.status == Resource.STATUS_SUCCESS) {

                areaMessageResource.data?.let {
                    val fragment = childFragmentManager.findFragmentByTag(AREA_NOTICE_TAG)
                    if (fragment == null) {
                        AreaNoticeDialog.newInstance(it).show(childFragmentManager, AREA_NOTICE_TAG)
                    } else {
                        (fragment as? AreaNoticeDialog)?.bindMessage(areaMessageResource.data)
                    }

                    // The message is marked read on every success that carries data, whether the
                    // dialog was just shown or only rebound.
                    viewModel.markAreaMessageRead(context!!, it)
                }



            }
        })
        // Only a cancelled status is acted on here; its message, when present, goes through the
        // base fragment's showMessage.
        viewModel.unitStateLive().observe(this, Observer {
            if (it.status == Resource.STATUS_CANCELLED){
                it.messageOrNull?.let { text -> showMessage(text) }
            }
        })

        // This observer ends with the view. It also receives the tips that handleKeyResult
        // posts.
        viewModel.countStateLive().observe(viewLifecycleOwner, Observer {
            // status: 0 success, 2 loading, 4 error
            when (it.status) {
                Resource.STATUS_SUCCESS -> {
                    (activity as? HomePageActivity)?.hideLoading()
                    it.messageOrNull?.let { text ->
                        activity?.let {a->
                            ToastUtils.showToast(a, text)
                        }
                    }
                }
                Resource.STATUS_LOADING -> {
                    // The spinner is shown only while this fragment is resumed, so a loading
                    // status that arrives in the background puts up nothing, while success and
                    // cancel still hide it.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        (activity as? HomePageActivity)?.showLoading()
                    }
                }
                Resource.STATUS_CANCELLED -> {
                    (activity as? HomePageActivity)?.hideLoading()
                    it.messageOrNull?.let { text ->
                        activity?.let {a->
                            ToastUtils.showToast(a, text)
                        }
                    }
                }
            }
        })
        // The lifecycle registry brings a newly added observer up to the current state, so the
        // ON_CREATE methods still run when this is added after creation.
        lifecycle.addObserver(object : LifecycleObserver {

            /**
             * 小区内消息拉取
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun getAreaNotice() {
                viewModel.fetchAreaMessages(activity as Context)
            }
            // Built when this observer object is created, so the host activity must already be
            // attached; the same instance is registered on create and unregistered on destroy.
            private val sensorListener= ShakeSensorListener(activity!!,viewModel)
            /**
             * 注册传感器监听器
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun registerSensorListener() {
                // A null sensor manager skips registration without error.
                val sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                sensorManager?.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_GAME)
            }

            /**
             * 取消摇一摇的传感器监听器
             *
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun unRegisterSensorListener() {
                val sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                sensorManager?.unregisterListener(sensorListener)
            }

            /**
             * 自动开门
             *
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun autoOpenDoor() {
                // Runs only when the stored auto-open setting is on; the host must be a
                // BaseLoadingActivity or the cast throws.
                if (SpConstant.autoOpenDoor) {
                    viewModel.openDoorAuto(activity as app.ui.base.BaseLoadingActivity)
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun initKeyInfoList() {
                // Runs on every resume, so the keys are restored each time the page returns to the
                // foreground.
                viewModel.restoreMyKeys()
            }

        })
    }

    /**
     * Success and cancel both hide the loading indicator. Only when the result carries a key do
     * they post a status text to countStateLive, whose observer toasts it, and log the attempt for
     * the current user with the current time and the key's pid, areaid and gateid. Success saves
     * that key as the recent one and records it through recordOpenDoor. A cancel sends a failure
     * record through uploadRecord.
     */
    private fun handleKeyResult(keyInfoResource: Resource<KeyInfo>) {
        // status: 0 success, 2 loading, 4 error
        when (keyInfoResource.status) {
            Resource.STATUS_SUCCESS -> {
                (activity as? HomePageActivity)?.hideLoading()
                keyInfoResource.data?.let {

                    // Setting value directly requires the main thread; the countStateLive observer
                    // then hides loading and toasts this text.
                    viewModel.countStateLive().value = Resource.success(8, "开门成功！")
                    val user = UserSessionManager.getUser()
                    viewModel.saveRecentKey(it) // the key just opened, not the last Bluetooth one
                    viewModel.recordOpenDoor(isAutoUnConnected = false, record = OpenDoorRecord( user.userId, user.name?: "",user.phone,DateFormatter.formatNow(),it.pid,it.areaid,it.gateid,3,"开门成功",1,0,3))
                }
            }
            Resource.STATUS_CANCELLED -> {
                (activity as? HomePageActivity)?.hideLoading()
                keyInfoResource.data?.let {
                    viewModel.countStateLive().value = Resource.cancelled("网络异常，请重新开门！")
                    val user = UserSessionManager.getUser()
                    viewModel.uploadRecord(OpenDoorRecord( user.userId, user.name?: "",user.phone,DateFormatter.formatNow(),it.pid,it.areaid,it.gateid,3,"开门失败",0,0,3))
                }
            }
            Resource.STATUS_LOADING -> {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {

                    (activity as? HomePageActivity)?.showLoading()
                }
            }
        }
    }

    override fun setListeners(view: View) {
        //水平RecyclerView初始化
        myKeyList?.let {
            val manager = LinearLayoutManager(activity)
            manager.orientation = RecyclerView.HORIZONTAL
            it.layoutManager = manager
        }
        // The adapter receives the view model, and its item count is what the myKeysLive observer
        // checks for emptiness.
        myKeyList?.adapter = KeyListAdapter(activity!!, viewModel)
    }

    override fun bindViews(view: View) {
        TitleBar.TitleBarBuilder(activity, view.findViewById<View>(R.id.opendoor_layout) as ViewGroup)
            .setTitle(getString(R.string.openDoorText))
           .build()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.opendoor_page_fragment, container, false)
        dataBinding.setViewModel(viewModel)
        // The host must be a BaseLoadingActivity or null; any other activity makes this cast
        // throw.
        dataBinding.setHandler(activity as app.ui.base.BaseLoadingActivity?)
        return dataBinding.root
    }


    companion object {
        /**
         * These tags identify the dialogs in childFragmentManager, so the observers can find an
         * open dialog and rebind it.
         */
        const val AREA_NOTICE_TAG = "AreaNoticeTAG"
        const val ADVERTISING_TAG = "AdvertisingTAG"

        @JvmStatic
        fun newInstance(): OpenDoorFragment {
            // The arguments bundle is empty, and nothing in this class reads from it.
            val bundle = Bundle()
            val openDoorFragment = OpenDoorFragment()
            openDoorFragment.arguments = bundle
            return openDoorFragment
        }
    }
}
