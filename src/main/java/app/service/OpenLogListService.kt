package app.service

import app.api.ApiConfig
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 开门记录批量上传
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface OpenLogListService {

    @FormUrlEncoded
    @POST(ApiConfig.uploadOpenLogListPath)
    suspend fun uploadOpenLogList(@Field("json") url: String): BaseResponse<String>
}
