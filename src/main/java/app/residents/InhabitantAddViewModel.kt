/*
 * Backs a form for adding a resident to a room. It holds name, phone, selected room, identity type
 * and a date as LiveData, and derives display strings from the room, identity and date through the
 * mapper classes at the bottom. Results from the room picker and contact picker come back through
 * onActivityResult, which fills the fields. submit runs validateInput first, then sends the
 * request through launchRequest, and reports loading, success, cancellation or error through
 * events.
 */
package app.residents

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import api.InhabitantApi
import app.api.ApiConfig
import app.api.Resource
import app.SpConstant
import app.launch.launchRequest
import app.util.AppLog
import app.util.ContactPicker
import app.util.DensityUtil
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.ui.inhabitant.InhabitantAddActivity
import norrira.com.cn.deling.ui.inhabitant.InhabitantRoomActivity
import norrira.com.cn.deling.ui.other.OpenDoorAgreementActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ui.dialog.IdentityProvider
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Implements IdentityProvider by handing out identityType itself, so a dialog using that interface
 * writes straight into the state that validation and submission read.
 */
class InhabitantAddViewModel(private val repository: InhabitantApi) : ViewModel(),
    IdentityProvider {
    /** 联系人权限 */
    private val permissions = arrayOf(Manifest.permission.READ_CONTACTS)

    /** 租客名称 */
    val name = MutableLiveData<String>()

    /** 租客电话 */
    val phone = MutableLiveData<String>()

    /** 选择的房间 */
    val selectedRoom = MutableLiveData<RoomInfo?>()

    /** 房间描述（小区/楼号/房间号） */
    val roomDescription: LiveData<String> = Transformations.map(selectedRoom, RoomDescriptionMapper())

    /** 搭伴身份 */
    val identityType = MutableLiveData<Int?>()

    override fun getIdentityState(): MutableLiveData<Int?> {
        return identityType
    }

    /** 搭伴身份描述（业主/家属/租客） */
    val identityText: LiveData<String> = Transformations.map(identityType, IdentityTypeMapper())

    /** 租期日期 */
    val valueDate = MutableLiveData<Calendar?>()

    /** 租期日期字符串 */
    val valueDateText: LiveData<String> = Transformations.map(valueDate, ValueDateFormatter())

    /** 事件 */
    val events = MutableLiveData<Resource<Unit>>()

    /** 打开开门协议 */
    fun openDoorAgreement(context: Context) {
        context.startActivity(OpenDoorAgreementActivity.newIntent(context))
    }

    /** 订阅权限结果 */
    fun onPermissionResult(requestCode: Int, permissions: List<String>, activity: Activity) {
        // Only the contact-permission request code opens the contact picker; any other code is
        // ignored, and the permissions list is not read.
        if (requestCode == ContactPicker.contactPermissionRequestCode) {
            ContactPicker.pickContact(activity)
        }
    }

    /** The form's name for onPermissionResult: the contact permission was granted. */
    fun onPermissionGranted(requestCode: Int, permissions: List<String>, activity: Activity) =
        onPermissionResult(requestCode, permissions, activity)

    /** 订阅权限拒绝 */
    fun onPermissionDenied(requestCode: Int, permissions: List<String>, activity: Activity) {
        if (requestCode == ContactPicker.contactPermissionRequestCode) {
        }
    }

    /** 打开选择房间页签 */
    fun openRoomPicker(context: Context) {
        // Needs an Activity because the room must come back through startActivityForResult; with
        // any other Context nothing is started.
        if (context is Activity) {
            val intent = InhabitantRoomActivity.newIntent(context)
            context.startActivityForResult(intent, InhabitantAddActivity.launcher.requestCode)
        }
    }

    /** 订阅页面返回结果 */
    fun onActivityResult(requestCode: Int, data: Intent?, activity: Activity) {
        // Two request codes are handled: the room picker's, whose extra holds the chosen room as
        // JSON, and the contact picker's. Any other code, or a null Intent, leaves the state
        // unchanged.
        if (requestCode == InhabitantAddActivity.launcher.requestCode) {
            if (data != null) {
                val jsonObject =
                    data.getStringExtra(InhabitantAddActivity.launcher.extraKey)
                val gson = Gson()
                // Gson parses the extra with RoomInfoTypeToken's type, and the result is assigned
                // directly, so roomDescription recomputes for its observers.
                val info = gson.fromJson<RoomInfo>(jsonObject, RoomInfoTypeToken().type)
                AppLog.debug(InhabitantAddActivity.launcher.tag, "选择房间返回信息 = $info")
                selectedRoom.value = info
            }
        } else if (requestCode == ContactPicker.pickContactRequestCode && data != null) {
            val pair = ContactPicker.parseContactResult(data, activity)
            // Either half of the parsed pair may be null, and orEmpty turns it into an empty
            // string, so a missing name or phone is posted as "".
            val userName = pair.first.orEmpty()
            val userPhone = pair.second.orEmpty()
            // postValue hands the update to the main thread, so these fields change after this
            // method returns rather than at once.
            name.postValue(userName)
            phone.postValue(userPhone)
        }
    }

    /** 添加租客 */
    fun submit(context: Context, name: String, phone: String, isChecked: Boolean) {
        // On failure, validateInput has already posted a cancelled event with the reason, so
        // submit only returns.
        if (!validateInput(context, name, phone, isChecked)) return
        // The non-null assertions on room, identity and date text rely on validateInput having
        // checked them just before. The map is turned into the JSON body by
        // ApiConfig.buildRequestJson.
        launchRequest(request = {
            val params = mapOf(
                "userId" to SpConstant.UserId,
                "residentName" to name,
                "residentPhone" to phone,
                "roomId" to selectedRoom.value!!.roomid,
                "famtype" to identityType.value!!,
                "valuetime" to valueDateText.value!!
            )
            val body = ApiConfig.buildRequestJson(params)
            repository.getInhabitant(body)
        }, onStart = {
            // 开始请求时回调
            events.value = Resource.loading()
        }, onSuccess = {
            // 成功
            when (it.returncode) {
                // Dispatches on the return code. 200200 posts success. 200500 posts a cancellation
                // carrying the server's message. 200501 does the same and also opens the login
                // page, which casts context to Activity. Any other code throws.
                200200 -> {
                    events.value = Resource.success(Unit)
                }
                200500 -> events.value = Resource.cancelled(it.returnmessage)
                200501 -> {
                    events.value = Resource.cancelled(it.returnmessage)
                    DLApplication.startLoginPage(context as Activity)
                }
                else -> throw Exception()
            }
        }, onError = {
            // 失败
            events.value = Resource.error(it)
        })
    }

    /** 校验输入信息 */
    fun validateInput(context: Context, name: String, phone: String, isChecked: Boolean): Boolean {
        // Checks run in a fixed order and stop at the first failure, posting its message as a
        // cancelled Resource: name, phone, room, identity, date, then isChecked. A name passes
        // only with 2 to 11 characters, so a 2-character name passes while 1 or 12 characters
        // fail.
        if (name == "") {
            events.value = Resource.cancelled(context.getString(R.string.inputNameText))
            return false
        }
        if (name.length < 2) {
            events.value = Resource.cancelled(context.getString(R.string.nameLengthText2))
            return false
        }
        if (name.length > 11) {
            events.value = Resource.cancelled(context.getString(R.string.nameLengthText))
            return false
        }
        if (phone == "") {
            events.value = Resource.cancelled(context.getString(R.string.phoneEmptyText))
            return false
        }
        // Phone format is judged by DensityUtil.isPhoneNumber, and only after the empty check.
        if (!DensityUtil.isPhoneNumber(phone)) {
            events.value = Resource.cancelled(context.getString(R.string.phoneErrorText))
            return false
        }
        if (selectedRoom.value == null) {
            events.value = Resource.cancelled(context.getString(R.string.roomHintText))
            return false
        }
        if (identityType.value == null) {
            events.value = Resource.cancelled(context.getString(R.string.identityHintText))
            return false
        }
        if (valueDateText.value == null) {
            events.value = Resource.cancelled(context.getString(R.string.valueTimeHintText))
            return false
        }
        if (!isChecked) {
            events.value = Resource.cancelled(context.getString(R.string.protocolToastText))
            return false
        }
        return true
    }

    /** 用于解析 JSON 的类型 */
    class RoomInfoTypeToken : TypeToken<RoomInfo>()

    /** 房间描述（小区/楼号/房间号） */
    class RoomDescriptionMapper : Function<RoomInfo?, String> {
        /**
         * Joins the area, gate and room names with slashes, skipping null or empty parts. For area
         * "A", no gate and room "101" the result is "A/101". With area "A" and an empty room name
         * it is "A/". A null room gives "".
         */
        override fun apply(input: RoomInfo?): String {
            if (input != null) {
                val areaname = input.areaname
                val gatename = input.gatename
                val roomname = input.roomname
                val stringBuilder = StringBuilder()
                if (!areaname.isNullOrEmpty()) stringBuilder.append("$areaname/")
                if (!gatename.isNullOrEmpty()) stringBuilder.append("$gatename/")
                if (!roomname.isNullOrEmpty()) stringBuilder.append(roomname)
                return stringBuilder.toString()
            }
            return ""
        }
    }

    /** 搭伴身份描述（业主/家属/租客） */
    class IdentityTypeMapper : Function<Int?, String> {
        /**
         * Maps identity codes 1, 2 and 3 to the owner, family and tenant strings from the
         * application context; null or any other value gives "".
         */
        override fun apply(input: Int?): String {
            return when (input) {
                1 -> DLApplication.mContext.getString(R.string.ownerText)
                2 -> DLApplication.mContext.getString(R.string.familyText)
                3 -> DLApplication.mContext.getString(R.string.tenantText)
                else -> ""
            }
        }
    }

    /** 租期日期字符串 */
    class ValueDateFormatter : Function<Calendar?, String> {
        /**
         * Formats the calendar's time as year-month-day joined by hyphens, building a new
         * SimpleDateFormat with the default locale and time zone on each call. A null Calendar
         * yields "".
         */
        override fun apply(input: Calendar?): String {
            if (input != null) {
                val inputDate = input.time
                val inputString = SimpleDateFormat("yyyy-MM-dd").format(inputDate)
                return inputString
            }
            return ""
        }
    }
}
