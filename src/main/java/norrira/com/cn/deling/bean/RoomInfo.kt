package norrira.com.cn.deling.bean

import com.dl.bluelock.bean.KeyInfo

/**
 * Equality, hashCode and copy cover every constructor field, keys included; fields typed without ?
 * must always be supplied.
 */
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
