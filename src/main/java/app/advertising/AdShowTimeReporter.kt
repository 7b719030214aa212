/*
 * Posts one ad-display record per call through the advertising API client inside launchRequest,
 * sending the ad id, stored user id and formatted display time with click, mark and browsing
 * fields fixed at 0.
 */
package app.advertising

import android.content.Context
import api.AdvertisingApi
import app.SpConstant
import app.api.ApiConfig
import androidx.lifecycle.ViewModel
import app.launch.launchRequest
import norrira.com.cn.deling.bean.AdvertisingInfo
import java.util.Locale

class AdShowTimeReporter : ViewModel() {
    private val client = AdvertisingApi.getInstance()

    fun reportShowTime(context: Context, info: AdvertisingInfo?, showSeconds: Float) {
        // A null info sends nothing. showSeconds is formatted to one decimal with a point
        // whatever the locale, e.g. 2.46f becomes "2.5".
        if (info == null) return
        // The success handler only reads returncode and errors go to IgnoreError, so nothing
        // reaches the caller.
        launchRequest({
            //上传数据
            val map = hashMapOf<String, Any>(
                "adid" to info.id,
                "userid" to SpConstant.UserId,
                "isclick" to 0,
                "ismark" to 0,
                "showTime" to String.format(Locale.US, "%.1f", showSeconds),
                "browsingTime" to 0
            )
            client.getAdRecords(ApiConfig.buildRequestJson(map))
        }, onSuccess = {
            it.returncode
        }, onError = IgnoreError.instance)
    }

    /**
     * Stateless error handler; the private constructor leaves instance as the only object, and
     * invoke discards the throwable.
     */
    class IgnoreError private constructor(): (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            ignore(e)
        }

        fun ignore(e: Throwable) {
        }

        companion object {
            val instance = IgnoreError()
        }
    }
}
