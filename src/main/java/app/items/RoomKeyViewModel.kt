/*
 * Loads the user's rooms and then the user's door keys, publishing each outcome through its own
 * LiveData. On code 200200, loadRooms posts roomList, saves the room types through RoomTypeHelper
 * and only then calls fetchKeys. fetchKeys passes the keys to OpenDoorUtil, stores them as JSON in
 * SpConstant.KeyInfos and in the recent-key store, and then posts operationResult. Code 200501 in
 * either call posts cancelled with the server message and opens the login page.
 */
package app.items

import android.app.Activity
import android.content.Context
import api.RoomAccessRepository
import app.ViewModelModule
import app.SpConstant
import app.api.ApiConfig
import app.api.Resource
import app.launch.launchRequest
import app.ui.base.RoomTypeHelper
import app.ui.base.UserSessionManager
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo
import norrira.com.cn.deling.http.BaseResponse
import com.dl.bluelock.OpenDoorUtil
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoomKeyViewModel(
    private val repository: RoomAccessRepository
) : ViewModel() {
    val roomList = MutableLiveData<Resource<ArrayList<RoomInfo>>>()
    val operationResult = MutableLiveData<Resource<Unit>>()

    fun loadRooms(context: Context) {
        launchRequest({
            // 获取房间列表数据
            val map = mapOf("userId" to SpConstant.UserId)
            val json = ApiConfig.buildRequestJson(map)
            repository.getRoomList(json)
        }, onSuccess = { resp: BaseResponse<ArrayList<RoomInfo>> ->
            when (resp.returncode) {
                200200 -> {
                    val data = resp.body
                    if (data.isNullOrEmpty()) {
                        roomList.value = Resource.success()
                        // Room types are saved in both branches, with an empty list when the body
                        // is null or empty.
                        RoomTypeHelper.saveFamType(emptyList())
                    } else {
                        roomList.value = Resource.success(data)
                        RoomTypeHelper.saveFamType(data)
                    }
                    fetchKeys(context)
                }
                200501 -> {
                    // 需要重新登陆
                    roomList.value = Resource.cancelled(resp.returnmessage)
                    // The cast requires an Activity context; other Context types throw
                    // ClassCastException.
                    DLApplication.startLoginPage(context as Activity)
                }
                else -> {
                    throw Exception("")
                }
            }
        }, onError = { err: Throwable ->
            roomList.value = Resource.error(err)
        })
    }

    /**
     * isReLoad allows one retry. The first onError calls fetchKeys again with false, and only a
     * failure on that second call posts Resource.error. For example, a network error followed by a
     * success ends with success and no error posted.
     */
    fun fetchKeys(context: Context, isReLoad: Boolean = true) {

        launchRequest({
            // Unlike loadRooms, this request sends both the user id and the phone from
            // UserSessionManager rather than SpConstant.UserId.
            val user = UserSessionManager.getUser()
            val map = mapOf("userId" to user.userId, "phone" to user.phone)
            val json = ApiConfig.buildRequestJson(map)
            repository.getRoomKeys(json)
        }, onSuccess = {
            when (it.returncode) {
                200200 -> {
                    val data = it.body
                    //把钥匙数据发管理类
                    if (data.isNullOrEmpty()) {
                        OpenDoorUtil.getInstance(DLApplication.mContext).setMyKeys(arrayListOf())
                        // With a null or empty body, OpenDoorUtil receives an empty list and
                        // KeyInfos becomes an empty string instead of a serialized list.
                        SpConstant.KeyInfos = ""
                    } else {
                        OpenDoorUtil.getInstance(DLApplication.mContext).setMyKeys(data)
                        //保存到sp中
                        SpConstant.KeyInfos = Gson().toJson(data)
                    }
                    //保存到数据库中
                    RecentKeyInfo.saveRecentKeyInfos(
                        data,
                        this@RoomKeyViewModel,
                        ViewModelModule.instance.provideRecentKeyRepository()
                    )
                    //加载成功
                    operationResult.value = Resource.success(Unit)
                }
                200501 -> {
                    // 需要重新登陆
                    operationResult.value = Resource.cancelled(it.returnmessage)
                    DLApplication.startLoginPage(context)
                }
                else -> {
                    throw Exception("")
                }
            }
        }, onError = {
            if (isReLoad) {
                fetchKeys(context, false)
            } else {
                operationResult.value = Resource.error(it)
            }
        })
    }
}
