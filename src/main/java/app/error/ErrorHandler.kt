package app.error

import android.content.Context
import app.util.ToastUtils
import callback.ErrorCallback
import callback.TimeoutCallback
import com.google.gson.JsonParseException
import com.kingja.loadsir.core.LoadService
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The kinds of failure a request ends with, and their codes (ErrorInfo.code). */
enum class NetworkErrorType(val code: Int, val message: String) {
    TIME_OUT(1001, "请求超时，请稍后重试"),
    IO(1002, "网络异常，请稍后重试"),
    ConnectException(1003, "连接服务器失败，请检查网络"),
    NETWORK_ERROR(1004, "网络不可用，请检查网络"),
    HTTP(1005, "服务器异常，请稍后重试"),
    PARSE(1006, "数据解析错误"),
    UNKNOWN(1000, "未知错误")
}

data class ErrorInfo(val code: Int, val message: String)

/** Turns a request's Throwable into an ErrorInfo and shows it: a toast on a screen, or the error / time-out page. */
object ErrorHandler {

    fun toErrorInfo(t: Throwable): ErrorInfo {
        val type = when (t) {
            is SocketTimeoutException -> NetworkErrorType.TIME_OUT
            is java.net.ConnectException -> NetworkErrorType.ConnectException
            is UnknownHostException -> NetworkErrorType.NETWORK_ERROR
            is IOException -> NetworkErrorType.IO
            is HttpException -> NetworkErrorType.HTTP
            is JsonParseException, is JSONException -> NetworkErrorType.PARSE
            // The callers throw Exception(returnmessage): the server's message is shown as it is.
            else -> return ErrorInfo(NetworkErrorType.UNKNOWN.code, t.message ?: NetworkErrorType.UNKNOWN.message)
        }
        return ErrorInfo(type.code, type.message)
    }

    fun show(context: Context, info: ErrorInfo) {
        if (info.message.isNotEmpty()) ToastUtils.showToast(context, info.message)
    }

    fun show(info: ErrorInfo, loadService: LoadService<*>) {
        if (info.code == NetworkErrorType.TIME_OUT.code) loadService.showCallback(TimeoutCallback::class.java)
        else loadService.showCallback(ErrorCallback::class.java)
    }
}
