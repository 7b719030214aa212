/*
 * Holds one feedback entry with up to three nullable image fields, plus the codes its state field
 * takes: pending, in progress or processed.
 */
@file:JvmName("FeedbackInfoKt")

package norrira.com.cn.deling.bean

data class FeedbackInfo(
        var id: Int,
        var state: Int,
        var time: String,
        var content: String?,
        var roomid: Int,
        var imageone: String?,
        var imagetwo: String?,
        var imagethree: String?
)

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
