package app.service

import app.api.ApiConfig
import norrira.com.cn.deling.bean.LogoutBean
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 注销账户: 注销验证码, 注销
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface AccountService {

    @FormUrlEncoded
    @POST(ApiConfig.cancelPath)
    suspend fun logout(@Field("json") url: String): BaseResponse<LogoutBean>

    @FormUrlEncoded
    @POST(ApiConfig.logoutCodePath)
    suspend fun sendLogoutCode(@Field("json") url: String): BaseResponse<String>
}
