package norrira.com.cn.deling.bean

/**
 * Each pair below uses 0 and 1 as plain Int codes.
 */
const val VisitCodeType_OneTimes = 0
const val VisitCodeType_TheDay = 1
const val SMSPush_No = 0
const val SMSPush_Yes = 1
