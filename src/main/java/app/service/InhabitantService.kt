package app.service

import app.api.ApiConfig
import norrira.com.cn.deling.bean.InhabitantInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 添加住户
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface InhabitantService {

    @FormUrlEncoded
    @POST(ApiConfig.addResidentPath)
    suspend fun addResident(@Field("json") url: String): BaseResponse<InhabitantInfo>
}
