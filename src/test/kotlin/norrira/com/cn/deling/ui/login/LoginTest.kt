package norrira.com.cn.deling.ui.login

import android.app.Activity
import android.os.Looper
import account.LocationTracker
import api.AccountRepository
import app.SpConstant
import app.api.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.viewmodels.login.LoginPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer

/**
 * J3: the login page's view model, driven as its layout's bindings drive it, against the server replacement.
 * The page itself cannot be inflated yet: data binding finds bindings through app.config.AppDataBinderMapper,
 * which compiles only once every binding in it does.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var page: Activity
    private lateinit var viewModel: LoginPageViewModel

    @Before
    fun openLoginPage() {
        ReplacementServer.start()
        ApiConfig.baseUrl = ReplacementServer.baseUrl
        ApiConfig.oaBaseUrl = ReplacementServer.oaBaseUrl
        page = Robolectric.buildActivity(Activity::class.java, LoginPageActivity.createIntent(app, false)).setup().get()
        viewModel = LocationTracker(AccountRepository.getInstance()).create(LoginPageViewModel::class.java)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun messageAfter(action: () -> Unit): String? {
        viewModel.toastMessage.value = null
        action()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.toastMessage.value
    }

    /** Asks for a code: the first tap loads the system parameters the request is signed with, the next one sends. */
    private fun requestCode(phone: String): String {
        viewModel.phone.set(phone)
        viewModel.sendSmsCode(page)
        waitFor("the system parameters") { SpConstant.Service != "" && SpConstant.Authstringkey != "" }
        viewModel.sendSmsCode(page)
        waitFor("the SMS code") { ReplacementServer.smsCode(phone) != null }
        return ReplacementServer.smsCode(phone)!!
    }

    @Test
    fun loginWithTheSmsCodeReachesHomeWithTheKeysStored() {
        val code = requestCode("13800000001")
        assertFalse(viewModel.smsButtonEnabled.get())

        viewModel.smsCode.set(code)
        viewModel.login(page)
        waitFor("home") { shadowOf(page).peekNextStartedActivity() != null }

        assertEquals("norrira.com.cn.deling.ui.home.HomePageActivity", shadowOf(page).nextStartedActivity.component!!.className)
        assertEquals("13800000001", SpConstant.LastUserPhone)
        assertNotEquals("", SpConstant.Token)
        assertNotEquals("", SpConstant.KeyInfos)
        val dao = AppDatabase.getDatabase(app).getRecentKeyInfoDao()
        waitFor("recent_keyinfo") { runBlocking { withContext(Dispatchers.IO) { dao.getRecentKeyInfos() } }.isNotEmpty() }
    }

    @Test
    fun theInputChecksAndTheServersRefusalAreShown() {
        assertEquals(app.getString(R.string.phoneEmptyText), messageAfter { viewModel.phone.set(""); viewModel.sendSmsCode(page) })
        assertEquals(app.getString(R.string.phoneErrorText), messageAfter { viewModel.phone.set("1380000"); viewModel.login(page) })
        val code = requestCode("13800000002")
        assertEquals(app.getString(R.string.smscodeEmptyText), messageAfter { viewModel.login(page) })

        viewModel.smsCode.set(if (code == "0000") "1111" else "0000")
        viewModel.login(page)
        waitFor("the refusal") { viewModel.loginResult.value?.status == 4 }
        assertFalse(viewModel.loginResult.value?.message.isNullOrEmpty())
        assertEquals(null, shadowOf(page).peekNextStartedActivity())
        assertEquals("", SpConstant.Token)
    }
}
