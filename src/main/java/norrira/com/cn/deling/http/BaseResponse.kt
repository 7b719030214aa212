package norrira.com.cn.deling.http

/**
 * 项目中根数据格式
 */
data class BaseResponse<out T>(
    val returncode: Int,
    val returnmessage: String,
    val body: T?
)
