/*
 * Holds one advertisement record and the integer codes that its location and state fields take:
 * start page, open-door page or all for location, and not yet effective, effective or expired for
 * state.
 */
@file:JvmName("AdvertisingInfoKt")

package norrira.com.cn.deling.bean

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

/**
 * 首页广告 1
 */
const val ADLocation_StartPage = 1

/**
 * 开门页广告 2
 */
const val ADLocation_OpenDoor = 2

/**
 * 全广告类型 3
 */
const val ADLocation_ALL = 3

/**
 * 未生效的广告 0
 */
const val ADState_UnEffective = 0

/**
 * 已生效的广告 1
 */
const val ADState_Effectiveing = 1

/**
 * 失效的广告 2
 */
const val ADState_Effectiveed = 2
