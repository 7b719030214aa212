/*
 * Holds one user's record for a room: the applicant, the apply, agree, refuse and valid times, a
 * state code, the user's KeyInfo list and the area-to-province location. The top-level Int
 * constants hold state and identity codes, and Java code reaches them as static fields of
 * RoomInfoKt.
 */
@file:JvmName("RoomInfoKt")

package norrira.com.cn.deling.bean

import com.dl.bluelock.bean.KeyInfo

data class RoomInfo(
    var id: Int,
    var userId: Int,
    var username: String?,
    var userphone: String,
    var userImgUrl: String?,
    var famtype: Int,//关系id
    var applytime: String?,
    var agreetime: String?,
    var refusetime: String?,
    var valuetime: String?,
    var state: Int,
    var keys: List<KeyInfo>,
    var areaid: Int,
    var areaname: String?,
    var gateid: Int,
    var gatename: String?,
    var roomid: Int,
    var roomname: String?,
    var peopleNum: Int?,
    var regionid: Int?,
    var regionname: String?,
    var cityid: Int?,
    var cityname: String?,
    var provinceid: Int?,
    var provincename: String?,
    var linkphone: String?
)

const val ApplyingState = 0//申请中
const val ApplySuccessState = 1//申请成功
const val ApplyFailState = 2//申请失败

/**
 * Identity codes start at 1, so -1 marks someone outside any room.
 */
const val Identity_Other = -1//非房屋成员
const val Identity_Owner = 1//户主
const val Identity_Family = 2//家庭成员
const val Identity_Tenant = 3//租户
