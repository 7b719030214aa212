/*
 * Carries one room's list entry with its gate, area, creator and order flag, and supplies the room
 * name as the itemContent text that ItemBean expects.
 */
package norrira.com.cn.deling.bean

data class RoomItemInfo(
    var roomId: Int,
    var gateid: Int?,
    var gatename: String?,
    var areaid: Int,
    var areaname: String?,
    var name: String,
    var createTime: String?,
    var createBy: String?,
    var orderflag: Int,
    var detailAddressName: String?
) : ItemBean() {

    override val itemContent: String? get() = name ?: ""
}
