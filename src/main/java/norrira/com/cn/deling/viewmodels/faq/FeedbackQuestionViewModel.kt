/*
 * Collects a feedback question and up to three uploaded image paths, then submits them with the
 * current user's details. Images come in through the album picker or the camera. onActivityResult
 * turns those results into files and hands them to uploadImages, and each path the server returns
 * goes through addImage into imagePaths. imageOne to imageThree and the visibility fields are
 * built with imagePaths as a dependency, so every change that calls notifyChange on the list
 * reaches the UI. photoUri is shared state: takePhoto writes it, and the camera-result branch
 * reads it later, so a photo must be taken before its result arrives.
 */
package norrira.com.cn.deling.viewmodels.faq

import android.content.pm.ActivityInfo
import android.view.View
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.databinding.ObservableInt
import api.FeedbackApi
import app.SpConstant
import photo.PhotoSelector
import app.api.ApiConfig
import app.api.Resource
import app.launch.CoroutineLauncher
import app.ui.base.UserSessionManager
import app.util.AppLog
import app.util.CameraHelper
import app.util.FileUtils
import app.ui.base.BaseLoadingActivity
import androidx.databinding.ObservableField
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.FeedbackInfo
import norrira.com.cn.deling.http.BaseResponse
import norrira.com.cn.deling.ui.faq.FeedbackRecordActivity
import norrira.com.cn.deling.ui.repair.RepairImgActivity
import androidx.core.app.ActivityCompat
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import pub.devrel.easypermissions.EasyPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * 问题反馈 ViewModel
 * 遵循 MVVM 架构，负责数据管理和业务逻辑
 * 图片选择功能通过实现 PhotoSelector 统一管理
 *
 * @param repository 反馈问题相关的 API 接口
 */
class FeedbackQuestionViewModel(val repository: FeedbackApi) : ViewModel(), PhotoSelector {

    companion object {
        /**
         * Used as the log tag when onActivityResult prints the resolved file paths.
         */
        const val UPLOAD_TAG = "UpLoadImg"
        val MODE_DEFAULT = 0
        var MODE_ALBUM = 1
        var MODE_CAMERA = 2
    }

    // 相机照片 Uri
    private var photoUri: Uri? = null                           // 拍照生成的图片 Uri

    // LiveData
    val uploadEvent = MutableLiveData<Resource<Unit>>()               // 图片上传事件
    /**
     * Receives loading before the request, success, cancelled with a message (failed validation or
     * server code 200501) and error from the request callback.
     */
    val submitEvent = MutableLiveData<Resource<Unit>>()               // 提交事件

    // 文本输入（双向绑定）
    val questionText = ObservableField<String>()                // 问题描述内容

    // 图片路径列表（最多 3 张）
    val imagePaths = ObservableField<ArrayList<String>>().apply {
        set(arrayListOf())                                      // 初始化为空列表
    }

    // 按索引派生的图片路径，超出列表长度时为空字符串
    val imageOne = object : ObservableField<String>(imagePaths) {
        // Recomputes from the list on every read instead of storing a value; for a list of two
        // paths this slot gets index 0, while imageThree returns "" because size 2 is below 3.
        override fun get(): String? {
            return if ((imagePaths.get()?.size ?: 0) >= 1) imagePaths.get()?.get(0) ?: "" else ""
        }
    }                 // 第一张图片路径
    val imageTwo = object : ObservableField<String>(imagePaths) {
        override fun get(): String? {
            return if ((imagePaths.get()?.size ?: 0) >= 2) imagePaths.get()?.get(1) ?: "" else ""
        }
    }                 // 第二张图片路径
    val imageThree = object : ObservableField<String>(imagePaths) {
        override fun get(): String? {
            return if ((imagePaths.get()?.size ?: 0) >= 3) imagePaths.get()?.get(2) ?: "" else ""
        }
    }               // 第三张图片路径

    // 派生的可见性：View.GONE 为隐藏，View.VISIBLE 为显示
    val imageOneVisibility = object : ObservableInt(imageOne) {
        // Depends on imageOne, so a list change reaches this field through imageOne; an empty or
        // null path hides the slot.
        override fun get(): Int = if (imageOne.get().isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    val imageTwoVisibility = object : ObservableInt(imageTwo) {
        override fun get(): Int = if (imageTwo.get().isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    val imageThreeVisibility = object : ObservableInt(imageThree) {
        override fun get(): Int = if (imageThree.get().isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    /**
     * Hides the add button only when all three slots hold a path; with two images imageThree is
     * "", so the button stays VISIBLE.
     */
    val addButtonVisibility = object : ObservableInt(imageOne, imageTwo, imageThree) {
        override fun get(): Int = if (!imageOne.get().isNullOrEmpty() && !imageTwo.get().isNullOrEmpty() && !imageThree.get().isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 获取相机拍照 Uri
     */
    fun getPhotoUri(): Uri? = photoUri

    /**
     * 设置相机拍照 Uri
     */
    fun setPhotoUri(uri: Uri?) {
        // takePhoto also overwrites this value with whatever CameraHelper returns.
        photoUri = uri
    }

    /**
     * 添加图片路径，强制 3 张上限
     */
    fun addImage(path: String) {
        // The list is changed in place, which ObservableField cannot detect, so notifyChange is
        // needed to refresh the slots. Paths past the cap are dropped: with two images and two
        // paths returned, only the first is added.
        if ((imagePaths.get()?.size ?: 0) < 3) {
            imagePaths.get()?.add(path)
            imagePaths.notifyChange()
        }
    }

    /**
     * 校验反馈输入（问题描述非空 + 用户姓名非空）
     */
    fun checkInput(activity: BaseLoadingActivity): Boolean {
        // Checks run in order, question text first and then the session user's name, and each
        // failure posts cancelled with its own string resource.
        val questionHint = questionText.get()
        if (questionHint.isNullOrEmpty()) {
            submitEvent.setValue(Resource.cancelled(activity.getString(R.string.feedbackQuestionHIntText)))
            return false
        }
        if (UserSessionManager.getUser().name.isNullOrEmpty()) {
            submitEvent.setValue(Resource.cancelled(activity.getString(R.string.personInfoHIntText)))
            return false
        }
        return true
    }

    /**
     * 打开相册选择图片
     * 最多选择 3 张（减去已有张数）
     */
    fun openAlbumPicker(activity: BaseLoadingActivity) {
        // Counts remaining slots: with one image stored, up to two can be picked; with three
        // stored, the picker never opens.
        val maxPickCount = 3 - (imagePaths.get()?.size ?: 0)
        if (maxPickCount <= 0) return
        // The selection comes back through onActivityResult under CameraHelper.pickRequestCode.
        Matisse.from(activity)
            .choose(MimeType.ofImage(), true)
            .countable(true)
            .maxSelectable(maxPickCount)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(CameraHelper.pickRequestCode)
    }

    /**
     * 提交反馈问题
     */
    fun submit(activity: BaseLoadingActivity) {
        // checkInput has already posted the cancelled event, so nothing else is reported here.
        if (!checkInput(activity)) return

        CoroutineLauncher.launchRequest(
            viewModel = this,
            request = {
                val parameterMap = HashMap<String, Any>()
                parameterMap["content"] = questionText.get()!!
                val info = UserSessionManager.getUser()
                parameterMap["userid"] = info.userId
                parameterMap["username"] = info.name ?: ""
                parameterMap["userphone"] = info.phone
                parameterMap["imageone"] = imageOne.get() ?: ""
                parameterMap["imagetwo"] = imageTwo.get() ?: ""
                parameterMap["imagethree"] = imageThree.get() ?: ""

                val body = ApiConfig.buildRequestJson(parameterMap)
                repository.getFeedback(body)
            },
            onStart = {
                submitEvent.setValue(Resource.loading())
            },
            onSuccess = { response: BaseResponse<FeedbackInfo> ->
                when (response.returncode) {
                    // 200200 is the success code; with a body present, the user is taken to the
                    // feedback record screen and this screen is finished.
                    200200 -> {
                        // A null body goes to the error path, which closes the loading dialog.
                        val result = response.body
                        if (result != null) {
                            submitEvent.setValue(Resource.success(Unit))
                            activity.startActivity(FeedbackRecordActivity.createIntent(activity))
                            activity.finish()
                        } else throw Exception()
                    }
                    // 200501 posts the server message as cancelled and sends the user to the login
                    // page.
                    200501 -> {
                        submitEvent.setValue(Resource.cancelled(response.returnmessage))
                        DLApplication.startLoginPage(activity)
                    }
                    else -> throw Exception()
                }
            },
            onError = { throwable ->
                submitEvent.setValue(Resource.error(throwable))
            }
        )
    }

    /**
     * 上传反馈图片列表到服务器
     */
    fun uploadImages(activity: BaseLoadingActivity, files: List<File>) {
        // Runs the upload request and reports its progress on uploadEvent instead of submitEvent.
        CoroutineLauncher.launchRequest(
            viewModel = this,
            request = {
                val userId = SpConstant.UserId
                val parameterMap = mapOf("userId" to userId)
                val body = ApiConfig.buildRequestJson(parameterMap)
                repository.uploadFeedback(activity, files, body)
            },
            onStart = { uploadEvent.setValue(Resource.loading()) },
            onSuccess = { response: BaseResponse<List<String>> ->
                when (response.returncode) {
                    200200 -> {
                        val resultData = response.body
                        // A null body adds no paths but success is still posted below.
                        if (resultData != null) {
                            for (path in resultData) {
                                // Going through addImage keeps the three-image cap even if the
                                // server returns more paths.
                                addImage(path)
                            }
                        }
                        uploadEvent.setValue(Resource.success(Unit))
                    }
                    // Handled like the same code in submit: the server message is posted and the
                    // login page is opened.
                    200501 -> {
                        uploadEvent.setValue(Resource.cancelled(response.returnmessage))
                        DLApplication.startLoginPage(activity)
                    }
                    else -> throw Exception()
                }
            },
            onError = { throwable ->
                uploadEvent.setValue(Resource.error(throwable))
            }
        )
    }

    // region - PhotoSelector 实现

    /**
     * 选择相册回调（PhotoSelector 接口实现）
     * 检查读取存储权限后调用系统相册选择图片
     */
    override fun pickAlbum(activity: FragmentActivity) {
        // From Android M onward, both storage permissions are checked at runtime and requested
        // under readStorageRequestCode when missing. Below M, they are granted at install time, so
        // the picker opens directly.
        val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(DLApplication.mContext, *storagePermissions)) {
                // The cast requires the caller to be a BaseLoadingActivity, or it throws
                // ClassCastException.
                openAlbumPicker(activity as BaseLoadingActivity)
            } else {
                ActivityCompat.requestPermissions(activity, storagePermissions, CameraHelper.readStorageRequestCode)
            }
        } else {
            openAlbumPicker(activity as BaseLoadingActivity)
        }
    }

    /**
     * 处理选图选项（相册或拍照）
     */
    fun onPickOptionSelected(activity: BaseLoadingActivity, requestCode: Int) {
        // Repeats the original action for a request code: the storage code runs pickAlbum again,
        // which checks the permission again, and the camera code runs takePhoto.
        if (requestCode == CameraHelper.readStorageRequestCode) {
            pickAlbum(activity)
        } else if (requestCode == CameraHelper.cameraPermissionRequestCode) {
            takePhoto(activity)
        }
    }

    /**
     * 移除指定位置的图片，同步作用于 imageOne/imageTwo/imageThree
     * 由于 imageOne/Two/Three 是索引表达式，list 变更后下次读取自动映射到对应 slot
     */
    fun removeImage(index: Int) {
        val size = imagePaths.get()?.size ?: 0
        // Removes only when index is below size; with two images, index 2 is ignored.
        if (size > 0 && size >= index + 1) {
            imagePaths.get()?.removeAt(index)
            // After removal the slots shift: removing index 0 from [a, b] makes imageOne b and
            // imageTwo "".
            imagePaths.notifyChange()
        }
    }

    /**
     * 相机拍照回调（PhotoSelector 接口实现）
     * 通过 CameraHelper 拍照并记录照片 Uri
     */
    override fun takePhoto(activity: FragmentActivity) {
        // The returned Uri is kept so the captureRequestCode branch of onActivityResult can find
        // the photo.
        photoUri = CameraHelper.takePhotoWithPermission(activity as BaseLoadingActivity)
    }

    /**
     * Activity 结果回调
     * 处理相册选图结果和相机拍照结果
     */
    fun onActivityResult(activity: BaseLoadingActivity, requestCode: Int, data: Intent?) {
        if (requestCode == CameraHelper.pickRequestCode) {
            // Reads the picker's Uris from the result Intent.
            val paths = Matisse.obtainResult(data)
            val selectedFiles = ArrayList<File>()
            for (uri in paths) {
                // Uris that cannot be resolved to a File are logged with an empty path and left
                // out of the upload.
                val file = FileUtils.getFileByScheme(uri, activity)
                AppLog.debug(UPLOAD_TAG, "相册 path = " + (file?.path ?: ""))
                if (file != null) selectedFiles.add(file)
            }
            // Nothing is uploaded when no selected Uri resolved to a file.
            if (selectedFiles.size > 0) {
                // 上传所选图片，服务端返回的路径填入 imagePaths
                uploadImages(activity, selectedFiles)
            }
        } else if (requestCode == CameraHelper.captureRequestCode) {
            // photoUri 由 takePhoto 写入
            val file = photoUri?.let { FileUtils.getFileByScheme(it, activity) }
            // No upload happens when photoUri was never set or cannot be resolved to a file.
            if (file != null) {
                AppLog.debug(UPLOAD_TAG, "相机拍照 path = " + (file.path ?: ""))
                val selectedFiles = ArrayList<File>()
                selectedFiles.add(file)
                uploadImages(activity, selectedFiles)
            }
        }
    }

    /**
     * 权限结果回调，当前不做处理
     */
    fun onPermissionResult(activity: BaseLoadingActivity, requestCode: Int) {
        if (requestCode == CameraHelper.readStorageRequestCode) {
        } else if (requestCode == CameraHelper.cameraPermissionRequestCode) {
        }
    }

    // endregion

    /**
     * 打开图片预览页面（RepairImgActivity）
     *
     * @param activity 当前 Activity
     * @param initPosition 初始显示位置
     */
    fun openImagePreview(activity: BaseLoadingActivity, initPosition: Int) {
        // Empty slots are passed as "" so the preview always gets three positional paths and the
        // starting index.
        val pathOne  = imageOne.get() ?: ""
        val pathTwo  = imageTwo.get() ?: ""
        val pathThree = imageThree.get() ?: ""
        activity.startActivity(RepairImgActivity.newIntent(activity, pathOne, pathTwo, pathThree, initPosition))
    }
}
