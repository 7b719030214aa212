@file:JvmName("RepairInfoKt")

package norrira.com.cn.deling.bean

/**
 * 报修的状态
 */
const val RepairInfo_Process = 0
const val RepairInfo_Processing = 1
const val RepairInfo_Processed = 2

/**
 * 报修的类型，水电燃，物业，电梯，门禁，其他
 */
const val RepairType_Utilities = 0  // 水电燃
/**
 * Type codes run contiguously from 0 through 4, one per listed category.
 */
const val RepairType_Property = 1   // 物业
const val RepairType_Elevator = 2   // 电梯
const val RepairType_DoorLock = 3   // 门禁
const val RepairType_Other = 4      // 其他
