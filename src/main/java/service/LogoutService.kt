package service

import app.api.ApiConfig
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 退出登录
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface LogoutService {

    @FormUrlEncoded
    @POST(ApiConfig.logoutPath)
    suspend fun logout(@Field("json") json: String): BaseResponse<String>
}
