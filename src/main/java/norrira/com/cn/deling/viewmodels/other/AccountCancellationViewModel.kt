/*
 * Backs an account-cancellation screen whose two-way-bound fields hold the phone number, SMS code,
 * reason and suggestion. requestSmsCode checks the phone number and network, asks the server for a
 * code, and drives the send button through countingDown. canSubmitCancellation validates the form,
 * and cancelAccount sends all four fields. Validation failures go to toastMessage, while server
 * outcomes are published as Resource values on smsCodeResult and cancelResult.
 */
package norrira.com.cn.deling.viewmodels.other

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.AccountApi
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.http.callback.NetworkObserver
import app.api.ApiConfig
import app.api.Resource
import app.SpConstant
import app.launch.launchRequest
import app.util.SingleLiveEvent
import app.util.DensityUtil.isPhoneNumber

class AccountCancellationViewModel : ViewModel() {

    private val repository = AccountApi.getInstance()

    /**
     * Starts out holding the last stored user phone from SpConstant, so the field is pre-filled.
     */
    val phone = ObservableField(SpConstant.LastUserPhone)

    val smsCode = ObservableField<String>()

    val countingDown = ObservableBoolean(false)

    val countdown = ObservableInt(0)

    /**
     * Passing countingDown and countdown as dependencies makes bindings re-read this value when
     * either changes. For example, counting down with 42 shows "42s". Counting down at 0, or not
     * counting down, shows the get-code string resource.
     */
    val sendCodeText = object : ObservableField<String>(countingDown, countdown) {
        override fun get(): String? {
            return if (countingDown.get() && countdown.get() > 0) countdown.get().toString() + "s" else DLApplication.mContext.getString(R.string.getSMSCodeStr)
        }
    }

    /**
     * Derived from countingDown: the send button is disabled for as long as a countdown is
     * running.
     */
    val sendCodeEnabled = object : ObservableBoolean(countingDown) {
        override fun get(): Boolean {
            return !countingDown.get()
        }
    }

    val reason = ObservableField<String>()

    val suggestion = ObservableField<String>()

    val toastMessage: MutableLiveData<String> = SingleLiveEvent<String>()

    val smsCodeResult = MutableLiveData<Resource<Unit>>()

    val cancelResult = MutableLiveData<Resource<Unit>>()

    /**
     * Checks run in a fixed order: phone, then SMS code, then network. The first failure posts
     * exactly one toast and stops. cancelAccount runs none of these checks itself.
     */
    fun canSubmitCancellation(context: Context): Boolean {
        return when {
            !checkPhone(context) -> false
            !checkSmsCode(context) -> false
            !NetworkObserver.isConnected -> {
                toastMessage.value = context.getString(R.string.networkErrorText)
                false
            }
            else -> true
        }
    }

    /**
     * 检查手机号
     */
    private fun checkPhone(context: Context): Boolean {
        val phoneNumber = phone.get()
        return when {
            phoneNumber.isNullOrEmpty() -> {
                toastMessage.value = context.getString(R.string.phoneEmptyText)
                false
            }
            // isPhoneNumber comes from DensityUtil; the number must be non-empty to reach this
            // branch.
            !isPhoneNumber(phoneNumber) -> {
                toastMessage.value = context.getString(R.string.phoneErrorText)
                false
            }
            else -> true
        }
    }

    private fun checkSmsCode(context: Context): Boolean {
        return when {
            smsCode.get().isNullOrEmpty() -> {
                toastMessage.value = context.getString(R.string.smscodeEmptyText)
                false
            }
            // Only an exact length of four passes: "123" and "12345" both get the error toast,
            // while "1234" passes.
            smsCode.get()?.length != 4 -> {
                toastMessage.value = context.getString(R.string.smscodeErrorText)
                false
            }
            else -> true
        }
    }

    //region// 取消账户

    fun cancelAccount(context: Context) {
        launchRequest({
            // A null field is sent as an empty string, so the JSON always carries all four keys.
            val map = mapOf(
                "phone" to (phone.get() ?: ""),
                "code" to (smsCode.get() ?: ""),
                "reason" to (reason.get() ?: ""),
                "suggestion" to (suggestion.get() ?: "")
            )
            val content = ApiConfig.buildRequestJson(map)
            repository.cancelAccount(content)
        }, {
            // Uses postValue, unlike the other branches, which call setValue directly.
            cancelResult.postValue(Resource.loading())
        }, {
            // 200200 maps to success and 200500 to cancelled with the server message. Any other
            // code throws with the server message, or with an empty string if that is null.
            when (it.returncode) {
                200200 -> {
                    cancelResult.value = Resource.success(Unit)
                }
                200500 -> {
                    cancelResult.value = Resource.cancelled(it.returnmessage)
                }
                else -> throw Exception(it.returnmessage ?: "")
            }
        }, {
            cancelResult.value = Resource.error(it)
        })
    }

    //endregion

    //region// 短信验证码操作

    fun requestSmsCode(context: Context) {
        // Uses the same phone and network checks as canSubmitCancellation but skips the SMS-code
        // check, since no code exists yet.
        if (!checkPhone(context)) return
        if (!NetworkObserver.isConnected) {
            toastMessage.value = context.getString(R.string.networkErrorText)
            return
        }
        launchRequest({
            val map = mapOf(
                "phone" to (phone.get() ?: "")
            )
            val content = ApiConfig.buildRequestJson(map)
            repository.sendLogoutCode(content)
        }, {
            // Setting countingDown disables sendCodeEnabled as soon as this block runs.
            countingDown.set(true)
        }, {
            when (it.returncode) {
                200200 -> {
                    smsCodeResult.value = Resource.success(Unit)
                }
                200500 -> {
                    smsCodeResult.value = Resource.cancelled(it.returnmessage)
                }
                else -> throw Exception(it.returnmessage ?: "")
            }
        }, {
            // On error the countdown flag is cleared so the send button becomes usable again.
            countingDown.set(false)
            smsCodeResult.value = Resource.error(it)
        })
    }

    //endregion


}
