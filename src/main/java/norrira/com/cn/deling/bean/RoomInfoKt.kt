@file:JvmName("RoomInfoKt")

package norrira.com.cn.deling.bean

const val ApplyingState = 0//申请中
const val ApplySuccessState = 1//申请成功
const val ApplyFailState = 2//申请失败

/**
 * Identity codes skip 0; -1 marks someone outside the room.
 */
const val Identity_Other = -1//非房屋成员
const val Identity_Owner = 1//户主
const val Identity_Family = 2//家庭成员
const val Identity_Tenant = 3//租户
