/*
 * Data holder pairing a record id with an adid, both plain integers.
 */
package norrira.com.cn.deling.bean

data class AdvertisingRecordInfo(
        var id: Int,
        var adid: Int)
