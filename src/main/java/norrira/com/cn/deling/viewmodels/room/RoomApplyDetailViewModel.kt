/*
 * Backs the room-application detail screen. roomInfo holds the record, and the derived observables
 * read it in get() to build the region and address lines, the identity label, and the apply status
 * text, colour and hint visibility. The last three are computed through the intermediate
 * roomApplyState. submitApply posts the room id and identity with the logged-in user's phone and
 * reports each phase through messageEvent. On success it replaces roomInfo with the returned
 * record, so every bound field refreshes.
 */
package norrira.com.cn.deling.viewmodels.room

import norrira.com.cn.deling.bean.ApplyFailState
import norrira.com.cn.deling.bean.ApplySuccessState
import norrira.com.cn.deling.bean.ApplyingState
import norrira.com.cn.deling.bean.Identity_Tenant
import norrira.com.cn.deling.bean.Identity_Family
import norrira.com.cn.deling.bean.Identity_Owner
import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import app.ui.base.UserSessionManager
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RoomInfo
import androidx.core.content.ContextCompat
import api.RoomApplyRepository
import androidx.databinding.ObservableField
import app.launch.launchRequest
import app.api.ApiConfig
import app.api.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoomApplyDetailViewModel(private val repository: RoomApplyRepository): ViewModel() {

    /**
     * Holds one Resource per request phase: loading when started, then success, cancelled with the
     * server message, or error.
     */
    val messageEvent = MutableLiveData<Resource<Unit>>()

    val roomInfo = ObservableField<RoomInfo>()

    /**
     * Recomputed from roomInfo each time data binding reads it after roomInfo notifies.
     */
    val regionText = object: ObservableField<String>(roomInfo) {
        override fun get(): String? {
            return regionOf()
        }
    }

    val addressText = object: ObservableField<String>(roomInfo) {
        override fun get(): String? {
            return addressOf()
        }
    }
    //1为业主，2为家属，3为租客
    val identityText = object: ObservableField<String>(roomInfo) {
        override fun get(): String? {
            // famtype is matched against the three identity constants; a null record or any other
            // value gives an empty label.
            return when(roomInfo.get()?.famtype) {
                Identity_Owner -> { DLApplication.mContext.getString(R.string.ownerText) }
                Identity_Family -> { DLApplication.mContext.getString(R.string.familyText) }
                Identity_Tenant -> { DLApplication.mContext.getString(R.string.tenantText) }
                else -> { "" }
            }
        }
    }
    //审核状态：0审核中，1已通过，2未通过
    private val roomApplyState = object: ObservableInt(roomInfo) {
        override fun get(): Int {
            // A null record or a null state yields -100.
            return roomInfo.get()?.state?:-100
        }
    }

    val applyStatusText = object: ObservableField<String>(roomApplyState) {
        override fun get(): String? {
            return when(roomApplyState.get()) {
                ApplyingState -> { DLApplication.mContext.getString(R.string.applyingText) }
                ApplySuccessState -> { DLApplication.mContext.getString(R.string.applySuccessText) }
                ApplyFailState -> { DLApplication.mContext.getString(R.string.applyFailText) }
                else -> { DLApplication.mContext.getString(R.string.applySuccessText) }
            }
        }
    }

    val applyStatusColor = object: ObservableInt(roomApplyState) {
        override fun get(): Int {
            return when(roomApplyState.get()) {
                ApplyingState -> { ContextCompat.getColor(DLApplication.mContext, R.color.applyingOrange) }
                // Approved and unknown states share the theme colour.
                ApplySuccessState -> { ContextCompat.getColor(DLApplication.mContext, R.color.mThemeColor) }
                ApplyFailState -> { ContextCompat.getColor(DLApplication.mContext, R.color.applyFailRed) }
                else -> { ContextCompat.getColor(DLApplication.mContext, R.color.mThemeColor) }
            }
        }
    }

    val applyHintVisibility = object: ObservableInt(roomApplyState) {
        override fun get(): Int {
            //审核中或未通过时显示提示，其余情况隐藏
            when(roomApplyState.get()) {
                ApplyingState -> { return View.VISIBLE }
                ApplySuccessState -> { return View.GONE }
                ApplyFailState -> { return View.VISIBLE }
            }
            return View.GONE
        }
    }

    //返回地址文本
    private fun addressOf(): String {
        // The record is read once. A slash follows each non-empty part except roomname, so only
        // areaname "A" gives "A/", and a null record gives an empty string.
        val info = roomInfo.get()
        val region = info?.areaname
        val city = info?.gatename
        val sequence = info?.roomname
        val builder = StringBuilder()
        if (!region.isNullOrEmpty()) {
            builder.append("$region/")
        }
        if (!city.isNullOrEmpty()) {
            builder.append("$city/")
        }
        if (!sequence.isNullOrEmpty()) {
            builder.append(sequence)
        }
        return builder.toString()
    }
    //返回区域文本
    private fun regionOf(): String {
        // Unlike addressOf, parts are concatenated with no separator: provincename "P", cityname
        // "C" and regionname "R" give "PCR".
        val info = roomInfo.get()
        val province = info?.provincename
        val city = info?.cityname
        val region = info?.regionname
        val builder = StringBuilder()
        if (!province.isNullOrEmpty()) {
            builder.append(province)
        }
        if (!city.isNullOrEmpty()) {
            builder.append(city)
        }
        if (!region.isNullOrEmpty()) {
            builder.append(region)
        }
        return builder.toString()
    }

    fun submitApply(context: Context) {
        // roomInfo must be set before calling, since the request block force-unwraps it. The map
        // sends the user's phone, username (empty if null), roomid, and famtype as identity,
        // serialized by ApiConfig.buildRequestJson.
        launchRequest(
            request = {
                val phone = UserSessionManager.getUser().phone
                val room = roomInfo.get()!!
                val map = mapOf(
                    "phone" to phone,
                    "name" to room.username.orEmpty(),
                    "roomid" to room.roomid,
                    "identity" to room.famtype
                )
                val json = ApiConfig.buildRequestJson(map)
                repository.applyRoom(json)
            },
            onStart = {
                messageEvent.value = Resource.loading()
            },
            onSuccess = {
                when(it.returncode) {
                    //请求成功
                    200200 -> {
                        //保存房屋信息
                        // A reply without a body keeps the record shown.
                        if (it.body != null)
                            roomInfo.set(it.body)
                        // Success is posted whether or not the body replaced the record.
                        messageEvent.value = Resource.success(Unit)
                    }

                    // Both 200500 and 200501 surface the server's returnmessage as a cancelled
                    // result.
                    200500 -> {
                        messageEvent.value = Resource.cancelled(it.returnmessage)
                    }

                    200501 -> {
                        messageEvent.value = Resource.cancelled(it.returnmessage)
                        // Code 200501 also opens the login page, using the context given to
                        // submitApply, after the message is posted.
                        DLApplication.startLoginPage(context)
                    }

                    else -> {
                        // Any other return code throws a plain Exception, with no message, from
                        // inside onSuccess.
                        throw Exception()
                    }
                }
            },
            onError = {
                messageEvent.value = Resource.error(it)
            }
        )
    }
}
