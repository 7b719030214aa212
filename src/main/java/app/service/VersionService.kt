package app.service

import app.api.ApiConfig
import norrira.com.cn.deling.bean.VersionInfo
import norrira.com.cn.deling.http.BaseResponse
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 版本检查与安装包下载
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface VersionService {

    @FormUrlEncoded
    @POST(ApiConfig.dlVersionKey)
    suspend fun getVersion(@Field("json") url: String): BaseResponse<VersionInfo>

    /** 下载安装包: GET VersionInfo.address */
    @Streaming
    @GET
    suspend fun downloadVersion(@Url url: String): ResponseBody
}
