/*
 * Logs each request's method, URL and status code, plus up to 4096 bytes of the reply body when
 * that body is JSON.
 */
package app.net

import app.util.AppLog
import okhttp3.Interceptor

/**
 * RetrofitHolder 的拦截器: 记录每个请求的地址与返回结果 (请求参数由 ApiConfig.buildRequestJson 记录)
 */
object InterceptorProvider {

    private const val TAG = "RetrofitTAG"

    @JvmStatic
    fun provideInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // The call has to proceed before logging, since the status and body exist only once it
        // returns. The response goes back to the chain unchanged.
        val response = chain.proceed(request)
        // 只记录 JSON 返回 (peekBody 读的是副本); 安装包下载不记录内容
        val result = if (response.body?.contentType()?.subtype == "json") response.peekBody(4096).string() else ""
        AppLog.debug(TAG, "${request.method} ${request.url} -> ${response.code} $result")
        response
    }
}
