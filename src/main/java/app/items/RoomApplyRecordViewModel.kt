/*
 * Loads the rooms for the stored user id and publishes the outcome through roomList as a Resource.
 * loadRooms builds a JSON request from a one-entry map and hands it to the repository inside
 * launchRequest. The response code is then mapped to success, cancelled with a jump to the login
 * page, or a thrown exception.
 */
package app.items

import android.app.Activity
import android.content.Context
import api.RoomListRepository
import app.SpConstant
import app.api.ApiConfig
import app.api.Resource
import app.launch.launchRequest
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.http.BaseResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoomApplyRecordViewModel(
    private val repository: RoomListRepository
) : ViewModel() {
    val roomList = MutableLiveData<Resource<ArrayList<RoomInfo>>>()

    fun loadRooms(context: Context) {
        launchRequest({
            // 获取房间列表数据
            val map = mapOf("userId" to SpConstant.UserId)
            val json = ApiConfig.buildRequestJson(map)
            repository.getRoomListForUser(json)
        }, onSuccess = { resp: BaseResponse<ArrayList<RoomInfo>> ->
            when (resp.returncode) {
                200200 -> {
                    val data = resp.body
                    // A null or empty body posts success() with no argument, while a non-empty
                    // body posts the list itself.
                    if (data.isNullOrEmpty()) {
                        roomList.value = Resource.success()
                    } else {
                        roomList.value = Resource.success(data)
                    }
                }
                200501 -> {
                    // 需要重新登陆
                    roomList.value = Resource.cancelled(resp.returnmessage)
                    // The cast requires the context given to loadRooms to be an Activity; any
                    // other Context throws ClassCastException here.
                    DLApplication.startLoginPage(context as Activity)
                }
                else -> {
                    throw Exception()
                }
            }
        }, onError = { err: Throwable ->
            roomList.value = Resource.error(err)
        })
    }


}
