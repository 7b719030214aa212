package app.advertising

import androidx.lifecycle.MutableLiveData
import app.api.Resource
import norrira.com.cn.deling.bean.RoomInfo

/**
 * The rooms a room dialog lists, and the pick made in it (SelectRoomDialog, SelectRoomAdapter).
 * The repair form names them result and onRoomSelected: a page overrides one name of each.
 */
interface RoomSelectListener {

    fun getRoomListState(): MutableLiveData<Resource<List<RoomInfo>>> = result

    val result: MutableLiveData<Resource<List<RoomInfo>>> get() = getRoomListState()

    fun selectRoom(roomInfo: RoomInfo): Unit = onRoomSelected(roomInfo)

    fun onRoomSelected(room: RoomInfo): Unit = selectRoom(room)
}
