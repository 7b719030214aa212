package app.advertising

import androidx.lifecycle.MutableLiveData
import app.api.Resource
import norrira.com.cn.deling.bean.RoomInfo

/**
 * The rooms a room dialog lists, and the pick made in it (SelectRoomDialog, SelectRoomAdapter).
 */
interface RoomSelectListener {

    fun getRoomListState(): MutableLiveData<Resource<List<RoomInfo>>>

    fun selectRoom(roomInfo: RoomInfo)
}
