/*
 * Sends ad-viewing reports to the server through AdvertisingApi.getAdRecords; callers set
 * advertisingInfo, showTime and markState before calling trackBrowsing. A successful reply with a
 * non-zero id is kept in recordId, and each later call sends it back as "id".
 */
package ads

import android.content.Context
import api.AdvertisingApi
import app.api.ApiConfig
import app.SpConstant
import app.launch.launchRequest
import androidx.lifecycle.ViewModel
import norrira.com.cn.deling.bean.AdvertisingInfo
import java.util.Locale

/**
 * 广告数据上报统一管理
 */
class AdvertisingH5ViewModel : ViewModel() {

    private val repository = AdvertisingApi.getInstance()

    var recordId: String? = null        //上报到服务器广告记录id

    var advertisingInfo: AdvertisingInfo? = null        //广告

    /**
     * Kept in milliseconds and sent in seconds with one decimal, e.g. 2500 becomes "2.5";
     * browsingTime is converted the same way.
     */
    var showTime: Float = 0f        //展示时间

    @Volatile
    var markState: Int = 0      //是否真实

    //浏览时间，并上报服务器
    fun trackBrowsing(context: Context, browsingTime: Float) {
        // With no advertisingInfo set, nothing is sent.
        if (advertisingInfo != null) {
            launchRequest(
                request = {
                    repository.getAdRecords(
                        ApiConfig.buildRequestJson(
                            hashMapOf<String,Any>(
                                "adid" to (advertisingInfo?.id ?: 0),
                                "userid" to SpConstant.UserId,
                                "isclick" to 1, "ismark" to markState,
                                "showTime" to String.format(Locale.US, "%.1f", showTime / 1000f),
                                "browsingTime" to String.format(Locale.US, "%.1f", browsingTime / 1000f)
                            ).apply { if (!recordId.isNullOrEmpty()) this["id"] = recordId ?: "" }
                        )
                    )
                },
                onSuccess = {
                    if (it.returncode == 200200) {
                        val id = it.body?.id
                        // Only returncode 200200 with a non-null, non-zero body id replaces
                        // recordId; errors leave it unchanged.
                        if (id != null && id != 0) recordId = id.toString()
                    }
                }, onError = {}
            )
        }

    }
}
