/*
 * Gate record for alphabetic lists; its display text is its name, or an empty string when null.
 */
package norrira.com.cn.deling.bean

data class GateInfo(var gateid: Int,
                    var areaid: Int?,
                    var areaname:String?,
                    var name: String?,
                    var createTime: String?,
                    var gateType: String) : ItemBean() {
    override val itemContent: String?
        get() = name?:""
}
