package app.service

import app.api.ApiConfig
import java.util.ArrayList
import norrira.com.cn.deling.bean.VisitCodeInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 访客码记录
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface VisitCodeListService {

    @FormUrlEncoded
    @POST(ApiConfig.visitCodeListPath)
    suspend fun getVisitCodes(@Field("json") url: String): BaseResponse<ArrayList<VisitCodeInfo>>
}
