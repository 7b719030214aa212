/*
 * Holds one visit-code record as a mutable data class, with visitor fields prefixed v and host
 * location fields prefixed u, plus top-level integer constants for type and push values.
 */
package norrira.com.cn.deling.bean

data class VisitCodeInfo(
    var id: Int,
    var vCode: String?,
    var vCodeType: Int?,
    var vName: String?,
    var vPhone: String,
    var vMark: String?,
    var uName: String?,
    var uPhone: String,
    var uAreaId: Int,
    var uGateId: Int,
    var uRoomId: Int,
    var uAreaName: String?,
    var uGateName: String?,
    var uRoomName: String?,
    var createTime: String?,
    var pushed: Int?
)

const val VisitCodeType_OneTimes = 0
const val VisitCodeType_TheDay = 1
const val SMSPush_No = 0
const val SMSPush_Yes = 1
