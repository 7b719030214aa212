/*
 * Keeps the state for the personal page: the session user's name, masked phone and avatar, the
 * stored room identity, and toast events. loadRooms requests the room list, saves the room types,
 * updates roomIdentity and then calls loadKeys. loadKeys stores the returned keys in OpenDoorUtil,
 * SpConstant.KeyInfos and the recent-key store. Both requests treat return code 200200 as success,
 * and 200501 as a signal to post an error toast and open the login page. The open methods each
 * start one activity from the context they are given.
 */
package ads

import android.content.Context
import app.SpConstant
import app.ViewModelModule
import app.api.ApiConfig
import app.api.Resource
import app.launch.launchRequest
import app.ui.base.RoomTypeHelper
import app.ui.base.UserSessionManager
import api.RoomAccessRepository
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo
import norrira.com.cn.deling.ui.faq.HelpCenterActivity
import norrira.com.cn.deling.ui.home.PersonalInfoActivity
import norrira.com.cn.deling.ui.inhabitant.InhabitantAddActivity
import norrira.com.cn.deling.ui.inhabitant.InhabitantManagementActivity
import norrira.com.cn.deling.ui.other.AboutActivity
import norrira.com.cn.deling.ui.repair.RepairAddActivity
import norrira.com.cn.deling.ui.room.MyRoomActivity
import norrira.com.cn.deling.ui.room.RoomCertificationActivity
import norrira.com.cn.deling.ui.visitcode.VisitApplyActivity
import com.dl.bluelock.OpenDoorUtil
import com.google.gson.Gson
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The My page's state: masked profile fields, the room identity and toast events, filled from the room
 * and key requests.
 */
class PersonalPageViewModel : ViewModel() {

    val userName = ObservableField("")
    val phoneMasked = ObservableField<String>()
    val avatarUrl = ObservableField<String?>()

    val roomIdentity = MutableLiveData<Int>()
    val toastEvent = MutableLiveData<Resource<Unit>>()

    fun loadUserInfo() {
        val user = UserSessionManager.getUser()
        userName.set(user.name)
        // keep the first three digits and everything after the seventh, mask the rest
        phoneMasked.set(buildString {
            // For "13812345678" this gives "138" + "****" + "5678" = "138****5678", and for
            // "12345" it gives "123****"; a phone of three digits or fewer becomes just "****".
            if (user.phone.length > 3) append(user.phone.substring(0, 3))
            append("****")
            if (user.phone.length > 7) append(user.phone.substring(7, user.phone.length))
        })
        avatarUrl.set(user.imgurl)
    }

    fun refreshRoomIdentity() {
        // Uses value rather than postValue, so this must be called on the main thread.
        roomIdentity.value = SpConstant.UserIdentity
    }

    fun loadRooms(context: android.content.Context) {
        launchRequest(
            request = {
                RoomAccessRepository.getInstance()
                    .getRoomList(ApiConfig.buildRequestJson(mapOf("userId" to SpConstant.UserId)))
            },
            onSuccess = {
                when (it.returncode) {
                    200200 -> {
                        val list = it.body
                        // A null or empty body is saved as an empty list, so the saved room types
                        // never hold a null.
                        if (list.isNullOrEmpty()) {
                            RoomTypeHelper.saveFamType(emptyList())
                        } else {
                            RoomTypeHelper.saveFamType(list)
                        }
                        // Refreshed after the room types are saved, so observers see the identity
                        // that goes with the new room list.
                        roomIdentity.value = SpConstant.UserIdentity
                        // Keys are loaded only after a 200200 room reply, so a failed room request
                        // leaves the stored keys unchanged.
                        loadKeys(context)
                    }
                    200501 -> {
                        // postValue is used, so the toast can be posted whichever thread runs this
                        // callback.
                        toastEvent.postValue(Resource.error(it.returnmessage))
                        DLApplication.startLoginPage(context)
                    }
                    else -> throw Exception("")
                }
            },
            onError = {},
        )
    }

    /**
     * isReLoad defaults to true, and the retry in onError passes false, so one call makes at most
     * two requests.
     */
    fun loadKeys(context: android.content.Context, isReLoad: Boolean = true) {
        launchRequest(
            request = {
                val user = UserSessionManager.getUser()
                RoomAccessRepository.getInstance().getRoomKeys(
                    ApiConfig.buildRequestJson(mapOf("userId" to user.userId, "phone" to user.phone))
                )
            },
            onSuccess = {
                when (it.returncode) {
                    200200 -> {
                        val list = it.body
                        if (list.isNullOrEmpty()) {
                            // An empty or null key list clears OpenDoorUtil's keys and sets
                            // KeyInfos to an empty string instead of the JSON of an empty list.
                            OpenDoorUtil.getInstance(DLApplication.mContext).setMyKeys(ArrayList())
                            SpConstant.KeyInfos = ""
                        } else {
                            OpenDoorUtil.getInstance(DLApplication.mContext).setMyKeys(list)
                            SpConstant.KeyInfos = Gson().toJson(list)
                        }
                        // The body is passed on as received, so the recent-key store also gets the
                        // null or empty list.
                        RecentKeyInfo.saveRecentKeyInfos(list, this, ViewModelModule.instance.provideRecentKeyRepository())
                    }
                    200501 -> {
                        // This matches the 200501 handling in loadRooms: an error toast with the
                        // server message, then the login page.
                        toastEvent.postValue(Resource.error(it.returnmessage))
                        DLApplication.startLoginPage(context)
                    }
                    else -> throw Exception("")
                }
            },
            // a failed first attempt is retried once
            onError = { if (isReLoad) loadKeys(context, false) },
        )
    }

    /**
     * Each open method builds its intent with the target activity's own factory and starts it from
     * the given context.
     */
    fun openPersonalInfo(context: android.content.Context) = context.startActivity(PersonalInfoActivity.createIntent(context))
    fun openMyRoom(context: android.content.Context) = context.startActivity(MyRoomActivity.launcher.navigate(context))
    fun openRoomCertification(context: android.content.Context) = context.startActivity(RoomCertificationActivity.launcher.navigate(context))
    fun openInhabitantManagement(context: android.content.Context) = context.startActivity(InhabitantManagementActivity.launcher.navigate(context))
    fun openVisitApply(context: android.content.Context) = context.startActivity(VisitApplyActivity.newIntent(context))
    fun openRepairAdd(context: android.content.Context) = context.startActivity(RepairAddActivity.createIntent(context))
    fun openHelpCenter(context: android.content.Context) = context.startActivity(HelpCenterActivity.newIntent(context))
    fun openAbout(context: android.content.Context) = context.startActivity(AboutActivity.createIntent(context))

    fun openInhabitantAdd(context: android.content.Context) = context.startActivity(InhabitantAddActivity.launcher.navigate(context))
}
