package app.items

import android.app.Application
import android.view.MotionEvent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.AreaInfo
import norrira.com.cn.deling.bean.CityInfo
import norrira.com.cn.deling.bean.GateInfo

/**
 * The room picker's state, shared by SelectRoomActivity and its four pages: the city, area and
 * gate chosen so far, and the tab rule that a level cannot be opened before the one above it is
 * chosen. Choosing a level clears the levels below it, as their tabs go back to their titles.
 */
class SelectRoomViewModel(application: Application) : AndroidViewModel(application) {

    val gateInfoLiveData = MutableLiveData<GateInfo?>()

    val areaInfoLiveData = object : MutableLiveData<AreaInfo?>() {
        override fun setValue(value: AreaInfo?) {
            super.setValue(value)
            gateInfoLiveData.value = null
        }
    }

    private val cityInfoLiveData = object : MutableLiveData<CityInfo?>() {
        override fun setValue(value: CityInfo?) {
            super.setValue(value)
            areaInfoLiveData.value = null
        }
    }

    private val message = MutableLiveData<String?>()

    val cityLive: LiveData<CityInfo?> get() = cityInfoLiveData
    val areaLive: LiveData<AreaInfo?> get() = areaInfoLiveData
    val gateLive: LiveData<GateInfo?> get() = gateInfoLiveData
    val messageLive: LiveData<String?> get() = message

    fun getSelectCityInfo(): MutableLiveData<CityInfo?> = cityInfoLiveData

    fun getSelectAreaInfo(): MutableLiveData<AreaInfo?> = areaInfoLiveData

    /** The tab titles, in page order: city, area, gate, room. */
    fun getTabTitles(): Array<Int> = arrayOf(
        R.string.selectCityTabText,
        R.string.selectAreaTabText,
        R.string.selectGateTabText,
        R.string.selectRoomTabText
    )

    /**
     * A touch on tab index (1 area, 2 gate, 3 room) is consumed while the level above is not
     * chosen, and lifting the finger tells which level to choose first. Otherwise the tab handles
     * it.
     */
    fun onTabTouch(e: MotionEvent, index: Int): Boolean {
        val hint = when {
            index == 1 && cityInfoLiveData.value == null -> R.string.selectCityFirstText
            index == 2 && areaInfoLiveData.value == null -> R.string.selectAreaFirstText
            index == 3 && gateInfoLiveData.value == null -> R.string.selectGateFirstText
            else -> return false
        }
        if (e.action == MotionEvent.ACTION_UP) {
            message.value = getApplication<Application>().getString(hint)
        }
        return true
    }
}
