/*
 * Holds the app's service base URLs, the relative endpoint paths and other constant names, and
 * builds the JSON body for each request. buildRequestJson takes a fresh RequestParams for the
 * common signed fields, adds the user id when stored user info exists, lays the caller's business
 * parameters on top, serializes the map with Gson and logs a copy with the token removed. All
 * members live in the companion object, so Java callers reach them as static fields and methods.
 */
package app.api

import app.SpConstant
import app.ui.base.UserSessionManager
import app.util.AppLog
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class ApiConfig {
    companion object {


        @JvmField
        var baseUrl = "https://www.service.example/dlmjapp/"
        @JvmField
        var oaBaseUrl = "https://oa.service.example/dhpkgcomm/"

        /**
         * 生成请求JSON
         */
        @JvmStatic
        fun buildRequestJson(bizParamMap: Map<String, Any>): String {

            //公共加密请求参数
            val reqParams = RequestParams()

            // Keys are unique, so a later put replaces an earlier one, and this map's iteration
            // order, which sets the field order in the JSON, is not the insertion order.
            val allParamMap: MutableMap<String, Any> = ConcurrentHashMap<String, Any>()
            // A new RequestParams per call gives each request its own timestamp and a matching
            // authString.
            allParamMap[RequestParams.serviceKey] = reqParams.service
            allParamMap[RequestParams.timestampKey] = reqParams.timestamp
            allParamMap[RequestParams.authStringKey] = reqParams.authString
            allParamMap[RequestParams.deviceIdKey] = reqParams.deviceId
            allParamMap[RequestParams.osVersionKey] = reqParams.osVersion
            allParamMap[RequestParams.osKey] = reqParams.os
            allParamMap[RequestParams.modelKey] = reqParams.model
            allParamMap[RequestParams.tokenKey] = reqParams.token
            allParamMap[RequestParams.versionKey] = reqParams.appVersion

            // The user id is added only when the stored user info is neither null nor empty, so
            // requests made without it carry no userId field.
            if (SpConstant.UserInfo != null && SpConstant.UserInfo != "") {
                allParamMap[RequestParams.userIdKey] = UserSessionManager.getUser().userId
            }

            //当前请求指定的业务接口参数
            allParamMap.putAll(bizParamMap)

            // Business parameters were merged last, so a business key equal to a common key, such
            // as timestamp, overrides the common value in the serialized body.
            val requestJson: String = Gson().toJson(allParamMap)

            // The logged map is a new copy without the token key; requestJson, already built,
            // still contains the token.
            AppLog.error(RetrofitHolder.tag, "请求参数 = ${Gson().toJson(allParamMap - RequestParams.tokenKey)}")

            return requestJson
        }



        /**
         * Endpoint paths carry no leading slash, so Retrofit resolves them under the base URL's
         * path rather than at the host root.
         */
        const val repairRecordPath = "repair/repairRecord"
        const val areaNoticePath = "notice/areaNotice"
        const val faqListPath = "faq/list"
        const val addFeedbackPath = "feedback/addFeedback"
        const val feedbackListPath = "feedback/list"
        const val uploadImgPath = "img/uploadImg"
        const val readNoticePath = "notice/readNotice"
        const val logoutPath = "logout"
        const val adGetPath = "adver/getAD"
        const val adLogUploadPath = "adver/uploadADLog"
        const val getNoticePath = "notice/getNotice"
        const val cancelPath = "cancel"
        const val logoutCodePath = "logoutCode"
        const val openRemoteDeviceLockPath = "app/openRemoteDeviceLock"
        /**
         * Unlike the paths around it, this is a complete URL rather than one relative to a base
         * URL.
         */
        const val privacyUrl = "https://www.service.example/bonous/private.html"
        const val userSystemPath = "userSystem"
        const val loginKeyInfoKey = "login_keyinfo"
        const val myPropertyPath = "wy_user/myProperty"
        const val offlineOpenKey = "offlineOpen"
        const val dlVersionKey = "dl_version"
        const val smsCodeKey = "smscode"
        const val loginUserInfoKey = "login_userinfo"
        const val uploadOpenLogPath = "openlog/upload"
        const val uploadOpenLogListPath = "openlog/uploadList"
        const val updateUserInfoPath = "user/updateUserInfo"
        const val myRoomPath = "user/myRoom"
        const val applyRoomPath = "user/applyRoom"
        const val applyRecordPath = "user/applyRecord"
        const val listCitysPath = "pcr/listCitys"
        const val areaListPath = "area/list"
        const val gateListPath = "gate/list"
        const val roomListPath = "room/list"
        const val residentManagePath = "resident/residentManage"
        const val authApplysPath = "user/authApplys"
        const val addResidentPath = "resident/addResident"
        const val applyVisitCodePath = "visitcode/applyVisitCode"
        const val visitCodeListPath = "visitcode/list"
        const val addRepairPath = "repair/addRepair"
    }



}
