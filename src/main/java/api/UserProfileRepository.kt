package api

import app.api.RetrofitHolder
import norrira.com.cn.deling.http.BaseResponse
import remote.UserProfileApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserProfileRepository {

    /**
     * Getter: every call builds the service from defaultRetrofit() again.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(UserProfileApi::class.java)

    // 普通调用式interface方法
    suspend fun saveUserProfile(userId: String) = service.saveUserProfileRequest(userId)

    /**
     * Sends the file as a multipart part named "file", always labelled image/jpeg whatever its
     * real format, plus userId as a text/plain part.
     */
    suspend fun uploadAvatar(file: File, userId: String): BaseResponse<List<String>> {
        // create RequestBody instance from file
        val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        val body =
            MultipartBody.Part.createFormData("file", file.name, requestFile)

        // add another part within the multipart request
        val userIdTemp = userId.toRequestBody("text/plain".toMediaTypeOrNull())

        // finally, execute the request
        return service.uploadAvatarRequest(body, userIdTemp)
    }

    companion object {
        @Volatile
        private var instance: UserProfileRepository? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                // Rechecked under the lock so only one instance is stored.
                instance ?: UserProfileRepository().also { instance = it }
            }
    }

}
