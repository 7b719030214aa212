/*
 * Loads the user's rooms through RoomAccessRepository and sets the outcome in rooms as a Resource.
 * Code 200200 gives success, either empty or holding only rows with famtype 1. Code 200501 gives a
 * warning and a jump to the login page. onError sets an error. Any other code throws inside
 * onSuccess.
 */
package app.residents

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.RoomAccessRepository
import app.SpConstant
import app.api.ApiConfig
import app.api.Resource
import app.launch.launchRequest
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RoomInfo

class InhabitantRoomViewModel(private val repository: RoomAccessRepository) : ViewModel() {

    val rooms = MutableLiveData<Resource<ArrayList<RoomInfo>>>()

    /**
     * 加载房间列表
     */
    fun loadRooms(context: Context) {
        launchRequest(
            {
                // Only the user id is sent; the room filtering happens locally below.
                val params = mapOf("userId" to SpConstant.UserId)
                val body = ApiConfig.buildRequestJson(params)
                repository.getRoomList(body)
            },
            onSuccess = { response ->
                when (response.returncode) {
                    // The body is cast unchecked, so a null body or an empty list both end as
                    // Resource.success() with no data.
                    200200 -> {
                        val list = response.body as ArrayList<RoomInfo>?
                        if (list.isNullOrEmpty()) {
                            rooms.value = Resource.success()
                        } else {
                            // 只保留 famtype 为 1 的房间
                            val filtered = ArrayList(list.filter { it.famtype == 1 })

                            // Three rooms with famtype 1, 2, 1 leave two rows. If none match,
                            // success carries an empty list rather than no data, unlike the case
                            // above.
                            rooms.value = Resource.success(filtered)
                        }
                    }
                    // The server's message is set as a warning before the screen leaves for login.
                    200501 -> {
                        rooms.value = Resource.warning(response.returnmessage)
                        // The context must be an Activity here, or this cast throws
                        // ClassCastException.
                        DLApplication.startLoginPage(context as Activity)
                    }
                    // 其他返回码按异常处理
                    else -> throw Exception("")
                }
            },
            onError = { rooms.value = Resource.error(it) }
        )
    }
}
