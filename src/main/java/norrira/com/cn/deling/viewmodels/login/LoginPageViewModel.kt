/*
 * Drives a login screen through data-binding observables: the phone and SMS code fields feed
 * derived bindings for hint visibility, button text and button enablement, and the countingDown
 * flag ties sending a code to the button state. Sending a code and logging in both validate the
 * form first. Both also need stored service and key settings; when either is empty they start the
 * system-parameter request and stop, so that tap sends nothing. A successful login stores the user
 * and phone, then the key-list request stores the keys and opens the home screen. Results go out
 * as single-shot events for the screen to observe.
 */
package norrira.com.cn.deling.viewmodels.login

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.SpConstant
import app.api.ApiConfig
import app.api.RequestParams
import app.api.Resource
import app.launch.launchRequest
import app.ui.base.UserSessionManager
import app.update.UpdateViewModel
import app.util.DensityUtil
import api.AccountRepository
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.SystemInfo
import norrira.com.cn.deling.bean.UserInfo
import norrira.com.cn.deling.http.BaseResponse
import norrira.com.cn.deling.ui.home.HomePageActivity
import api.RecentKeyRepository
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo
import com.google.gson.Gson
import app.util.SingleLiveEvent

/**
 * 登录页 ViewModel
 *
 * 职责:
 * - 手机号 / 验证码输入绑定与校验
 * - 发送短信验证码 (含倒计时状态)
 * - 登录, 拉取密钥列表
 * - 按需拉取系统参数 (service/downurl/introduce/jsonkey)
 *
 * 事件:
 * - [toastMessage]  : 表单校验错误文案
 * - [smsResult]     : 发送验证码结果
 * - [loginResult]   : 登录结果 (loading/成功/失败)
 * - [errorEvent]    : 拉取密钥列表的错误 (返回码 200500/200501 或请求失败)
 */
class LoginPageViewModel(
    private val repository: AccountRepository
) : UpdateViewModel() {

    // ===================== 表单数据 =====================
    val phone = ObservableField<String>(SpConstant.LastUserPhone)

    /** 短信验证码输入 */
    val smsCode = ObservableField<String>()

    // ===================== 派生属性 =====================

    /** 手机号为空时 GONE, 否则 VISIBLE */
    val phoneHintVisibility: ObservableInt = object : ObservableInt(phone) {
        // The ObservableInt is built with phone as a dependency, so every phone change notifies
        // bindings, which call this override; the int it stores is never used. Any non-empty text
        // gives VISIBLE; null or "" gives GONE.
        override fun get(): Int {
            val value = phone.get()
            return if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    // ===================== 倒计时 =====================

    /** 是否正在倒计时 */
    val countingDown = ObservableBoolean(false)

    /** 倒计时剩余秒数 */
    val countdownSeconds = ObservableInt()

    /**
     * 验证码按钮文案
     * 倒计时中: "59s", 空闲时: [R.string.getSMSCodeStr]
     */
    val countdownText: ObservableField<String> =
        object : ObservableField<String>(countingDown, countdownSeconds) {
            // This is recomputed when countingDown or countdownSeconds changes. Seconds show only
            // while both hold, so counting with 0 seconds still shows the idle string.
            override fun get(): String? {
                return if (countingDown.get() && countdownSeconds.get() > 0)
                    "${countdownSeconds.get()}s"
                else
                    DLApplication.mContext.getString(R.string.getSMSCodeStr)
            }
        }

    /** 发送验证码按钮是否可点击 (非倒计时时即可点击) */
    val smsButtonEnabled: ObservableBoolean = object : ObservableBoolean(countingDown) {
        // This depends only on countingDown, so the button re-enables as soon as onError clears
        // the flag.
        override fun get(): Boolean = !countingDown.get()
    }

    /** 版本号文字 */
    val versionText = ObservableField<String>(
        RequestParams.getVersionName(DLApplication.mContext).let { name ->
            if (name != "") "V $name" else "V ${DLApplication.mContext.getString(R.string.versionText)}"
        }
    )

    // ===================== 事件 =====================
    /** Toast 文案 (仅表单校验错误) */
    val toastMessage = SingleLiveEvent<String>()

    /** 发送验证码结果 (成功/失败) */
    val smsResult = SingleLiveEvent<Resource<Unit>>()

    /** 登录结果 (loading 由 onStart 发出, 之后为成功/失败) */
    val loginResult = SingleLiveEvent<Resource<Unit>>()

    /** 拉取密钥列表的错误 (返回码 200500/200501), 由 onResponse 或 onError 发出 */
    val errorEvent = SingleLiveEvent<Resource<Unit>>()

    // ===================== 系统参数加载 =====================

    /** 标记是否为首次加载系统参数 (为 false 说明已经配置过) */
    private var isFirstLaunch = true

    // ===================== 公开方法 =====================

    /**
     * 发送短信验证码
     *
     * 校验通过后调用后端接口发送验证码, 开始时进入倒计时状态, 失败时退出倒计时.
     * 服务器未配置 (service 或 authStringKey 为空) 时会先加载系统参数.
     * 返回码为 200500 时发 [smsResult] 的取消结果及文案, 其它非 200200 按错误处理.
     */
    fun sendSmsCode(context: Context) {
        // Each guard returns before any request; a failed validation has already posted its toast
        // text.
        if (!validatePhone(context)) return

        // When settings are missing, this has already queued the system-parameter load and returns
        // false, so the user must tap again after it saves.
        if (!isServerConfigured(context)) return

        // onStart sets countingDown before the response arrives, which disables the button and
        // blocks repeat taps while the call is running.
        launchRequest(
            request = {
                val params = mapOf("phone" to (phone.get() ?: ""))
                val postBody = ApiConfig.buildRequestJson(params)
                repository.sendSmsCode(postBody)
            },
            onStart = {
                countingDown.set(true)
            },
            onSuccess = { response ->
                when (response.returncode) {
                    200200 -> smsResult.postValue(Resource.success(Unit))
                    // Only this code becomes a cancelled result carrying the server message; any
                    // other code throws out of onSuccess with the message, or "" when it is null.
                    200500 -> smsResult.postValue(Resource.cancelled(response.returnmessage))
                    else -> throw Exception(response.returnmessage ?: "")
                }
            },
            onError = { throwable ->
                countingDown.set(false)
                smsResult.postValue(Resource.error(throwable))
            }
        )
    }

    /**
     * 发起登录
     *
     * 校验通过后调用后端接口, 获取用户信息并缓存.
     * 服务器未配置 (service 或 authStringKey 为空) 时会先加载系统参数.
     * 成功后记录最后登录手机号并拉取密钥列表.
     */
    fun login(context: Context) {
        // The order is phone, then code, then configuration, so a system-parameter load is only
        // triggered for a valid form.
        if (!validatePhone(context)) return
        if (!validateSmsCode(context)) return

        if (!isServerConfigured(context)) return

        launchRequest(
            request = {
                val params = mapOf(
                    "phone" to (phone.get() ?: ""),
                    "password" to (smsCode.get() ?: "")
                )
                val postBody = ApiConfig.buildRequestJson(params)
                repository.getUserInfo(postBody)
            },
            onStart = {
                loginResult.postValue(Resource.loading())
            },
            onSuccess = { response ->
                when (response.returncode) {
                    // A success code with a null body still throws, with an empty message.
                    200200 -> {
                        val userInfo = response.body
                            ?: throw Exception("")
                        // The user must be saved before syncUserInfo, because that request reads
                        // its userId and phone back from UserSessionManager.
                        UserSessionManager.saveUser(userInfo)
                        loginResult.postValue(Resource.success(Unit))
                        // 登录成功后记录最后登录手机号并拉密钥列表, 之后自动进首页
                        SpConstant.LastUserPhone = userInfo.phone
                        syncUserInfo(context)
                    }
                    200500 -> loginResult.postValue(Resource.cancelled(response.returnmessage))
                    else -> throw Exception(response.returnmessage)
                }
            },
            onError = { throwable ->
                loginResult.postValue(Resource.error(throwable))
            }
        )
    }

    /**
     * 拉取密钥列表
     *
     * 登录成功后调用, 拉取用户的密钥列表并缓存到本地, 然后进入首页.
     * 返回码 200501 时退出登录.
     */
    fun syncUserInfo(context: Context) {
        // getUser is called inside the request block, so it reads the session as it stands when
        // the request runs.
        launchRequest(
            request = {
                val user = UserSessionManager.getUser()
                val params = mapOf("userId" to user.userId, "phone" to user.phone)
                val postBody = ApiConfig.buildRequestJson(params)
                repository.getKeyList(postBody)
            },
            onSuccess = { response ->
                when (response.returncode) {
                    200200 -> {
                        val keyList = response.body
                        // A null or empty list stores "" rather than "[]"; otherwise Gson
                        // serialises the whole list to JSON.
                        if (keyList.isNullOrEmpty()) {
                            SpConstant.KeyInfos = ""
                        } else {
                            val json = Gson().toJson(keyList)
                            SpConstant.KeyInfos = json
                        }
                        // As the start's auto-login does: the keys also go into recent_keyinfo.
                        RecentKeyInfo.saveRecentKeyInfos(response.body, this, RecentKeyRepository.getInstance(AppDatabase.getDatabase(context).getRecentKeyInfoDao()))
                        navigateToHome(context)
                    }
                    // This posts the cancelled event and then also throws the message out of
                    // onSuccess.
                    200500 -> {
                        errorEvent.postValue(Resource.cancelled(response.returnmessage))
                        throw Exception(response.returnmessage)
                    }
                    // This posts the cancelled event and opens the login page through
                    // DLApplication without throwing, so no home navigation happens.
                    200501 -> {
                        errorEvent.postValue(Resource.cancelled(response.returnmessage))
                        DLApplication.startLoginPage(context)
                    }
                    else -> throw Exception("")
                }
            },
            onError = { throwable ->
                errorEvent.postValue(Resource.error(throwable))
            }
        )
    }

    /**
     * 清除手机号输入
     */
    fun clearPhone() {
        // Setting "" notifies phoneHintVisibility, which then hides the hint.
        phone.set("")
    }

    /**
     * 处理 Intent 参数
     *
     * Intent 携带 SystemParams 为 true 且尚未加载过系统参数时,
     * 触发系统参数加载
     */
    fun handleIntent(context: Context) {
        // A non-Activity context gives a null systemParams, so nothing loads; a missing extra
        // defaults to false.
        val activity = context as? Activity
        val systemParams = activity?.intent?.getBooleanExtra("SystemParams", false)
        // isFirstLaunch is cleared only after a response with code 200200, so a failed load lets a
        // later handleIntent try again.
        if (systemParams == true && isFirstLaunch) {
            loadSystemParams(context)
        }
    }

    /** 登录页不做处理 */
    override fun dismissUpdateDialog(context: Context) {}

    /** 登录页不做处理 */
    override fun onUpdateCancelled(context: Context) {}

    // ===================== 辅助方法 =====================

    /**
     * 加载系统参数
     *
     * 获取 service/downurl/introduce/jsonkey 等基础配置, 保存后检查版本更新.
     * 请求错误被忽略.
     */
    fun loadSystemParams(context: Context) {
        launchRequest(
            request = {
                val params = emptyMap<String, Any>()
                val postBody = ApiConfig.buildRequestJson(params)
                repository.getSystemInfo(postBody)
            },
            onSuccess = { response ->
                if (response.returncode != 200200) {
                    // A non-200200 code throws before isFirstLaunch changes.
                    throw Exception(response.returnmessage)
                }
                val sysInfo = response.body
                isFirstLaunch = false
                if (sysInfo != null) {
                    // isServerConfigured checks these values on the next send or login; jsonkey is
                    // stored as Authstringkey. A null body still clears isFirstLaunch but leaves
                    // the settings alone and skips the version check.
                    SpConstant.Authstringkey = sysInfo.jsonkey
                    SpConstant.Service = sysInfo.service
                    SpConstant.Downurl = sysInfo.downurl
                    SpConstant.Introduce = sysInfo.introduce
                    checkVersion(context, false)
                }
            },
            // 忽略错误
            onError = { }
        )
    }

    /**
     * 表单校验: 手机号
     */
    private fun validatePhone(context: Context): Boolean {
        val value = phone.get()
        if (value.isNullOrEmpty()) {
            toastMessage.postValue(context.getString(R.string.phoneEmptyText))
            return false
        }
        // Format is checked only after the empty case, so each failure posts its own message.
        if (!DensityUtil.isPhoneNumber(value)) {
            toastMessage.postValue(context.getString(R.string.phoneErrorText))
            return false
        }
        return true
    }

    /**
     * 表单校验: 验证码
     */
    private fun validateSmsCode(context: Context): Boolean {
        val value = smsCode.get()
        if (value.isNullOrEmpty()) {
            toastMessage.postValue(context.getString(R.string.smscodeEmptyText))
            return false
        }
        // Exactly four characters are required and no digit check is made, so "ab12" passes while
        // "123" or "12345" fail.
        if (value.length != 4) {
            toastMessage.postValue(context.getString(R.string.smscodeErrorText))
            return false
        }
        return true
    }

    /**
     * 服务器是否已配置
     *
     * 如果 service 为空或 authStringKey 为空, 自动触发系统参数加载.
     * 发送验证码和登录前都需要确保服务器已配置.
     */
    private fun isServerConfigured(context: Context): Boolean {
        // Both values must be non-empty; one empty value is enough to trigger a reload.
        if (SpConstant.Service != "" && SpConstant.Authstringkey != "") {
            return true
        }
        // The load runs asynchronously, so false comes back right away and the caller stops
        // without waiting for the settings.
        loadSystemParams(context)
        return false
    }

    /**
     * 跳转到首页并关闭登录页
     */
    fun navigateToHome(context: Context) {
        // finish runs only when the context is an Activity; any other context just starts the home
        // screen.
        context.startActivity(HomePageActivity.newIntent(context))
        (context as? Activity)?.finish()
    }
}
