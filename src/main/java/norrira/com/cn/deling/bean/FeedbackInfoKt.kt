@file:JvmName("FeedbackInfoKt")

package norrira.com.cn.deling.bean

/**
 * 待处理反馈 0
 */
const val FeedbackInfo_Process = 0

/**
 * 正在处理反馈 1
 */
const val FeedbackInfo_Processing = 1

/**
 * 已处理反馈 2
 */
const val FeedbackInfo_Processed = 2
