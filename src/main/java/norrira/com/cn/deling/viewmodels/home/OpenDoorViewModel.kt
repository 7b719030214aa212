/*
 * Holds the state for the door-opening screen and drives two ways of opening a door: a network
 * request for keys that `BluetoothLocationChecker.isKeyInfoValid` accepts, and the shared
 * `OpenDoorUtil` instance for everything else. The key list comes from the server in `loadMyKeys`,
 * is cached as Gson JSON in `SpConstant.KeyInfos`, and can be restored offline with
 * `restoreMyKeys`. After a successful open, `recordOpenDoor` uploads the record (or stores it
 * locally when offline or on failure), fetches an advertisement for the record's pid, and saves
 * the key as recently used. Results reach the UI through LiveData and data-binding observables,
 * and a login-expired code posts to `unitState` and opens the login page.
 */
package norrira.com.cn.deling.viewmodels.home

import norrira.com.cn.deling.data.db.entity.PushType_ALL
import norrira.com.cn.deling.data.db.entity.MessageType_Area
import norrira.com.cn.deling.data.db.entity.MessageState_Readed
import norrira.com.cn.deling.bean.ADState_Effectiveing
import norrira.com.cn.deling.bean.ADLocation_ALL
import norrira.com.cn.deling.bean.ADLocation_OpenDoor
import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.SpConstant
import norrira.com.cn.deling.data.db.AppDatabase
import app.ui.base.BaseLoadingActivity
import callback.OpenDoorCallback
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.AdvertisingInfo
import norrira.com.cn.deling.data.db.entity.AreaMessage
import norrira.com.cn.deling.data.db.entity.OpenDoorRecord
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo
import norrira.com.cn.deling.http.callback.NetworkObserver
import norrira.com.cn.deling.ui.room.RoomCertificationActivity
import com.dl.bluelock.OpenDoorUtil
import com.dl.bluelock.bean.KeyInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.api.ApiConfig
import app.api.Resource
import app.api.RetrofitHolder
import app.error.ErrorHandler
import app.error.NetworkErrorType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.launch.launchWithErrorHandler
import app.launch.launchRequest
import api.AdvertisingApi
import api.AreaMessageApi
import api.AreaMessageRepository
import api.KeyRepository
import api.OpenDoorRecordRepository
import api.RecentKeyRepository
import app.ui.base.UserSessionManager
import app.util.AppLog
import app.util.BluetoothLocationChecker
import app.util.Event
import ads.keyInfoProperty

class OpenDoorViewModel(
    private val keyRepository: KeyRepository,
    private val openDoorRecordRepository: OpenDoorRecordRepository,
    private val advertisingApi: AdvertisingApi,
    private val areaMessageApi: AreaMessageApi,
    private val areaMessageRepository: AreaMessageRepository,
) : ViewModel() {

    /**
     * Built directly from the application context and database instead of being passed in through
     * the constructor like the other repositories.
     */
    private val recentKeyRepository: RecentKeyRepository = RecentKeyRepository.getInstance(AppDatabase.getDatabase(DLApplication.mContext).getRecentKeyInfoDao())

    /** 最近使用的钥匙 */
    private val recentKeys = recentKeyRepository.getRecentKeysLive()

    /** 当前用户最近使用的钥匙 */
    val myKeys: LiveData<List<KeyInfo>> = recentKeys.map { list ->
        list.asSequence()
            .filter { it.userId == SpConstant.UserId }
            .map(keyInfoProperty)
            .toList()
    }

    // 1: 开门
    private val openKeyState = MutableLiveData<Event<Resource<KeyInfo>>>()
    /**
     * Read-only view of `openKeyState`, so only this class can post door-opening results.
     */
    val openKeyStateLiveData: LiveData<Event<Resource<KeyInfo>>> = openKeyState

    /**
     * 蓝牙开门工具
     */
    private val doorUtil = OpenDoorUtil.getInstance(DLApplication.mContext)

    // 2: 开门统计
    private val countState = MutableLiveData<Resource<Int>>()
    // 3: 开门广告
    private val advertisingState = MutableLiveData<Resource<AdvertisingInfo>>()
    // 4: 区域消息
    private val areaMessageState = MutableLiveData<Resource<AreaMessage>>()
    // 5: 登录失效提示
    private val unitState = MutableLiveData<Resource<Unit>>()

    /** 是否有门禁 */
    private val hasMyKeys = ObservableBoolean().apply { set(true) }
    /**
     * Passing `hasMyKeys` as a dependency makes this field notify its bindings whenever
     * `hasMyKeys` changes. `get` is computed on every read: true gives GONE and false gives
     * VISIBLE, so the empty-state view shows only when there are no keys.
     */
    private val emptyVisibility = object : ObservableInt(hasMyKeys) {
        override fun get(): Int = if (hasMyKeys.get()) View.GONE else View.VISIBLE
    }

    /**
     * These accessors read live values from `doorUtil` on each call rather than caching them, so
     * they reflect the most recent open attempt.
     */
    fun openDoorKeyInfo(): KeyInfo? = doorUtil.openDoorKeyInfo
    fun openDoorType(): Int = doorUtil.openDoorType

    /**
     * Falls back to 0 when `doorUtil` has no current key.
     */
    fun openAreaId(): Int = doorUtil.openDoorKeyInfo?.areaid ?: 0
    fun openGateId(): Int = doorUtil.openDoorKeyInfo?.gateid ?: 0

    fun rssi(): Int = doorUtil.mRssi
    fun openPid(): String = doorUtil.openPid
    fun openMode(): Int = doorUtil.mOpenMode

    fun openKeyStateLive(): LiveData<Event<Resource<KeyInfo>>> = openKeyStateLiveData
    fun areaMessageStateLive(): MutableLiveData<Resource<AreaMessage>> = areaMessageState
    fun advertisingStateLive(): MutableLiveData<Resource<AdvertisingInfo>> = advertisingState
    fun unitStateLive(): MutableLiveData<Resource<Unit>> = unitState
    fun countStateLive(): MutableLiveData<Resource<Int>> = countState
    fun myKeysLive(): LiveData<List<KeyInfo>> = myKeys
    fun hasMyKeysState(): ObservableBoolean = hasMyKeys
    fun emptyVisibilityState(): ObservableInt = emptyVisibility

    /**
     * Must stay below the `doorUtil` declaration, because Kotlin runs property initializers and
     * init blocks in source order. The callback is given this ViewModel so door-utility events can
     * reach it.
     */
    init {
        doorUtil.setOpenDoorCallBack(OpenDoorCallback(this))
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the shared door utility when the ViewModel is cleared. `viewModelScope` work,
        // such as the delayed auto-open, is cancelled at the same point.
        doorUtil.onDestroy()
    }

    /** 从本地缓存恢复我的钥匙 */
    fun restoreMyKeys() {
        val keys = SpConstant.KeyInfos
        // `loadMyKeys` writes an empty string when the server returns no keys, so this branch
        // reproduces that empty state offline and sets the empty-view flag to match.
        if (keys != "") {
            val keyInfos =
                Gson().fromJson<ArrayList<KeyInfo>>(keys, object : TypeToken<ArrayList<KeyInfo>>() {}.type)
            doorUtil.setMyKeys(keyInfos)
            hasMyKeys.set(true)

        } else {
            hasMyKeys.set(false)
            doorUtil.setMyKeys(arrayListOf())
        }
    }

    /**
     * 开门记录
     */
    fun recordOpenDoor(record: OpenDoorRecord, isAutoUnConnected: Boolean = true) {
        // Steps run in this order: request an advertisement for the opened pid, then upload or
        // store the record, then optionally save the current key as recent. The upload and the
        // advertisement are launched asynchronously and do not wait for each other.
        fetchAdvertising(record.pid)
        uploadOrSaveRecord(record)

        if (isAutoUnConnected) saveCurrentKey()
        // Counted on top of the local save in `uploadOrSaveRecord`, so every offline open adds one
        // to the counter.
        if (!NetworkObserver.isConnected) {
            SpConstant.OfflineOpenDoorCount++
        }

    }

    /**
     * Same upload-or-store path as `recordOpenDoor`, but without the advertisement fetch, the
     * recent-key save or the offline counter.
     */
    fun uploadRecord(record: OpenDoorRecord) {
        uploadOrSaveRecord(record)
    }

    fun loadMyKeys(isReLoad: Boolean) {
        launchRequest(
            request = {
                val user = UserSessionManager.getUser()
                val paramMap = mapOf("userId" to user.userId, "phone" to user.phone)
                val jsonString = ApiConfig.buildRequestJson(paramMap)
                keyRepository.getKeys(jsonString)
            },
            onSuccess = { response ->
                when (response.returncode) {
                    // 成功
                    200200 -> {
                        val list = response.body
                        // A null or empty body clears both the door utility's key list and the
                        // JSON cache. A non-empty body replaces both, and the cache is later read
                        // by `restoreMyKeys`.
                        if (list.isNullOrEmpty()) {
                            hasMyKeys.set(false)
                            doorUtil.setMyKeys(arrayListOf())
                            SpConstant.KeyInfos = ""
                        } else {
                            doorUtil.setMyKeys(list)
                            hasMyKeys.set(true)
                            SpConstant.KeyInfos = Gson().toJson(list)
                        }
                    }

                    // 登录失效
                    200501 -> {
                        unitState.value = Resource.cancelled(response.returnmessage)
                        DLApplication.startLoginPage(DLApplication.mContext)
                    }


                    else -> {
                        throw Exception("")
                    }
                }
            },
            onError = {
                if (ErrorHandler.toErrorInfo(it).code == NetworkErrorType.NETWORK_ERROR.code) {
                    // Retries only on a network error and at most once: `loadMyKeys(true)` may
                    // call `loadMyKeys(false)`, whose own failure stops there. Other errors are
                    // ignored.
                    if (isReLoad) {
                        loadMyKeys(false)
                    }
                }
            })
    }


    /** 用指定钥匙开门：支持网络开门的走网络，否则走蓝牙 */
    fun openDoorByInfo(context: BaseLoadingActivity, info: KeyInfo) {
        // Network path: emits loading, then success only when `result.result` is 0. Any other
        // result, or any request error, emits cancelled carrying the same key, so the observer
        // still knows which key was tried.
        if (BluetoothLocationChecker.isKeyInfoValid(info)) {
            val pid = info.pid
            val lockId = info.getOpenDoorLockId(1)
            launchRequest(
                request = {
                    keyRepository.openDoorByNetwork(pid, lockId)
                },
                onStart = {
                    openKeyState.value = Event(Resource.loading())
                },
                onSuccess = { result ->
                    if (result.result == 0) {
                        openKeyState.value = Event(Resource.success(info))
                    } else {
                        openKeyState.value = Event(Resource.cancelled("", info))
                    }
                },
                onError = {
                    openKeyState.value = Event(Resource.cancelled("", info))
                })
        } else {
            // Bluetooth path: returns silently if the check fails, and this method posts nothing
            // to `openKeyState` on either outcome.
            if (!BluetoothLocationChecker.checkBluetoothReady(context, this@OpenDoorViewModel)) {
                return
            }

            this@OpenDoorViewModel.doorUtil.openTheDoorByList(info)
        }

    }

    /** 认证页面 跳转*/
    fun openCertification(context: BaseLoadingActivity) {
        context.startActivity(RoomCertificationActivity.newIntent(context))
    }

    /** 自动开门 */
    fun openDoorAuto(context: BaseLoadingActivity) {
        if (!BluetoothLocationChecker.checkBluetoothReady(context, this@OpenDoorViewModel)) {
            return
        }
        // The 300 ms delay runs in `viewModelScope`, so the auto-open is skipped if the ViewModel
        // is cleared before it fires.
        viewModelScope.launch {
            delay(300)
            doorUtil.openTheDoorByAuto()
        }
    }

    /** 手动开门 */
    fun openDoorByClick(context: BaseLoadingActivity) {
        if (!BluetoothLocationChecker.checkBluetoothReady(context, this@OpenDoorViewModel)) {
            return
        }
        doorUtil.openTheDoorByClick()
    }

    private fun uploadOrSaveRecord(record: OpenDoorRecord) {
        // Online: upload the record, with every non-string field converted to a string. Any
        // request error stores the record locally instead. Offline: store it locally straight
        // away. A response with a code other than 200200 is not stored.
        if (NetworkObserver.isConnected) {

            launchRequest(
                request = {
                    val paramMap = mapOf(
                        "userid" to record.userid.toString(),
                        "name" to record.name,
                        "phone" to record.phone,
                        "opentime" to record.opentime,
                        "pid" to record.pid,
                        "areaid" to record.areaid.toString(),
                        "gateid" to record.gateid.toString(),
                        "mode" to record.mode.toString(),
                        "msg" to record.msg,
                        "state" to record.state.toString(),
                        "rssi" to record.rssi.toString(),
                        "type" to record.type.toString()
                    )
                    val jsonString = ApiConfig.buildRequestJson(paramMap)
                    keyRepository.uploadOpenLog(jsonString)
                },
                onSuccess = { response ->
                    when (response.returncode) {
                        200200 -> {
                            AppLog.debug(
                                RetrofitHolder.tag,
                                "开门记录上传成功"
                            )
                        }
                    }
                },
                onError = {
                    // 上传失败时存到本地
                    launchWithErrorHandler(action = {
                        openDoorRecordRepository.addRecord(record)
                    })
                })
        } else {
            launchWithErrorHandler(action = {
                openDoorRecordRepository.addRecord(record)
            })
        }
    }

    /** 标记区域信息已经显示过 */
    fun markAreaMessageRead(context: Context, message: AreaMessage) {
        launchRequest(
            request = {
                val paramMap = mapOf(
                    "userid" to SpConstant.UserId,
                    "noticeid" to message.id,
                )
                val jsonString = ApiConfig.buildRequestJson(paramMap)
                areaMessageApi.confirmAreaMessage(jsonString)
            },
            onSuccess = { response ->
                when (response.returncode) {
                    200200 -> {
                        // Only a confirmed response changes the message locally. It is marked read
                        // and given a key before being saved. For area messages the key is the id
                        // followed directly by `areaids` with no separator, e.g. id 5 and areaids
                        // "7" give "57"; other types use the id alone.
                        message.read = MessageState_Readed
                        // keyed as the message list keys it (AreaMessageViewModel.appendPage)
                        message.messageId = if (message.type == MessageType_Area) "${message.id}${message.areaids}" else "${message.id}"
                        launchWithErrorHandler(action = {
                            areaMessageRepository.add(message)
                        })
                    }

                    // Uses the caller's context to open the login page, whereas `loadMyKeys` uses
                    // `DLApplication.mContext`.
                    200501 -> {
                        unitState.value = Resource.cancelled(response.returnmessage)
                        DLApplication.startLoginPage(context)
                    }
                }
            },
            onError = {})
    }

    /** 获取广告信息 */
    private fun fetchAdvertising(data: String) {

        launchRequest(
            request = {
                val paramMap = mapOf("userid" to SpConstant.UserId, "pid" to data)
                val jsonString = ApiConfig.buildRequestJson(paramMap)
                advertisingApi.getAdvertising(jsonString)
            },
            onSuccess = { response ->
                if (response.returncode == 200200) {
                    // A null body ends the handler without posting, so observers keep whatever
                    // advertisement they last received.
                    val body = response.body ?: return@launchRequest
                    // Posts only when the advertisement's location is the open-door screen or all
                    // locations, and its state is `ADState_Effectiveing`. Any other combination is
                    // dropped.
                    if (body.location == ADLocation_OpenDoor || body.location == ADLocation_ALL) {
                        if (body.state == ADState_Effectiveing)
                            advertisingState.value = Resource.success(body)
                    }
                }
            },
            onError = {}
        )
    }


    /**
     * 请求区域消息
     */
    fun fetchAreaMessages(context: Context) {
        launchRequest(
            request = {
                val paramMap = mapOf("userId" to SpConstant.UserId)
                val jsonString = ApiConfig.buildRequestJson(paramMap)
                areaMessageApi.getAreaMessage(jsonString)
            },
            onSuccess = { response ->
                when (response.returncode) {
                    200200 -> {
                        val body = response.body ?: return@launchRequest
                        // Only messages whose push method is `PushType_ALL` are shown. Others are
                        // discarded without changing `areaMessageState`.
                        if (body.method == PushType_ALL) {
                            areaMessageState.value =
                                Resource.success(response.body)
                        }
                    }

                    200501 -> {
                        unitState.value = Resource.cancelled(response.returnmessage)
                        DLApplication.startLoginPage(context)
                    }
                }
            },
            onError = {})

    }

    /**
     * 存储最近使用的钥匙
     */
    fun saveRecentKey(key: KeyInfo) {
        // Stamps the key with the current wall-clock time so the repository can record when it was
        // used.
        launchWithErrorHandler(action = {
            val recentKey = RecentKeyInfo.keyInfoToRecentKeyInfo(key, System.currentTimeMillis())
            recentKeyRepository.saveKey(recentKey)
        })
    }

    /**
     * 保存当前使用的key
     */
    fun saveCurrentKey() {
        // Does nothing when `doorUtil` has no current key, for example before any door has been
        // opened.
        val keyInfo = openDoorKeyInfo() ?: return
        launchWithErrorHandler(action = {
            val recentKey = RecentKeyInfo.keyInfoToRecentKeyInfo(keyInfo, System.currentTimeMillis())
            recentKeyRepository.saveKey(recentKey)
        })

    }
}
