/*
 * Sends feedback to the server, either by url alone or as a multipart upload of compressed images
 * plus a text description. The upload compresses each file, wraps those that compress successfully
 * as JPEG parts, and posts them with the description through a Retrofit service.
 */
package api

import app.api.RetrofitHolder
import app.ui.base.BaseLoadingActivity
import app.service.FeedbackService
import app.util.AppLog
import app.util.FileCompressor
import norrira.com.cn.deling.bean.FeedbackInfo
import norrira.com.cn.deling.http.BaseResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackApi private constructor() {

    suspend fun getFeedback(url: String): BaseResponse<FeedbackInfo>? {
        return service.addFeedback(url = url)
    }

    suspend fun uploadFeedback(
        context: BaseLoadingActivity,
        files: List<File>,
        description: String
    ): BaseResponse<List<String>>? {

        AppLog.error(RetrofitHolder.tag, "size = ${files.size}")

        val newFiles = arrayListOf<MultipartBody.Part>()

        // Part names keep the original index, so if the second of three files fails to compress,
        // the parts are named file0 and file2.
        for (i in 0 until files.size) {
            val compressImage =
                FileCompressor(context).compress(files[i])?.let {
                    // Every part is labelled image/jpeg, whatever the type of the source file.
                    val requestFile = RequestBody.create("image/jpeg".toMediaTypeOrNull(), it)
                    MultipartBody.Part.createFormData("file${i}", it.name, requestFile)
                }
            if (compressImage != null) {
                newFiles.add(compressImage)
            }
        }

        // An empty files list still sends the description, with no image parts.
        val requestDescription: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), description)

        return service.uploadImages(newFiles, requestDescription)
    }

    private val service
        get() = RetrofitHolder.defaultRetrofit().create(FeedbackService::class.java)

    companion object {

        @Volatile
        private var instance: FeedbackApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: FeedbackApi().also { instance = it }
            }
    }
}
