/*
 * Backs a profile editing screen: it collects an avatar image, a name and a gender code, checks
 * them, and sends them to UserProfileRepository. Images come from the camera or the gallery
 * through CameraHelper. The activity forwards permission and activity results into
 * handlePermissionResult and handleActivityResult, which crop the chosen image into avatarFile
 * and, once the crop result arrives, upload it. A successful upload stores the returned URL in
 * uploadedImageUrl, which saveProfile then prefers over the session user's stored image. Each
 * request reports through its own LiveData of Resource values: uploadState for the upload, and
 * saveState for validation failures and the save.
 */
package ads

import photo.PhotoSelector
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import api.UserProfileRepository
import app.SpConstant
import app.ui.base.UserSessionManager
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import app.launch.CoroutineLauncher
import app.api.ApiConfig
import app.api.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.arch.core.util.Function
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.ui.base.BaseLoadingActivity
import app.util.CameraHelper
import java.io.File

class ProfileEditViewModel constructor(
    private val userRepository: UserProfileRepository
) : ViewModel(), PhotoSelector {
    private val _saveState = MutableLiveData<Resource<String>>()
    private val _uploadState = MutableLiveData<Resource<String>>()

    /**
     * Holds the raw gender code; only 1 and 2 pass validateGender and get a label from
     * GenderLabelMapper.
     */
    private val genderData = MutableLiveData<Int>()
    /**
     * Set only by a successful upload and reset to null when each upload starts, so after a failed
     * or empty upload saveProfile falls back to the session user's imgurl.
     */
    private var uploadedImageUrl: String? = null
    private var avatarFile: File? = null
    /**
     * Keeps the capture target returned by takePhotoWithPermission so resolveAvatarFile can crop
     * it when the capture result comes back.
     */
    var imageUri: Uri? = null

    val currentAvatarFile: File? get() = avatarFile
    val uploadState: MutableLiveData<Resource<String>> get() = _uploadState
    val saveState: MutableLiveData<Resource<String>> get() = _saveState
    val genderLabel: LiveData<String> =
        Transformations.map(genderData, GenderLabelMapper())

    fun setGender(gender: Int) {
        genderData.value = gender
    }

    /**
     * Both PhotoSelector entry points cast to BaseLoadingActivity, so passing a FragmentActivity
     * of another type throws ClassCastException.
     */
    override fun takePhoto(activity: FragmentActivity) = takePhoto(activity as BaseLoadingActivity)

    override fun pickAlbum(activity: FragmentActivity) = pickPhoto(activity as BaseLoadingActivity)

    fun takePhoto(context: BaseLoadingActivity) {
        imageUri = CameraHelper.takePhotoWithPermission(context)
    }

    fun pickPhoto(context: BaseLoadingActivity) {
        CameraHelper.pickImage(context)
    }

    fun setAvatarFile(file: File?) {
        avatarFile = file
    }

    /**
     * Replaces avatarFile with whatever cropImage returns; the crop-result branch of
     * handleActivityResult uploads only when that value is not null.
     */
    fun setAvatarFromUri(context: BaseLoadingActivity, uri: Uri) {
        val cropped = CameraHelper.cropImage(context, uri)
        avatarFile = cropped
    }
    fun resolveAvatarFile(context: BaseLoadingActivity) {
        // Returns without a change when no capture target was recorded, so a capture result
        // without a prior takePhoto leaves avatarFile as it was.
        val captured = imageUri ?: return
        val cropped = CameraHelper.cropImage(context, captured)
        avatarFile = cropped
    }

    /**
     * Passes when the session user already has a non-empty image URL or an upload on this screen
     * produced one; a null or empty stored URL with no upload fails.
     */
    private fun validateAvatar(context: Context): Boolean {
        val current = UserSessionManager.getUser().imgurl
        if (current.isNullOrEmpty() && uploadedImageUrl == null) {
            _saveState.value = Resource.cancelled(context.getString(R.string.inputImgText))
            return false
        }
        return true
    }

    /**
     * Accepts 2 to 11 characters inclusive, counted as String.length: "Li" passes, "A" fails the
     * first length check, and a 12-character name fails the second. The empty string gets its own
     * message before either length check.
     */
    private fun validateName(context: Context, name: String): Boolean {
        if (name == "") {
            _saveState.value = Resource.cancelled(context.getString(R.string.inputNameText2))
            return false
        }

        if (name.length < 2) {
            _saveState.value = Resource.cancelled(context.getString(R.string.nameLengthText2))
            return false
        }

        if (name.length > 11) {
            _saveState.value = Resource.cancelled(context.getString(R.string.nameLengthText))
            return false
        }

        return true
    }

    private fun validateGender(context: Context): Boolean {
        val gender = genderData.value
        if (gender != 1 && gender != 2) {
            _saveState.value = Resource.cancelled(context.getString(R.string.inputSexText))
            return false
        }
        return true
    }

    /**
     * The validators run in the order avatar, name, gender, and each one posts a cancelled
     * Resource. Only the first failure is reported, and no request starts after a failure.
     */
    fun saveProfile(context: Context, name: String) {
        if (!validateAvatar(context)) return
        if (!validateName(context, name)) return
        if (!validateGender(context)) return

        // The request reads genderData again and uses uploadedImageUrl before the session imgurl;
        // validateAvatar has already required one of the two, so the imgurl fallback is reached
        // only when it is non-null.
        CoroutineLauncher.launchRequest(
            viewModel = this,
            request = {
                val userInfo = UserSessionManager.getUser()
                val gender = genderData.value!!
                val imageUrl = uploadedImageUrl ?: userInfo.imgurl!!
                val obj = mapOf(
                    "userId" to SpConstant.UserId,
                    "name" to name,
                    "gender" to gender,
                    "userImgUrl" to imageUrl
                )
                userRepository.saveUserProfile(ApiConfig.buildRequestJson(obj))
            },
            onStart = {
                _saveState.value = Resource.loading()
            },
            onSuccess = { resp ->
                when (resp.returncode) {
                    // On this return code the response body, when present, replaces the stored
                    // session user JSON, and the screen closes if the context is an Activity.
                    200200 -> {
                        _saveState.value = Resource.success("")
                        val body = resp.body
                        if (body != null) {
                            UserSessionManager.saveUserJson(body)
                        }
                        when (context) {
                            is Activity -> {
                                context.finish();
                            }
                        }
                    }

                    // This return code posts the server message as cancelled and opens the login
                    // page.
                    200501 -> {
                        _saveState.value = Resource.cancelled(resp.returnmessage)
                        DLApplication.startLoginPage(context)
                    }

                    else -> {
                        throw Exception()
                    }
                }
            },
            onError = { ex ->
                _saveState.value = Resource.error(ex)
            }
        )
    }

    fun uploadAvatar(activity: BaseLoadingActivity) {
        // Without a cropped file there is nothing to send, and uploadState is left untouched.
        val file = avatarFile ?: return
        CoroutineLauncher.launchRequest(
            viewModel = this,
            request = {
                val obj = mapOf(
                    "userId" to SpConstant.UserId
                )
                userRepository.uploadAvatar(file, ApiConfig.buildRequestJson(obj))
            },
            onStart = {
                uploadedImageUrl = null
                _uploadState.value = Resource.loading()
            },
            onSuccess = { resp ->
                when (resp.returncode) {
                    200200 -> {
                        val images = resp.body
                        // Only the first returned URL is kept. A null or empty body leaves
                        // uploadedImageUrl null, yet success is still posted carrying that null.
                        if (images != null && images.size >= 1) {
                            uploadedImageUrl = images[0]
                        }
                        _uploadState.value = Resource.success(uploadedImageUrl)
                    }

                    200501 -> {
                        _uploadState.value = Resource.cancelled(resp.returnmessage)
                        DLApplication.startLoginPage(activity)
                    }

                    else -> {
                        throw Exception()
                    }
                }
            },
            onError = { ex ->
                _uploadState.value = Resource.error(ex)
            }
        )
    }


    /**
     * Supplies the genderLabel mapping: 1 and 2 map to their labels, and null or any other code
     * maps to an empty string.
     */
    class GenderLabelMapper : Function<Int?, String> {
        override fun apply(input: Int?): String {
            return when (input) {
                1 -> "男"
                2 -> "女"
                else -> ""
            }
        }
    }
    /**
     * Retries the action whose permission request came back, matched by CameraHelper's request
     * codes; any other code is ignored.
     */
    fun handlePermissionResult(context: BaseLoadingActivity, requestCode: Int) {
        when (requestCode) {
            CameraHelper.readStorageRequestCode -> pickPhoto(context)
            CameraHelper.cameraPermissionRequestCode -> takePhoto(context)
        }
    }

    /**
     * The result codes chain into one flow: a gallery pick or a camera capture is cropped into
     * avatarFile, and the later crop result triggers the upload.
     */
    fun handleActivityResult(context: BaseLoadingActivity, requestCode: Int, data: Intent?) {
        when(requestCode){
            CameraHelper.pickRequestCode -> data?.data?.let {
                setAvatarFromUri(context, it)
            }
            CameraHelper.captureRequestCode -> resolveAvatarFile(context)
            CameraHelper.cropRequestCode -> if (avatarFile != null) {
                uploadAvatar(context)
            }
        }
    }
    /**
     * Denial of either permission, or of any other request code, currently causes no action.
     */
    fun handlePermissionDenied(context: BaseLoadingActivity, requestCode: Int) {
        when (requestCode) {
            CameraHelper.readStorageRequestCode -> {}
            CameraHelper.cameraPermissionRequestCode -> {}
        }
    }

}
