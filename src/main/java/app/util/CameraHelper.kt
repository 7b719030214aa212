/*
 * Starts the system camera, gallery picker and crop screen for results, each under its own request
 * code, and builds the file and URI they write into. Files are named by the current millisecond in
 * the app's external Pictures directory. On Android 7.0 and later they are exposed as FileProvider
 * content URIs, and as plain file URIs before that. Results arrive later in onActivityResult, so
 * callers keep the Uri from captureImage or the File from cropImage to read the output.
 */
package app.util

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import norrira.com.cn.deling.base.DLApplication
import androidx.core.app.ActivityCompat
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

object CameraHelper {
    /**
     * Distinct codes let one activity separate permission answers (101, 102) from capture, pick
     * and crop results (103 to 105).
     */
    const val readStorageRequestCode = 101
    const val cameraPermissionRequestCode = 102
    const val captureRequestCode = 103
    const val pickRequestCode = 104
    const val cropRequestCode = 105
    const val logTag = "Camera"

    fun takePhotoWithPermission(activity: FragmentActivity): Uri? {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Null means permission is still being requested; the caller must call again once the
            // grant arrives under cameraPermissionRequestCode.
            return if (EasyPermissions.hasPermissions(
                    DLApplication.mContext, *permissions
                )
            ) {
                captureImage(activity)
            } else {
                ActivityCompat.requestPermissions(
                    activity, permissions, cameraPermissionRequestCode
                )
                null
            }
        } else {
            captureImage(activity)
        }
    }

    /**
     * 调用系统相机拍照
     */
     fun captureImage(activity: FragmentActivity): Uri {
        val photoUrl = createImageFile(activity)
        val uri = getUriForFile(activity, photoUrl)

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // EXTRA_OUTPUT makes the camera write the full image to this URI rather than return a
        // thumbnail in the result intent, which is why the URI is returned.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        activity.startActivityForResult(takePictureIntent, captureRequestCode)
        return uri
    }

    /**
     * 打开相册
     */
    fun pickImage(activity: FragmentActivity) {
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(
                    DLApplication.mContext, *permissions
                )
            ) {
                openGallery(activity)
            } else {
                // Nothing opens here; the caller must call openGallery after the grant arrives
                // under readStorageRequestCode.
                ActivityCompat.requestPermissions(
                    activity, permissions, readStorageRequestCode
                )
            }
        } else {
            openGallery(activity)
        }
    }

    /**
     * 启动系统相册
     */
     fun openGallery(activity: FragmentActivity) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        activity.startActivityForResult(intent, pickRequestCode)
    }

    /**
     * 裁剪图片方法实现
     */
     fun cropImage(activity: FragmentActivity, uri: Uri): File {
        val photoUrl = createImageFile(activity)
        val cropUri = getUriForFile(activity, photoUrl)

        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // 设置裁剪
        intent.putExtra("scale", true)
        intent.putExtra("crop", "true")
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300)
        intent.putExtra("outputY", 300)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        // Every activity that can handle the crop intent gets read and write access to cropUri,
        // because another app cannot write a FileProvider URI without an explicit grant.
        val resInfoList = activity.packageManager.queryIntentActivities(
            intent, PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            if (TextUtils.isEmpty(packageName)) continue
            activity.grantUriPermission(
                packageName, cropUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        activity.startActivityForResult(intent, cropRequestCode)
        // Returns the File instead of cropUri, so the cropped image can be read directly once
        // cropRequestCode comes back.
        return photoUrl
    }

    /**
     * 创建调用系统照相机待存储的存储卡路径文件
     */
     fun createImageFile(activity: FragmentActivity): File {
        // Only a path is built and nothing is created on disk; two calls in the same millisecond
        // yield the same name.
        val fileName = System.currentTimeMillis().toString()
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val photoUrl: File
        photoUrl = File("${storageDir?.path}/$fileName.png")
        return photoUrl
    }

    /**
     * 7.0及以上通过FileProvider获取uri，否则直接使用文件uri
     */
    fun getUriForFile(activity: FragmentActivity, file: File): Uri {
        AppLog.debug(logTag,"photoPath = $file")
        val mUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared by the app whose paths cover this
            // directory, or getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(
                activity, "norrira.com.cn.deling.fileprovider", file
            )
        } else {
            Uri.fromFile(file)
        }
        return mUri
    }
}
