/*
 * Plain data holder for one offline door-opening allowance; fields stay mutable.
 */
package norrira.com.cn.deling.bean

data class OfflineOpenInfo (
    /**
     * id（我的离线开门）
     * max_hour（周期）
     * max_number（最大次数）
     * */
    var id:Int,
    var max_hour:Int,
    var max_number:Int
)
