/*
 * Starts StartPageActivity from the package's launcher intent against ReplacementServer and
 * follows what it does for a given stored state. The cases are a refused consent, a stored
 * session, and server versions that force an update. Each test sets SpConstant and
 * ReplacementServer.state before launch, then waits through HomeSession.waitUntil for a dialog or
 * for the next started activity. Dialogs are looked up by tag in the activity's fragment manager.
 */
package norrira.com.cn.deling.ui

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.SpConstant
import app.api.ApiConfig
import app.ui.base.UserSessionManager
import app.update.UpdateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.UserInfo
import norrira.com.cn.deling.data.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import norrira.com.cn.deling.ui.home.HomeSession
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import replacement.ReplacementServer

/** J1 and J2: the app as the launcher starts it, against the server replacement (the first start is StartApp's). */
@RunWith(RobolectricTestRunner::class)
class StartPageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Runs before each test, so ApiConfig points at ReplacementServer before any activity is
        // built.
        ReplacementServer.start()
        ApiConfig.baseUrl = ReplacementServer.baseUrl
        ApiConfig.oaBaseUrl = ReplacementServer.oaBaseUrl
    }

    private fun launch(): StartPageActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartPageActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(StartPageActivity::class.java, intent).setup().get()
    }

    /** [what]: the step waited for, as the call names it. */
    private fun waitFor(what: String, done: () -> Boolean) = HomeSession.waitUntil(done)

    /**
     * Returns null until a dialog fragment with that tag has been added and has its view, so the
     * result also serves as a wait condition.
     */
    private fun dialog(activity: UpdateActivity, tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view

    /**
     * The wait only peeks at the next started activity, and the intent is then taken once. Taking
     * it inside the wait would consume it.
     */
    private fun nextScreen(activity: StartPageActivity): Intent {
        waitFor("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val activity = launch()
        waitFor("the privacy dialog") { dialog(activity, StartPageActivity.privacyDialogTag) != null }
        dialog(activity, StartPageActivity.privacyDialogTag)!!.findViewById<View>(R.id.negativeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Refusing consent finishes the start screen and leaves PrivacyConfig false.
        assertTrue(activity.isFinishing)
        assertEquals(false, SpConstant.PrivacyConfig)
    }

    @Test
    fun aStoredSessionLogsInAgainAndOpensHomeWithTheKeysStored() {
        // Registers the stored token as user 1's session on the server, so the token stored below
        // is accepted at launch.
        ReplacementServer.state.sessions["stored-token"] = 1
        // Consent is already given, so no privacy dialog appears and the launch goes straight to
        // logging in again.
        SpConstant.PrivacyConfig = true
        SpConstant.Token = "stored-token"
        SpConstant.LastUserPhone = "13800000001"
        UserSessionManager.saveUser(UserInfo(1, "张业主", "13800000001", "stored-token", null, "", 1, null, null))

        val next = nextScreen(launch())

        assertEquals("norrira.com.cn.deling.ui.home.HomePageActivity", next.component!!.className)
        // home starts a new task in place of the start screen's
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        // The keys fetched at login are stored in KeyInfos.
        assertNotEquals("", SpConstant.KeyInfos)
        val dao = AppDatabase.getDatabase(app).getRecentKeyInfoDao()
        // Recent keys reach the database in the background, so the test polls off the main thread
        // until a row appears.
        waitFor("recent_keyinfo") { runBlocking { withContext(Dispatchers.IO) { dao.getRecentKeyInfos() } }.isNotEmpty() }
    }

    @Test
    fun aVersionBelowTheLowestIsForcedToUpdateAndTheApkDownloads() {
        // Setting both the lowest and the latest version to 9.0.0, above the app's own version,
        // makes the update forced.
        ReplacementServer.state.versions.single().apply { lowestversion = "9.0.0"; lastestversion = "9.0.0" }
        SpConstant.PrivacyConfig = true
        // External storage reports itself as mounted so the APK can be saved there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val activity = launch()
        waitFor("the update dialog") { dialog(activity, UpdateActivity.VERSION_UPDATE_TAG) != null }
        dialog(activity, UpdateActivity.VERSION_UPDATE_TAG)!!.findViewById<View>(R.id.updateBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // on mobile data the app asks before it downloads
        ShadowDialog.getLatestDialog()?.let { (it as? androidx.appcompat.app.AlertDialog)?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.performClick() }

        // Once the download ends, the install intent is the next activity started.
        val install = nextScreen(activity)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The downloaded file at ApkLocalPath is non-empty.
        assertTrue(java.io.File(SpConstant.ApkLocalPath).length() > 0)
    }

    @Test
    fun aLowestVersionThatExtendsThisOneStillForcesTheUpdate() {
        ReplacementServer.state.versions.single().lowestversion = "2.6.1.1"
        SpConstant.PrivacyConfig = true
        val activity = launch()
        waitFor("the update dialog") { dialog(activity, UpdateActivity.VERSION_UPDATE_TAG) != null }
    }
}
