/*
 * Decodes a RoomInfo from the JSON string in the intent's "Extra_RoomInfo" extra and publishes its
 * keys to observers. openDoor filters out keys with empty ids and stops unless Bluetooth is ready,
 * then hands the key to the shared OpenDoorUtil instance.
 */
package app.items

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.BaseLoadingActivity
import app.util.BluetoothLocationChecker
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RoomInfo
import com.dl.bluelock.OpenDoorUtil
import com.dl.bluelock.bean.KeyInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DoorOpenViewModel : ViewModel() {

    private val keysLiveData = MutableLiveData<List<KeyInfo>>()

    private val doorUtil = OpenDoorUtil.getInstance(DLApplication.mContext)

    fun getKeys(): MutableLiveData<List<KeyInfo>> = keysLiveData

    /**
     * The subclass fixes the generic type so Gson can build a RoomInfo.
     */
    class RoomInfoTypeToken : TypeToken<RoomInfo>()

    fun loadRoomFromIntent(intent: Intent) {
        val text = intent.getStringExtra("Extra_RoomInfo")
        if (text != null) {
            val roomInfo = Gson().fromJson<RoomInfo>(text, RoomInfoTypeToken().type)
            // If the JSON decodes to null, the keys value is set to null.
            keysLiveData.value = roomInfo?.keys
        }
    }

    fun openDoor(activity: BaseLoadingActivity, info: KeyInfo) {
        // A blank pid or lock_id makes the call return silently, with no feedback.
        if (info.pid == "" || info.lock_id == "") return

        if (!BluetoothLocationChecker.checkBluetoothReady(activity, this)) return

        doorUtil.openTheDoorByList(info)
    }

}
