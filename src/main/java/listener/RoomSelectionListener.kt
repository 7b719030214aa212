package listener

import androidx.lifecycle.MutableLiveData
import app.advertising.RoomSelectListener
import app.api.Resource
import norrira.com.cn.deling.bean.RoomInfo

/**
 * RepairAddViewModel's rooms and pick under its own names, handed on to SelectRoomDialog as the
 * RoomSelectListener it lists and picks through.
 */
interface RoomSelectionListener : RoomSelectListener {

    val result: MutableLiveData<Resource<List<RoomInfo>>>

    fun onRoomSelected(room: RoomInfo)

    override fun getRoomListState(): MutableLiveData<Resource<List<RoomInfo>>> = result

    override fun selectRoom(roomInfo: RoomInfo) = onRoomSelected(roomInfo)
}
