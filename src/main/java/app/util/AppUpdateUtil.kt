/*
 * Drives in-app updates. checkVersion compares the server's lowest and latest versions with the
 * installed one and tells an UpdateListener to force, offer or dismiss an update. downloadApk
 * picks a directory and file name, then either reuses a parseable APK already on disk or gates the
 * download on network type. installApk hands the saved file to the system installer. These steps
 * share state through SpConstant fields, so ApkLocalPath must be set by downloadApk before
 * installApk or handleResult runs.
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.SpConstant
import app.api.RequestParams
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.VersionInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * 应用更新辅助类
 */
class AppUpdateUtil {

    /**
     * 应用更新辅助单例
     */
    companion object {
        /** 类标签 */
        private val TAG = AppUpdateUtil::class.java.simpleName

        /** 版本更新标识 */
        var updateFlag: Int = 2
            private set

        /** 应用更新请求码 */
        var REQUEST_CODE = 10086
            /**
             * handleResult acts only on results carrying this code; the private setter lets
             * callers read the code but not change it.
             */
            private set

        /**
         * 处理 Activity 返回结果
         *
         * @param requestCode 请求码
         * @param data        返回 Intent
         * @param context     上下文
         * @param viewModel   用于启动协程的 ViewModel
         */
        public fun handleResult(requestCode: Int, data: Intent?, context: Context, viewModel: ViewModel) {
            if (requestCode == REQUEST_CODE) {
                // The coroutine runs in the ViewModel's scope, so it is cancelled along with the
                // ViewModel. After the 300 ms pause it installs whatever path ApkLocalPath holds
                // at that moment; the returned Intent is not read.
                viewModel.viewModelScope.launch {
                    delay(300)
                    installApk(context)
                }
            }
        }

        public fun installApk(activity: Context) {
            val apkFile = File(SpConstant.ApkLocalPath)
            if (Build.VERSION.SDK_INT >= 24) {
                val contentUri = FileProvider.getUriForFile(activity, "norrira.com.cn.deling.fileprovider", apkFile)
                val intent = Intent("android.intent.action.VIEW").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(contentUri, "application/vnd.android.package-archive")
                    activity.startActivity(this)
                }
                return
            }
            val contentUri = Uri.fromFile(apkFile)
            val intent = Intent("android.intent.action.VIEW").apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setDataAndType(contentUri, "application/vnd.android.package-archive")
                activity.startActivity(this)
            }
        }

        /**
         * 检查版本更新
         *
         * @param activity       承载的 Activity
         * @param versionInfo    版本信息
         * @param updateListener 更新回调
         * @param isAlwaysShow   是否强制提示（true=强制提示，false=建议提示）
         */
        public fun checkVersion(activity: Context, versionInfo: VersionInfo, updateListener: UpdateListener, isAlwaysShow: Boolean) {
            val listener = updateListener
            val appVersion = RequestParams.getVersionName(activity)
            val lowVersion = versionInfo.lowestversion
            val latestVersion = versionInfo.lastestversion
            // The download address is stored before any branch, so it is recorded even when no
            // update ends up being offered.
            SpConstant.DownAppUrl = versionInfo.address
            if (lowVersion != null) {
                // compareVersion returns -1 when the first argument is newer. For example, lowest
                // 2.0 against installed 1.9 forces showUpdateInfo and skips the latest-version
                // check entirely.
                if (compareVersion(activity, lowVersion, appVersion) == -1) {
                    listener.showUpdateInfo(versionInfo)
                    return
                }
            }
            if (latestVersion != null) {
                val lastCheckTime = SpConstant.CheckUpdateTime
                val currentTime = System.currentTimeMillis()
                val compareResult = compareVersion(activity, latestVersion, appVersion)
                // With isAlwaysShow the time gate is bypassed, so any newer latest version is
                // offered at once.
                if (isAlwaysShow) {
                    if (compareResult == -1) {
                        listener.applyUpdateInfo(versionInfo)
                        return
                    }
                    listener.dismissUpdateDialog(activity)
                    return
                }
                // 距上次检查不足 72 天时不提示
                if (compareResult != -1 || currentTime - lastCheckTime <= 6220800000L) {
                    listener.dismissUpdateDialog(activity)
                    return
                }
                listener.applyUpdateInfo(versionInfo)
                return
            }
            // Reached only when latestVersion is null and the lowest-version check did not force
            // an update.
            listener.dismissUpdateDialog(activity)
        }

        /**
         * 版本号比较
         *
         * @param activity    上下文
         * @param lastVersion 较新版本号
         * @param nowversion  当前版本号
         * @return -1-lastVersion 较新，1-nowversion 较新，0-相同
         */
        public fun compareVersion(activity: Context, lastVersion: String, nowversion: String): Int {
            // Splits on literal dots and drops trailing empty parts, so "1.2." counts as 1.2.
            // Every part must parse as an Int, or toInt throws NumberFormatException.
            val splitLast = lastVersion.split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            val splitNow = nowversion.split("\\.".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            if (splitLast.size != splitNow.size) {
                // When the lengths differ, only the shared leading parts are compared first; the
                // first differing part decides the result.
                val minLength = if (splitNow.size > splitLast.size) splitLast.size else splitNow.size
                for (index in 0 until minLength) {
                    val lastNum = splitLast[index].toInt()
                    val nowNum = splitNow[index].toInt()
                    if (lastNum > nowNum) {
                        return -1
                    }
                    if (splitLast[index].toInt() < splitNow[index].toInt()) {
                        return 1
                    }
                }
                // Equal up to the shorter one: a further part above 0 makes the longer one newer.
                if (splitLast.drop(minLength).any { it.toInt() > 0 }) return -1
                return if (splitNow.drop(minLength).any { it.toInt() > 0 }) 1 else 0
            }
            // Parts compare as integers, not text. For example, 1.10 against 1.9 returns -1
            // because 10 is greater than 9.
            for (index in splitLast.indices) {
                if (splitLast[index].toInt() > splitNow[index].toInt()) {
                    return -1
                }
                if (splitLast[index].toInt() < splitNow[index].toInt()) {
                    return 1
                }
            }
            return 0
        }

        /**
         * 下载 APK
         *
         * @param activity       承载的 Activity
         * @param versionName    版本名称
         * @param updateListener 更新回调
         */
        public fun downloadApk(activity: Context, versionName: String, updateListener: UpdateListener) {
            val listener = updateListener
            // The directory is stored globally first. An empty result means getDownloadDir failed,
            // and the method then returns silently without calling the listener.
            SpConstant.DestFileDir = getDownloadDir(activity)
            if (TextUtils.isEmpty(SpConstant.DestFileDir)) {
                return
            }
            // Dots become underscores, so versionName 3.1.0 gives app_3_1_0.apk. DestFileDir
            // always ends in a slash, so plain concatenation forms a valid path.
            val formatName = versionName.replace('.', '_')
            SpConstant.DestFileName = "app_$formatName.apk"
            SpConstant.ApkLocalPath = SpConstant.DestFileDir + SpConstant.DestFileName
            AppLog.debug("dev", "下载文件地址 = ${SpConstant.ApkLocalPath}")

            val localFile = File(SpConstant.ApkLocalPath)
            // An existing file that PackageManager can parse is installed directly, with no
            // network use. An unparseable file is deleted so a fresh download can replace it; the
            // result of delete is ignored.
            if (localFile.exists()) {
                if (isApkValid(activity, SpConstant.ApkLocalPath)) {
                    installApk(activity)
                    return
                }
                localFile.delete()
            }

            // With no network, only a toast is shown. When DensityUtil.isMobileNetwork is true,
            // the user must first confirm in showMobileDataDialog; otherwise showUpdateDialog is
            // called immediately.
            if (!DensityUtil.isNetworkAvailable(DLApplication.mContext)) {
                ToastUtils.showToast(activity, activity.getString(R.string.networkErrorText))
                return
            }

            if (DensityUtil.isMobileNetwork(DLApplication.mContext)) {
                showMobileDataDialog(activity, listener)
            } else {
                listener.showUpdateDialog(activity)
            }
        }

        /**
         * 获取下载目录（外部存储优先，不可用时用内部存储）
         *
         * @param context 上下文
         * @return 下载目录路径
         */
        public fun getDownloadDir(context: Context): String {
            var downloadDir = ""
            try {
                // Uses the app-specific external Downloads directory when storage is mounted, and
                // internal filesDir otherwise. If getExternalFilesDir returns null, the !! throws
                // into the catch and the method returns an empty string.
                var storagePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
                } else {
                    context.filesDir.path
                }
                downloadDir = storagePath
                // A trailing slash is guaranteed so callers can append a file name directly.
                if (!downloadDir.endsWith("/")) {
                    downloadDir += "/"
                }
                AppLog.debug(TAG, "savePath=$downloadDir")
                val dir = File(downloadDir)
                // 目录不存在且创建失败时再追加 "/"
                if (!dir.exists() && !dir.mkdirs() && !storagePath.endsWith("/")) {
                    downloadDir += "/"
                }
            } catch (e: Exception) {
                AppLog.debug(TAG, "createApktargetDic:${e.message}")
            }
            return downloadDir
        }

        /**
         * 校验 APK 文件是否有效
         *
         * @param context 上下文
         * @param apkPath APK 路径
         * @return true-有效，false-无效
         */
        public fun isApkValid(context: Context, apkPath: String): Boolean {
            // Valid here means only that PackageManager can parse the archive's package info; the
            // version and signature are not checked against versionName. Any exception counts as
            // invalid.
            return try {
                val packageInfo = context.packageManager.getPackageArchiveInfo(
                    apkPath,
                    PackageManager.GET_ACTIVITIES
                )
                packageInfo != null
            } catch (e: Exception) {
                false
            }
        }

        /**
         * 移动网络下载提示弹窗
         *
         * @param activity       承载的 Activity
         * @param updateListener 更新回调
         */
        public fun showMobileDataDialog(activity: Context, updateListener: UpdateListener) {
            // The dialog cannot be cancelled, so the user must pick a button. The positive button
            // passes control to showUpdateDialog, while the negative one just closes the dialog
            // and starts nothing.
            AlertDialog.Builder(activity)
                .setTitle("更新提示")
                .setMessage("你当前处于移动网络环境,是否使用流量下载安装包?")
                .setPositiveButton("立即下载", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        updateListener.showUpdateDialog(activity)
                    }
                })
                .setNegativeButton("暂不更新", DialogInterface.OnClickListener { _, _ -> })
                .setCancelable(false)
                .show()
        }
    }
}
