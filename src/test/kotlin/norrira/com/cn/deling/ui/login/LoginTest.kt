/*
 * Drives the login page through Robolectric against the ReplacementServer. Before each test it
 * starts the server, points both ApiConfig base URLs at it and opens LoginPageActivity with the
 * flag true. It then waits until SpConstant.Service and Authstringkey are non-empty before finding
 * the two EditTexts, the only Button and the only clickable plain TextView in the content tree.
 * One test requests an SMS code, reads it back from the server and logs in, then checks the next
 * activity, the stored SpConstant values and the recent-key table. The other walks through the
 * local input checks and then a code the server refuses.
 */
package norrira.com.cn.deling.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.SpConstant
import app.api.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.ui.home.HomeSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer

/** J3 on the login page as the start screen opens it (system parameters loaded there), against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var opened: ActivityController<LoginPageActivity>
    /**
     * A getter rather than a stored value, so it always reads the activity from the controller
     * that openLoginPage assigned.
     */
    private val page get() = opened.get()
    private lateinit var phone: EditText
    private lateinit var code: EditText
    private lateinit var codeButton: TextView
    private lateinit var loginButton: Button

    @Before
    fun openLoginPage() {
        ReplacementServer.start()
        // Both URLs must be set before setup() builds the page, because the wait below expects the
        // page it creates to fill the system parameters.
        ApiConfig.baseUrl = ReplacementServer.baseUrl
        ApiConfig.oaBaseUrl = ReplacementServer.oaBaseUrl
        opened = Robolectric.buildActivity(LoginPageActivity::class.java, LoginPageActivity.createIntent(app, true)).setup()
        // Blocks until the parameters loaded by the opened page are non-empty, so no view is
        // looked up or tapped before they arrive.
        waitUntil { SpConstant.Service != "" && SpConstant.Authstringkey != "" }
        val views = all(page.findViewById(android.R.id.content))
        // Relies on layout order: the first EditText in the walk is the phone field and the second
        // the code field. it[1] throws if fewer than two exist.
        views.filterIsInstance<EditText>().let { phone = it[0]; code = it[1] }
        loginButton = views.filterIsInstance<Button>().single()
        // The code button is the one TextView that is clickable and is neither an EditText nor a
        // Button; single() fails if the layout gains another such view.
        codeButton = views.filterIsInstance<TextView>().filter { it !is EditText && it !is Button && it.isClickable }.single()
    }

    /**
     * Depth-first pre-order walk: a parent comes before its children, and children come in index
     * order. A view that is not a ViewGroup yields only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun tap(view: View) {
        view.performClick()
        // Runs the main-looper work queued by the click, so toasts and posted UI changes are
        // visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Types the number, taps the code button and polls the server until it has recorded a code for
     * that number. The !! cannot throw, because the wait only ends once the same lookup was
     * non-null.
     */
    private fun requestCode(number: String): String {
        phone.setText(number)
        tap(codeButton)
        waitUntil { ReplacementServer.smsCode(number) != null }
        return ReplacementServer.smsCode(number)!!
    }

    @Test
    fun loginWithTheSmsCodeReachesHomeWithTheKeysStored() {
        code.setText(requestCode("13800000001"))
        tap(loginButton)
        // peek leaves the intent queued, so the nextStartedActivity call below still reads and
        // consumes it.
        waitUntil { shadowOf(page).peekNextStartedActivity() != null }

        assertEquals("norrira.com.cn.deling.ui.home.HomePageActivity", shadowOf(page).nextStartedActivity.component!!.className)
        assertEquals("13800000001", SpConstant.LastUserPhone)
        assertNotEquals("", SpConstant.Token)
        assertNotEquals("", SpConstant.KeyInfos)
        val dao = AppDatabase.getDatabase(app).getRecentKeyInfoDao()
        // Each poll queries the recent-key table on Dispatchers.IO and blocks until it returns.
        // The wait ends once at least one recent key is stored.
        waitUntil { runBlocking(Dispatchers.IO) { dao.getRecentKeyInfos() }.isNotEmpty() }
        // the finished page destroyed as Android destroys it, its loading dialog still up
        assertTrue(page.isFinishing)
        opened.pause().stop().destroy()
    }

    @Test
    fun theInputChecksAndTheServersRefusalAreShown() {
        // No phone has been typed yet, so the code button can only answer with phoneEmptyText.
        tap(codeButton)
        assertEquals(app.getString(R.string.phoneEmptyText), ShadowToast.getTextOfLatestToast())
        // A seven-digit number fails the local format check when logging in, giving
        // phoneErrorText.
        phone.setText("1380000")
        tap(loginButton)
        assertEquals(app.getString(R.string.phoneErrorText), ShadowToast.getTextOfLatestToast())
        // A code is now sent, but the code field is still empty, so login stops at
        // smscodeEmptyText.
        val sent = requestCode("13800000002")
        tap(loginButton)
        assertEquals(app.getString(R.string.smscodeEmptyText), ShadowToast.getTextOfLatestToast())

        // Picks a code that always differs from the one sent: if the server sent 0000 it types
        // 1111, otherwise 0000.
        code.setText(if (sent == "0000") "1111" else "0000")
        tap(loginButton)
        // Waits for a toast other than the two seen earlier, which can only come from the server's
        // answer. Its exact text is not asserted.
        waitUntil { ShadowToast.getTextOfLatestToast() != app.getString(R.string.smscodeEmptyText) && ShadowToast.getTextOfLatestToast() != app.getString(R.string.sendSuccessText) }
        // With no next activity and an empty Token, the refused login left no session behind.
        assertNull(shadowOf(page).peekNextStartedActivity())
        assertEquals("", SpConstant.Token)
    }
}
