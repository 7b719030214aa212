/*
 * Declares Retrofit endpoints for door-open advertising. One fetches the ad to show and the other
 * uploads a record of it being shown or viewed. Both send the request JSON in the form field json.
 */
package app.service

import app.api.ApiConfig
import norrira.com.cn.deling.bean.AdvertisingInfo
import norrira.com.cn.deling.bean.AdvertisingRecordInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 开门广告与展示/浏览记录
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface AdvertisingService {

    @FormUrlEncoded
    @POST(ApiConfig.adLogUploadPath)
    suspend fun uploadAdLog(@Field("json") url: String): BaseResponse<AdvertisingRecordInfo>

    @FormUrlEncoded
    @POST(ApiConfig.adGetPath)
    suspend fun getAdvertising(@Field("json") url: String): BaseResponse<AdvertisingInfo>
}
