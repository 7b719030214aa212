/*
 * Area record with coordinates and an optional lockid, exposing its name as ItemBean item content.
 */
package norrira.com.cn.deling.bean

data class AreaInfo(
        var areaid: Int,
        var name: String,
        var lockid: String?,
        var address: String,
        var lng: Double,
        var lat: Double) : ItemBean() {
    override val itemContent: String get() {
        return name
    }
}
