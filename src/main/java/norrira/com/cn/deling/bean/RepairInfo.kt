/*
 * Defines a Room table row for repair requests that Gson also maps from JSON, plus integer codes
 * for its state and type columns.
 */
@file:JvmName("RepairInfoKt")

package norrira.com.cn.deling.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by repairId, which Gson reads from the JSON key id; phone is the only non-null
 * String column.
 */
@Entity(tableName = "repair_info")
data class RepairInfo(
        @PrimaryKey @SerializedName("id") var repairId: Long,  // 报修id
        var userid: Int,       // 用户id
        var roomid: Int,       // 房间id
        var roomname: String?, // 房间名字
        var gatename: String?, // 园区名字
        var areaname: String?, // 小区名字
        var name: String?,
        var phone: String,     // 手机号
        var message: String?,  // 报修描述
        var state: Int,        // 状态
        var imgurlOne: String?,   // 手机上传图片的url
        var imgurlTwo: String?,   // 手机上传图片的url
        var imgurlThree: String?, // 手机上传图片的url
        var createtime: String?,  // 创建时间
        var type: Int?)           // 报修的类型，水电燃，物业，电梯，门禁，其他

/**
 * 报修的状态
 */
const val RepairInfo_Process = 0
/**
 * State codes count up from 0.
 */
const val RepairInfo_Processing = 1
const val RepairInfo_Processed = 2

/**
 * 报修的类型，水电燃，物业，电梯，门禁，其他
 */
const val RepairType_Utilities = 0  // 水电燃
/**
 * Type codes run 0 to 4; type is nullable, so a row may have none.
 */
const val RepairType_Property = 1   // 物业
const val RepairType_Elevator = 2   // 电梯
const val RepairType_DoorLock = 3   // 门禁
const val RepairType_Other = 4      // 其他
