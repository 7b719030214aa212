/*
 * Collects the fields sent with every request: service name, timestamp, a signature over them,
 * device and OS details, the session token and the app version. ApiConfig.buildRequestJson creates
 * one instance per request and copies each property under the matching key from the companion
 * object. Default arguments are evaluated left to right, so authString is derived from the service
 * and timestamp chosen just before it, and deviceId falls back to an empty string when the system
 * returns none.
 */
package app.api

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.SpConstant
import app.util.Md5Utils
import norrira.com.cn.deling.base.DLApplication

/**
 * @desc 请求公共参数
 */
internal class RequestParams(
    val service: String = SpConstant.Service,
    val timestamp: String = System.currentTimeMillis().toString(),
    val authString: String = Md5Utils.md5Upper("$service$timestamp${SpConstant.Authstringkey}"),
    val os: String = "android",
    val osVersion: String = "android ${Build.VERSION.RELEASE}",
    val deviceId: String = Settings.Secure.getString(
        DLApplication.mContext.contentResolver,
        Settings.Secure.ANDROID_ID
    ) ?: "",

    //手机品牌+型号
    val model: String = "${Build.BRAND} ${Build.MODEL}",
    val token: String = SpConstant.Token,
) {

    /**
     * This is a getter, so the package manager is queried on every read rather than once per
     * instance.
     */
    val appVersion: String
        get() = getVersionName(DLApplication.mContext)

    companion object {
        const val serviceKey = "service"
        const val timestampKey = "timestamp"
        const val authStringKey = "authstring"
        const val deviceIdKey = "deviceid"
        const val osKey = "os"
        const val osVersionKey = "osversion"
        const val modelKey = "model"
        const val tokenKey = "token"
        const val versionKey = "version"
        const val userIdKey = "userId"

        // Returns this package's versionName, or an empty string when the package manager cannot
        // find the package.
        fun getVersionName(context: Context): String {
            val manager = context.packageManager
            val packInfo: PackageInfo
            try {
                packInfo = manager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return ""
            }
            return packInfo.versionName
        }
    }

}
