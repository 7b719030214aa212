/*
 * Backs a visit-code request screen. It loads the user's rooms, preselects one, checks the visitor
 * form and submits it to get a visit code. Room data flows from loadRoomData through onRoomsLoaded
 * into roomList and selectedRoom, and roomPath is recomputed from selectedRoom. The form fields
 * are ObservableFields, and the radio handlers write visitType and pushed. submitVisit must pass
 * validateForm first; both validation failures and server results are posted to visitCode, and a
 * successful submit stores the room id that onRoomsLoaded later prefers.
 */
package app.visitcode

import android.app.Activity
import android.content.Context
import app.advertising.RoomSelectListener
import app.api.ApiConfig
import app.api.Resource
import app.launch.CoroutineLauncher
import app.util.DensityUtil
import app.SpConstant
import api.RoomAccessRepository
import api.VisitCodeApi
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.bean.VisitCodeInfo
import androidx.databinding.ObservableField
import app.ui.base.BaseLoadingActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoomVisitViewModel(
        private val api: RoomAccessRepository,
        private val pushApi: VisitCodeApi) : ViewModel(), RoomSelectListener {

    private val roomList = MutableLiveData<Resource<List<RoomInfo>>>()
    private val selectedRoom = ObservableField<RoomInfo>()
    /**
     * Declared with selectedRoom as a dependency, so setting a room notifies this field's
     * observers, and each get() rebuilds the path instead of returning a stored string.
     */
    private val roomPath: ObservableField<String> = object : ObservableField<String>(selectedRoom) {
        override fun get(): String? = buildRoomPath()
    }
    /**
     * Set to true only by refreshRooms when a list is already held and by the fallback selection
     * at the end of onRoomsLoaded.
     */
    private val listLoaded = MutableLiveData<Boolean>()
    /**
     * Starts at 1, the value onVisitTypeChecked writes for theDayTime; pushed below also starts at
     * 1, the yes choice. Both are therefore non-null before any radio change, which the !! reads
     * in submitVisit rely on.
     */
    private val visitType = MutableLiveData<Int>().apply { value = 1 }
    private val pushed = MutableLiveData<Int>().apply { value = 1 }

    private val visitorName = ObservableField<String>()
    private val visitorPhone = ObservableField<String>()
    private val visitReason = ObservableField<String>()

    /**
     * Carries validation messages as cancelled resources as well as the loading, success, error
     * and cancelled states of a submit.
     */
    private val visitCode = MutableLiveData<Resource<VisitCodeInfo>>()

    /**
     * Returns the same LiveData as getRoomList, exposed through RoomSelectListener.
     */
    override fun getRoomListState(): MutableLiveData<Resource<List<RoomInfo>>> {
        return this.roomList
    }

    fun getRoomList(): MutableLiveData<Resource<List<RoomInfo>>> {
        return roomList
    }

    fun getSelectedRoom(): ObservableField<RoomInfo> {
        return this.selectedRoom
    }

    fun getVisitorName(): ObservableField<String> {
        return this.visitorName
    }

    fun getVisitorPhone(): ObservableField<String> {
        return this.visitorPhone
    }

    fun getVisitReason(): ObservableField<String> {
        return this.visitReason
    }

    fun getRoomPathLive(): ObservableField<String> {
        return this.roomPath
    }

    fun getPushedLive(): MutableLiveData<Int> {
        return this.pushed
    }

    fun getVisitCodeLive(): MutableLiveData<Resource<VisitCodeInfo>> {
        return this.visitCode
    }

    fun getVisitTypeLive(): MutableLiveData<Int> {
        return this.visitType
    }

    fun getListLoadedLive(): MutableLiveData<Boolean> {
        return this.listLoaded
    }

    /**
     * Fetches only when no room data is held yet. A held list just signals listLoaded, skipping
     * both the network call and the reselection in onRoomsLoaded.
     */
    fun refreshRooms(activity: BaseLoadingActivity) {
        if (this.roomList.value?.data == null) {
            loadRoomData(activity, true)
        } else {
            listLoaded.setValue(true)
        }
    }

    /**
     * Checks run in this order and stop at the first failure, which posts one cancelled resource
     * with its message and returns false; true means every field passed.
     */
    fun validateForm(context: Context): Boolean {
        if (selectedRoom.get() == null) {
            visitCode.setValue(Resource.cancelled(
                    context.getString(
                            R.string.roomHintText
                    )
            ))
            return false
        }

        val name = visitorName.get()
        if (name.isNullOrEmpty()) {
            visitCode.setValue(Resource.cancelled(
                    context.getString(
                            R.string.inputNameText
                    )
            ))
            return false
        }

        // Together with the check below, accepted names are 2 to 11 characters inclusive: a
        // 2-character name passes, while a 12-character name fails.
        if (name.length < 2) {
            visitCode.setValue(Resource.cancelled(
                    context.getString(
                            R.string.nameLengthText2
                    )
            ))
            return false
        }

        if (name.length > 11) {
            visitCode.setValue(Resource.cancelled(
                    context.getString(
                            R.string.nameLengthText
                    )
            ))
            return false
        }

        val phone = visitorPhone.get()
        if (phone.isNullOrEmpty()) {
            visitCode.setValue(Resource.cancelled(
                    context.getString(
                            R.string.phoneEmptyText
                    )
            ))
            return false
        }

        if (!DensityUtil.isPhoneNumber(phone)) {
            visitCode.setValue(Resource.cancelled(
                    context.getString(
                            R.string.phoneErrorText
                    )
            ))
            return false
        }

        if (visitReason.get().isNullOrEmpty()) {
            visitCode.setValue(Resource.cancelled(
                    context.getString(
                            R.string.reasonEmptyText
                    )
            ))
            return false
        }

        return true
    }

    /**
     * Joins the non-empty parts with slashes. Area "A", gate "G" and room "101" give "A/G/101";
     * without a room name the result is "A/G/" with a trailing slash, and with no selection it is
     * "".
     */
    fun buildRoomPath(): String {
        val roomInfo = this.selectedRoom.get()
        val area = roomInfo?.areaname
        val gate = roomInfo?.gatename
        val room = roomInfo?.roomname
        return StringBuilder().run {
            if (!area.isNullOrEmpty()) {
                append("$area/")
            }
            if (!gate.isNullOrEmpty()) {
                append("$gate/")
            }
            if (!room.isNullOrEmpty()) {
                append(room)
            }
            this.toString()
        }
    }

    override fun selectRoom(roomInfo: RoomInfo) {
        selectedRoom.set(roomInfo)
    }

    /**
     * Ids other than the two buttons leave pushed unchanged; onVisitTypeChecked below behaves the
     * same way for visitType.
     */
    fun onPushChecked(checkId: Int) {
        when (checkId) {
            R.id.noRadioButton -> {
                pushed.setValue(0)
            }
            R.id.yesRadioButton -> {
                pushed.setValue(1)
            }
        }
    }

    fun onVisitTypeChecked(checkId: Int) {
        when (checkId) {
            R.id.oneTimes -> {
                visitType.setValue(0)
            }
            R.id.theDayTime -> {
                visitType.setValue(1)
            }
        }
    }

    /**
     * Always publishes the list as success first, then chooses which room to preselect.
     */
    fun onRoomsLoaded(roomList: ArrayList<RoomInfo>, isShow: Boolean = false) {
        this.roomList.setValue(Resource.success(roomList))

        // With no room, one room, or a match on the saved id below, the method returns before the
        // isShow step at the end.
        if (roomList.isEmpty()) {
            return
        }
        if (roomList.size == 1) {
            selectRoom(roomList[0])
            return
        }

        // A stored id of 0 is taken as no saved room. A nonzero id is written by a successful
        // submitVisit, and a match on it wins over the agree-time rule.
        if (SpConstant.getLastVisitRoomId() != 0) {
            roomList.forEach {
                if (it.roomid == SpConstant.getLastVisitRoomId()) {
                    selectRoom(it)
                    return
                }
            }
        }

        // Otherwise pick the room with the earliest agree time
        var lastFocusRoom = roomList[0]
        // Rooms with a null agreetime are skipped, and if the first room's agreetime is null it
        // stays selected because the inner block never runs. The strict less-than keeps the
        // earlier room on ties, so agreetimes 5, 3, 7 select the second room.
        roomList.forEach {
            it.agreetime?.run {
                lastFocusRoom.agreetime?.run {
                    if (it.agreetime!! < lastFocusRoom.agreetime!!)
                        lastFocusRoom = it
                }
            }
        }
        selectRoom(lastFocusRoom)

        if (isShow) {
            listLoaded.setValue(true)
        }
    }

    /**
     * isShow is only passed on to onRoomsLoaded; isShowLoadingDialog only decides whether a
     * loading state is posted when the request starts.
     */
    fun loadRoomData(context: Context,
                     isShow: Boolean = false,
                     isShowLoadingDialog: Boolean = true) {
        CoroutineLauncher.launchRequest(
                this,
                request = {
                    val map = mapOf("userId" to SpConstant.UserId)
                    val json = ApiConfig.buildRequestJson(map)
                    api.getRoomList(json)
                },
                onStart = {
                    if (isShowLoadingDialog) {
                        roomList.setValue(Resource.loading())
                    }
                },
                onSuccess = {
                    when (it.returncode) {
                        200200 -> {
                            // A null body is treated as an empty list, so onRoomsLoaded returns
                            // early and selects nothing.
                            val body = it.body as ArrayList<RoomInfo>?
                            onRoomsLoaded(body ?: arrayListOf(), isShow)
                        }
                        // Posts the server message as cancelled and opens the login page; for this
                        // cast to work, context must be an Activity.
                        200501 -> {
                            roomList.setValue(Resource.cancelled(it.returnmessage))
                            DLApplication.startLoginPage(context as Activity)
                        }
                        else -> throw java.lang.Exception("")
                    }
                },
                onError = {
                    roomList.setValue(Resource.error(it))
                }
        )
    }

    fun submitVisit(activity: Activity) {
        // A failed check has already posted its message to visitCode, so no request is made and
        // that cancelled state stays on screen.
        if (!validateForm(activity)) {
            return
        }
        // The !! reads in the request rely on validateForm having found a room, name, phone and
        // reason, and on visitType and pushed starting at 1. A missing username is sent as an
        // empty string.
        CoroutineLauncher.launchRequest(
                this,
                onStart = {
                    visitCode.setValue(Resource.loading())
                },
                request = {
                    val room = selectedRoom.get()!!
                    val userName = room.username ?: ""
                    val map = mapOf(
                            "areaid" to room.areaid,
                            "gateid" to room.gateid,
                            "roomid" to room.roomid,
                            "username" to userName,
                            "userphone" to room.userphone,
                            "visitname" to visitorName.get()!!,
                            "visitphone" to visitorPhone.get()!!,
                            "vCodeType" to visitType.value!!,
                            "pushed" to pushed.value!!,
                            "vMark" to visitReason.get()!!
                    )
                    val json = ApiConfig.buildRequestJson(map)
                    pushApi.getVisitCode(json)
                },
                onSuccess = {
                    when (it.returncode) {
                        200200 -> {
                            val data = it.body as VisitCodeInfo
                            visitCode.setValue(Resource.success(data))
                            // Saving the room id makes the next onRoomsLoaded preselect this room
                            // if it is still in the list.
                            SpConstant.setLastVisitRoomId(selectedRoom.get()!!.roomid)
                        }

                        200501 -> {
                            visitCode.setValue(Resource.cancelled(it.returnmessage))
                            DLApplication.startLoginPage(activity)
                        }

                        else -> throw java.lang.Exception("")
                    }
                },
                onError = {
                    visitCode.setValue(Resource.error(it))
                }
        )
    }
}
