package norrira.com.cn.deling.bean

/**
 * state holds FeedbackInfo_* values: 0 pending, 1 processing, 2 processed.
 */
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
