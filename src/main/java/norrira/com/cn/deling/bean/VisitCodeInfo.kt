package norrira.com.cn.deling.bean

/**
 * vPhone and uPhone are the only non-null strings; every instance must supply both.
 */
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
