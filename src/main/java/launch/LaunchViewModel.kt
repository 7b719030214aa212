/*
 * Runs the launch sequence. It first loads system info into SpConstant and runs the inherited
 * version check. When the update dialog is cancelled or dismissed, it checks the stored
 * credentials. With credentials, it signs in silently: loginByPhone saves the user, then
 * loadUserInfo fetches key infos and opens the home page. Failures and cancellations are posted to
 * the three result LiveData fields, and error paths go through handleErrorCallback, which also
 * chooses the next page.
 */
package launch

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.UserApi
import app.SpConstant
import norrira.com.cn.deling.ui.home.HomePageActivity
import api.RecentKeyRepository
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.SystemInfo
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo
import norrira.com.cn.deling.ui.login.LoginPageActivity
import com.google.gson.Gson
import app.launch.launchRequest
import app.error.ErrorHandler
import app.error.NetworkErrorType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.api.ApiConfig
import app.api.Resource
import app.ui.base.UserSessionManager
import androidx.lifecycle.MutableLiveData
import app.update.UpdateViewModel
import app.util.AppLog
import app.util.SingleLiveEvent

class LaunchViewModel(
    private val repository: UserApi
) : UpdateViewModel() {

    /**
     * Posted only from error paths. A successful fetch posts nothing here, and the flow continues
     * through checkVersion instead.
     */
    val systemInfoResult = MutableLiveData<Resource<SystemInfo>>()
    /**
     * Receives cancelled for return codes 200500 and 200501, and error from handleErrorCallback
     * for non-network failures.
     */
    val phoneLoginResult = MutableLiveData<Resource<Unit>>()
    /**
     * Same pattern as phoneLoginResult, but for the key-info request in loadUserInfo.
     */
    val userLoginResult = MutableLiveData<Resource<Unit>>()
    /**
     * setPrivacyAccepted is the only writer. Other classes see this value only as read-only LiveData.
     */
    private val privacyAcceptedFlag: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()
    val privacyAccepted: LiveData<Boolean> = privacyAcceptedFlag

    /**
     * Cancelling the update continues to the login check, the same as dismissing the dialog.
     */
    override fun onUpdateCancelled(context: Context) {
        checkLoginState(context)
    }

    fun setPrivacyAccepted(value: Boolean) {
        privacyAcceptedFlag.value = value
    }

    /**
     * The request body is built from an empty map. The version check runs only after a 200200
     * response has been handled.
     */
    fun fetchSystemInfo(activity: FragmentActivity) {
        launchRequest(
            request = {
                val req = emptyMap<String, String>()
                repository.getSystemInfo(
                    ApiConfig.buildRequestJson(req)
                )
            },
            onSuccess = { response ->
                AppLog.debug("RetrofitTAG", "response = ${response.returncode}")
                when (response.returncode) {
                    200200 -> {
                        // A 200200 with a null body leaves the SpConstant values unchanged, but
                        // checkVersion is still called.
                        response.body?.let {
                            SpConstant.Authstringkey = it.jsonkey
                            SpConstant.Service = it.service
                            SpConstant.Downurl = it.downurl
                            SpConstant.Introduce = it.introduce
                        }
                    }
                    else -> throw Exception(response.returnmessage)
                }
                checkVersion(activity, false) { e ->
                    handleErrorCallback(activity, e) {
                        // A version-check failure is handled like a request failure: it picks a
                        // page and may post an error.
                        systemInfoResult.postValue(Resource.error(e))
                    }
                }
            },
            onError = { e ->
                handleErrorCallback(activity, e) {
                    systemInfoResult.postValue(Resource.error(e))
                }
            }
        )
    }

    /**
     * Both the token and the phone must be non-empty to try a silent login. Otherwise the login
     * page opens without the network-failure flag.
     */
    fun checkLoginState(context: Context) {
        val phone = SpConstant.LastUserPhone
        val token = SpConstant.Token
        if (!token.equals("") && !phone.equals("")) {
            val userInfo = UserSessionManager.getUser()
            // The phone sent here comes from the stored user session, not from SpConstant.LastUserPhone.
            loginByPhone(context, userInfo.phone)
        } else {
            startPage(context, true)
        }
    }
    /**
     * On success it chains into loadUserInfo, so the saved session must exist before that request
     * is built.
     */
    fun loginByPhone(context: Context, phone: String) {
        launchRequest(
            request = {
                val req = ApiConfig.buildRequestJson(mapOf(
                    "phone" to phone,
                    "password" to ""
                ))
                repository.getUserInfo(req)
            },
            onSuccess = { response ->
                when (response.returncode) {
                    200200 -> {
                        // The user must be saved first, because loadUserInfo reads userId and
                        // phone back from UserSessionManager.
                        response.body?.let { userInfo ->
                            UserSessionManager.saveUser(userInfo)
                            loadUserInfo(context)
                        } ?: run {
                            // A success code with no body is treated as a failure.
                            throw Exception("")
                        }
                    }
                    200500 -> {
                        phoneLoginResult.postValue(Resource.cancelled(response.returnmessage))
                        throw Exception(response.returnmessage)
                    }
                    // Unlike 200500, this code opens the login page through DLApplication instead
                    // of throwing.
                    200501 -> {
                        phoneLoginResult.postValue(Resource.cancelled(response.returnmessage))
                        DLApplication.startLoginPage(context)
                    }
                    else -> throw Exception(response.returnmessage)
                }
            },
            onError = { e ->
                handleErrorCallback(context, e) {
                    phoneLoginResult.postValue(Resource.error(e))
                }
            }
        )
    }
    /**
     * Depends on the session saved by loginByPhone; the request is built from that user's userId
     * and phone.
     */
    fun loadUserInfo(context: Context) {
        launchRequest(
            request = {
                val userInfo = UserSessionManager.getUser()
                val req = ApiConfig.buildRequestJson(mapOf(
                    "userId" to userInfo.userId,
                    "phone" to userInfo.phone
                ))
                repository.getKeyInfos( req)
            },
            onSuccess = { response ->
                when (response.returncode) {
                    200200 -> {
                        val keyInfos = response.body
                        // A null or empty list clears KeyInfos to an empty string. Otherwise, for
                        // example, two key infos are stored as a two-element Gson JSON array.
                        if (keyInfos.isNullOrEmpty()) {
                            SpConstant.KeyInfos = ""
                        } else {
                            val json = Gson().toJson(keyInfos)
                            SpConstant.KeyInfos = json
                        }
                        // The list is passed on as received, even when it is null.
                        RecentKeyInfo.saveRecentKeyInfos(keyInfos,this, RecentKeyRepository.getInstance(AppDatabase.getDatabase(DLApplication.mContext).getRecentKeyInfoDao()))

                        // Uses the default arguments, so the home page opens with isNetFail false.
                        startPage(context)
                    }
                    200500 -> {
                        userLoginResult.postValue(Resource.cancelled(response.returnmessage))
                        throw Exception("")
                    }
                    200501 -> {
                        userLoginResult.postValue(Resource.cancelled(response.returnmessage))
                        DLApplication.startLoginPage(context)
                    }
                    else -> throw Exception("")
                }
            },
            onError = { e ->
                handleErrorCallback(context, e) {
                    userLoginResult.postValue(Resource.error(e))
                }
            }
        )
    }

    override fun dismissUpdateDialog(context: Context) {
        checkLoginState(context)
    }

    // Network failures open the next page in offline mode; other errors go to login and report.
    private fun handleErrorCallback(context: Context, e: Throwable, function: () -> Unit) {
        // Only timeout, IO and connection errors count as network failures here. Every other code
        // takes the else branch.
        when (ErrorHandler.toErrorInfo(e).code) {
            NetworkErrorType.TIME_OUT.code, NetworkErrorType.IO.code, NetworkErrorType.ConnectException.code -> {
                // After a 300 ms delay, stored credentials open the home page, and missing ones
                // open the login page. Either way isNetFail is true and the callback is not run.
                viewModelScope.launch {
                    delay(300)
                    val phone = SpConstant.LastUserPhone
                    val token = SpConstant.Token
                    if (!token.equals("") && !phone.equals("")) {
                        startPage(context, false, true)
                    } else {
                        startPage(context, true, true)
                    }
                }
            }
            else -> {
                // The login page is requested before function runs, so the error value is posted
                // after navigation has started.
                startPage(context, true)
                function()
            }
        }
    }

    /**
     * login selects LoginPageActivity over HomePageActivity, and isNetFail is forwarded to either
     * intent. context must be a FragmentActivity, because it is cast to finish the launch screen.
     */
    private fun startPage(context: Context, login: Boolean = false, isNetFail: Boolean = false) {
        if (login) {
            context.startActivity(LoginPageActivity.createIntent(context,isNetFail))
            (context as FragmentActivity).finish()
        }
        else {
            context.startActivity(HomePageActivity.newIntent(context, isNetFail))
            (context as FragmentActivity).finish()
        }
    }
}
