/*
 * Submits repair requests and uploads repair photos: images are compressed one by one, wrapped as
 * JPEG multipart parts and sent with the token as a plain-text part in a single call.
 */
package api

import app.api.RetrofitHolder
import app.util.AppLog
import androidx.fragment.app.FragmentActivity
import norrira.com.cn.deling.http.BaseResponse
import app.util.FileCompressor
import remote.RepairApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RepairRepository {

    private val service
        get() = RetrofitHolder.defaultRetrofit().create(RepairApi::class.java)

    // 普通调用式interface方法
    suspend fun addRepair(token: String) = service.addRepairRequest(token)

    suspend fun uploadImages(activity: FragmentActivity, files: List<File>, token: String): BaseResponse<List<String>> {
        val requestFiles: MutableList<MultipartBody.Part> = mutableListOf()
        AppLog.info(RetrofitHolder.tag, "size = ${files.size}")
        for (index in files.indices) {
            // A new FileCompressor is made for each file, and any file for which compress returns
            // null is left out without an error.
            val compressedImageFile = FileCompressor(activity).compress(files[index])
            compressedImageFile?.let {
                val requestFile = it.asRequestBody("image/jpeg".toMediaTypeOrNull())
                // Part names use the original list index, so if the second of three files fails to
                // compress the parts are file0 and file2; an empty or fully failed list still
                // sends the request with only the token.
                val body = MultipartBody.Part.createFormData("file$index", it.name, requestFile)
                requestFiles.add(body)
            }
        }

        // add another part within the multipart request
        val returnedToken = token.toRequestBody("text/plain".toMediaTypeOrNull())

        // finally, execute the request
        return service.uploadImagesRequest(requestFiles, returnedToken)
    }

    companion object {
        @Volatile
        private var instance: RepairRepository? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                // Second check under the lock prevents a duplicate instance.
                instance ?: RepairRepository().also { instance = it }
            }
    }

}
