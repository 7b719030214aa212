/*
 * Starts StartPageActivity as the launcher intent starts it, with ApiConfig pointed at
 * ReplacementServer, and waits for the privacy dialog. It prints each visible text of the screen
 * and of the dialog, then draws both into target/start-screen.png. It then taps the dialog's
 * positive button and checks four things: the next started activity is the login screen, consent
 * is stored, the server parameters Service and Authstringkey are stored, and the start screen is
 * finishing. The native graphics mode makes drawing the views produce real pixels for the image.
 */
package norrira.com.cn.deling

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.SpConstant
import app.api.ApiConfig
import norrira.com.cn.deling.ui.StartPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import replacement.ReplacementServer
import java.io.File
import java.time.Duration

/**
 * The start command (`mvn -B -o test -Dtest=StartApp`): the manifest's application and launcher activity
 * against the server replacement, as on a first start. It prints the texts the screen shows, saves it as
 * target/start-screen.png, then agrees to the privacy terms and checks the way on to the login (J1).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Polls for up to ten seconds of real time. Each round sleeps 20 ms, which lets background
     * threads work, and advances the main looper by 20 ms, which runs posted and delayed work. On
     * timeout the check fails with the name of the step it was waiting for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Collects texts depth-first in child order. A view that is not shown drops its whole subtree,
     * and blank texts are skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun firstStartAsksConsentThenLoadsTheParametersAndOpensTheLogin() {
        ReplacementServer.start()
        // Both base URLs are set before the activity is built, so its first requests go to
        // ReplacementServer.
        ApiConfig.baseUrl = ReplacementServer.baseUrl
        ApiConfig.oaBaseUrl = ReplacementServer.oaBaseUrl
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Confirms that the manifest's launcher entry is StartPageActivity, so the test starts
        // what the launcher would.
        assertEquals(StartPageActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(StartPageActivity::class.java, intent).setup().get()
        waitFor("the privacy dialog") { activity.supportFragmentManager.findFragmentByTag(StartPageActivity.privacyDialogTag) != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag(StartPageActivity.privacyDialogTag) as DialogFragment
        // Idles once more so the dialog's views are in place before they are read and drawn.
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.window.decorView
        // The dialog has its own window and decor view, separate from the activity's.
        val window = dialog.dialog!!.window!!.decorView
        (texts(screen) + texts(window)).forEach { println("screen: $it") }
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        Canvas(shot).apply {
            screen.draw(this)
            // Centres the dialog window over the screen. For example, a 1080 px screen and a 900
            // px window give a horizontal offset of (1080 - 900) / 2 = 90 px.
            translate((screen.width - window.width) / 2f, (screen.height - window.height) / 2f)
            window.draw(this)
        }
        File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + File("target/start-screen.png").absolutePath)

        dialog.requireView().findViewById<View>(R.id.positiveBtn).performClick()
        // The next screen starts only after the work that follows consent, so the test waits for
        // it instead of checking at once.
        waitFor("the next screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("norrira.com.cn.deling.ui.login.LoginPageActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(SpConstant.PrivacyConfig)
        // These values are the ones ReplacementServer returns, so finding them stored shows the
        // parameters were loaded after consent.
        assertEquals("dlmj-test", SpConstant.Service)
        assertEquals("replacement-jsonkey", SpConstant.Authstringkey)
        assertTrue(activity.isFinishing)
    }
}
