package norrira.com.cn.deling.bean

/**
 * location holds an ADLocation_* value and state holds an ADState_* value.
 */
data class AdvertisingInfo(
        var id: Int,
        var advertiserid: Int,
        var advertiserName: String?,
        var type: Int,
        var location: Int,
        var number: Int,
        var state: Int,
        var title: String?,
        var url: String?,
        var img1: String?,
        var img2: String?)
