/*
 * Declares Retrofit endpoints for area messages: marking one read, fetching the pop-up notice, and
 * fetching the list, each sending the request JSON as the form field json.
 */
package app.service

import app.api.ApiConfig
import norrira.com.cn.deling.data.db.entity.AreaMessage
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 小区消息: 已读, 弹窗公告, 分页列表
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface AreaMessageService {

    /**
     * The reply body carries nothing, typed as Unit.
     */
    @FormUrlEncoded
    @POST(ApiConfig.readNoticePath)
    suspend fun confirmAreaMessage(@Field("json") url: String): BaseResponse<Unit>

    @FormUrlEncoded
    @POST(ApiConfig.getNoticePath)
    suspend fun getAreaMessage(@Field("json") url: String): BaseResponse<AreaMessage>

    /**
     * Any paging values travel inside the json field.
     */
    @FormUrlEncoded
    @POST(ApiConfig.areaNoticePath)
    suspend fun getAreaMessages(@Field("json") url: String): BaseResponse<List<AreaMessage>>
}
