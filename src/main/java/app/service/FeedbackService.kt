package app.service

import app.api.ApiConfig
import norrira.com.cn.deling.bean.FeedbackInfo
import norrira.com.cn.deling.http.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 提交反馈与反馈图片
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface FeedbackService {

    @FormUrlEncoded
    @POST(ApiConfig.addFeedbackPath)
    suspend fun addFeedback(@Field("json") url: String): BaseResponse<FeedbackInfo>

    /** 上传图片 (multipart: 图片 + 请求 JSON 的 json 部分), body 为图片地址 */
    @Multipart
    @POST(ApiConfig.uploadImgPath)
    suspend fun uploadImages(@Part files: List<MultipartBody.Part>, @Part("json") json: RequestBody): BaseResponse<List<String>>
}
