package remote

import app.api.ApiConfig
import norrira.com.cn.deling.bean.RepairInfo
import norrira.com.cn.deling.http.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 提交报修与报修图片
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface RepairApi {

    @FormUrlEncoded
    @POST(ApiConfig.addRepairPath)
    suspend fun addRepairRequest(@Field("json") json: String): BaseResponse<RepairInfo>

    /** 上传图片 (multipart: 图片 + 请求 JSON 的 json 部分), body 为图片地址 */
    @Multipart
    @POST(ApiConfig.uploadImgPath)
    suspend fun uploadImagesRequest(@Part files: List<MultipartBody.Part>, @Part("json") json: RequestBody): BaseResponse<List<String>>
}
