/*
 * Tests the settings screen after HomeSession.logIn for the owner's phone. Logout must remove the
 * token from ReplacementServer.state.sessions, clear SpConstant.Token, finish the screen and start
 * LoginPageActivity. The second test reads the version shown in the update row, then taps that row
 * and waits for the latestVersionText toast. Rows are found by position inside setting_layout, so
 * reordering that layout changes what these tests click.
 */
package norrira.com.cn.deling.ui.other

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.SpConstant
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.home.HomeSession
import norrira.com.cn.deling.ui.login.LoginPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer

/** The settings screen: version, update check, logout. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun logoutEndsTheSessionAndReturnsToLogin() {
        HomeSession.logIn("13800000001")
        // Captured before logout, since Token itself is cleared and could no longer be looked up
        // in the server's sessions.
        val token = SpConstant.Token
        assertTrue(token in ReplacementServer.state.sessions)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, SettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()

        // the last row, under the title bar the screen adds on top
        settings.findViewById<ViewGroup>(R.id.setting_layout).run { getChildAt(childCount - 1) }.performClick()

        // peek keeps the intent queued for the assertion that follows.
        HomeSession.waitUntil { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(LoginPageActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertTrue(settings.isFinishing)
        assertFalse(token in ReplacementServer.state.sessions)
        assertEquals("", SpConstant.Token)
    }

    @Test
    fun settingsShowTheVersionAndCheckForUpdates() {
        HomeSession.logIn("13800000001")
        val settings = Robolectric.buildActivity(SettingActivity::class.java, SettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Child 3 of setting_layout is taken as the update row, and its child 1 as the text
        // holding the version.
        val updateRow = settings.findViewById<ViewGroup>(R.id.setting_layout).getChildAt(3) as ViewGroup
        // Idles so that work posted during creation has filled in the version text before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2.6.1", (updateRow.getChildAt(1) as TextView).text.toString())

        updateRow.performClick()
        // The test passes once the latestVersionText toast shows; the wait itself is the check.
        HomeSession.waitUntil { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.latestVersionText) }
    }
}
