/*
 * Backs the room certification form. It holds the selected room and the identity code, and derives
 * display text for both through Transformations. It also validates the entered name, room,
 * identity and agreement flag. A valid form is submitted to RoomApplyRepository. Every outcome,
 * including loading, success, validation or server messages and errors, is reported as a Resource
 * on toastEvent. The room arrives as JSON after selectRoom starts the picker, and onRoomSelected
 * decodes it.
 */
package app.items

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import api.RoomApplyRepository
import app.api.ApiConfig
import app.api.Resource
import app.launch.launchRequest
import app.ui.base.UserSessionManager
import app.util.AppLog
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RoomItemInfo
import norrira.com.cn.deling.ui.other.OpenDoorAgreementActivity
import norrira.com.cn.deling.ui.room.RoomApplyRecordActivity
import norrira.com.cn.deling.ui.room.RoomCertificationActivity
import norrira.com.cn.deling.ui.room.SelectRoomActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ui.dialog.IdentityProvider

class RoomCertificationViewModel(
    private val repository: RoomApplyRepository
) : ViewModel(), IdentityProvider {

    val selectedRoom = MutableLiveData<RoomItemInfo>()
    /**
     * Recomputed whenever selectedRoom changes, and gives "" while no room is set.
     */
    val detailAddress = Transformations.map(selectedRoom, DetailAddressMapper())

    /**
     * Both getIdentityState, for IdentityProvider, and getIdentityLiveData return this one
     * instance, so a choice made through either path is seen by validation and identityText.
     */
    private val identity = MutableLiveData<Int>()
    val identityText = Transformations.map(identity, IdentityTextMapper)

    private val toastEvent = MutableLiveData<Resource<Unit>>()

    override fun getIdentityState(): MutableLiveData<Int> = identity

    fun getIdentityLiveData(): MutableLiveData<Int> = identity

    fun getToastEvents(): MutableLiveData<Resource<Unit>> = toastEvent

    fun selectRoom(activity: Activity) {
        activity.startActivityForResult(
            SelectRoomActivity.launcher.createIntent(activity),
            RoomCertificationActivity.NAVIGATOR.requestCode
        )
    }

    /**
     * The checks run in a fixed order, and only the first failure is reported. A valid name has 2
     * to 11 characters inclusive. For example, "A" triggers nameLengthText2, and a 12-character
     * name triggers nameLengthText.
     */
    fun validateInput(context: Context, name: String, agreed: Boolean): Boolean {
        if (name == "") {
            toastEvent.value = Resource.cancelled(context.getString(R.string.inputNameText))
            return false
        }
        if (name.length < 2) {
            toastEvent.value = Resource.cancelled(context.getString(R.string.nameLengthText2))
            return false
        }
        if (name.length > 11) {
            toastEvent.value = Resource.cancelled(context.getString(R.string.nameLengthText))
            return false
        }
        if (selectedRoom.value == null) {
            toastEvent.value = Resource.cancelled(context.getString(R.string.roomHintText))
            return false
        }
        if (identity.value == null) {
            toastEvent.value = Resource.cancelled(context.getString(R.string.identityHintText))
            return false
        }
        if (!agreed) {
            toastEvent.value = Resource.cancelled(context.getString(R.string.protocolToastText))
            return false
        }
        return true
    }

    fun submitRoomCertification(context: Context, name: String, agreed: Boolean) {
        // The request reads selectedRoom and identity with !!, which relies on this validation
        // having found both set.
        if (!validateInput(context, name, agreed)) return

        // The request body carries the session user's phone, the name, the selected room's roomId
        // and the identity code.
        launchRequest(
            request = {
                val userInfo = UserSessionManager.getUser()
                val finalPhone = userInfo.phone
                val params = mapOf(
                    "phone" to finalPhone,
                    "name" to name,
                    "roomid" to selectedRoom.value!!.roomId,
                    "identity" to identity.value!!
                )
                val requestData = ApiConfig.buildRequestJson(params)
                repository.applyRoom(requestData)
            },
            onStart = {
                toastEvent.value = Resource.loading()
            },
            onSuccess = { response ->
                when (response.returncode) {
                    200200 -> {
                        toastEvent.value = Resource.success(Unit)
                    }
                    // A 200500 response only shows the server message.
                    200500 -> {
                        toastEvent.value = Resource.cancelled(response.returnmessage)
                    }
                    200501 -> {
                        // A 200501 response requires context to be an Activity, because it is cast
                        // before opening the login page.
                        toastEvent.value = Resource.cancelled(response.returnmessage)
                        DLApplication.startLoginPage(context as Activity)
                    }
                    else -> throw Exception()
                }
            },
            onError = { throwable ->
                toastEvent.value = Resource.error(throwable)
            }
        )
    }

    class RoomItemTypeToken : TypeToken<RoomItemInfo>()

    fun onRoomSelected(resultCode: Int, intent: Intent?) {
        if (resultCode == RoomCertificationActivity.NAVIGATOR.requestCode && intent != null) {
            val roomJson = intent.getStringExtra(RoomCertificationActivity.NAVIGATOR.extraKey)
            // The room is read as JSON under NAVIGATOR.extraKey and decoded with
            // RoomItemTypeToken.
            val room = Gson().fromJson<RoomItemInfo>(roomJson, RoomItemTypeToken().type)
            AppLog.debug(RoomCertificationActivity.NAVIGATOR.logTag, "选择房屋返回信息 = $room")
            selectedRoom.value = room
        }
    }

    fun openDoorAgreement(context: Context) {
        context.startActivity(OpenDoorAgreementActivity.newIntent(context))
    }

    fun openApplyRecord(context: Context) {
        context.startActivity(RoomApplyRecordActivity.Companion.createIntent(context))
    }

    /**
     * Maps a null room to "" so the bound text never receives null.
     */
    class DetailAddressMapper : Function<RoomItemInfo?, String> {
        override fun apply(input: RoomItemInfo?): String {
            return input?.detailAddressName ?: ""
        }
    }

    /**
     * Maps 1, 2 and 3 to the ownerText, familyText and tenantText strings through the application
     * context. Null and any other value give "".
     */
    object IdentityTextMapper: Function<Int?, String> {
        override fun apply(integer: Int?): String {
            return when (integer) {
                1 -> {
                    DLApplication.mContext.getString(R.string.ownerText)
                }
                2 -> {
                    DLApplication.mContext.getString(R.string.familyText)
                }
                3 -> {
                    DLApplication.mContext.getString(R.string.tenantText)
                }
                else -> {
                    ""
                }
            }
        }
    }

}
