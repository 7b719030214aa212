/*
 * Drives account cancellation, the per-user auto-open toggle and the permission overview through
 * their activities. The next helper reads the intent an activity queued, asserts its target class
 * and builds that activity from it, which chains the screens in the order the app starts them. The
 * row helper reads a layout's children shifted by one to skip the title bar. Cancellation runs
 * from the service screen through the notice, which must be scrolled to its end, to a form. The
 * form requests an SMS code, sends it with a reason, confirms a dialog and lands on login with the
 * account gone from ReplacementServer.state.
 */
package norrira.com.cn.deling.ui.other

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import app.SpConstant
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.home.HomeSession
import norrira.com.cn.deling.http.callback.NetworkObserver
import norrira.com.cn.deling.ui.login.LoginPageActivity
import norrira.com.cn.deling.weight.MyScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer

/** J5 and J6 from their screens' intents. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * nextStartedActivity consumes the intent, so each call reads the next start queued by that
     * activity; an assertion fails if the target class differs.
     */
    private inline fun <reified A : Activity> next(from: Activity): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** A bound screen's views in layout order, under the title bar that the screen adds on top. */
    private fun Activity.row(layout: Int, index: Int): View = (findViewById<ViewGroup>(layout)).getChildAt(index + 1)

    @Test
    fun cancellationRemovesTheAccountAndReturnsToLogin() {
        val phone = "13800000002"
        HomeSession.logIn(phone)
        val service = Robolectric.buildActivity(AccountServiceActivity::class.java, AccountServiceActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Home, under these screens in the app, keeps the network observed
        service.lifecycle.addObserver(NetworkObserver.instance)
        // The cancellation button queues the start of CancellationNoticeActivity, which next picks
        // up.
        service.findViewById<View>(R.id.accountCancellationBtn).performClick()

        // the notice must be read to the end first
        val notice = next<CancellationNoticeActivity>(service)
        notice.findViewById<View>(R.id.confirmBtn).performClick()
        // Confirming before scrolling only shows cancellationNoticeToast, and, as checked next,
        // starts nothing.
        assertEquals(notice.getString(R.string.cancellationNoticeToast), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(notice).nextStartedActivity)
        // fullScroll with FOCUS_DOWN brings the MyScrollView to its end. After that, confirm
        // finishes the notice and starts the form.
        notice.findViewById<MyScrollView>(R.id.mNoticeScrollView).fullScroll(View.FOCUS_DOWN)
        notice.findViewById<View>(R.id.confirmBtn).performClick()
        assertTrue(notice.isFinishing)

        val screen = next<AccountCancellationActivity>(notice)
        val layout = R.id.account_cancellation_layout
        // Waits for the observer added above to report a connection before the form is used.
        HomeSession.waitUntil { NetworkObserver.isConnected }
        // Row 0 shows the logged-in phone. Rows 1 and 3 are the code and reason inputs, row 2
        // sends the code and row 5 submits.
        assertEquals(phone, (screen.row(layout, 0) as TextView).text.toString())
        // an empty code stops before the server is asked
        screen.row(layout, 5).performClick()
        assertEquals(screen.getString(R.string.smscodeEmptyText), ShadowToast.getTextOfLatestToast())
        // No dialog exists yet, so with an empty code the confirmation dialog used later is never
        // reached.
        assertNull(ShadowDialog.getLatestDialog())

        screen.row(layout, 2).performClick()
        // Once sendSuccessText shows, the code is read back from ReplacementServer and typed in
        // along with the reason.
        HomeSession.waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.sendSuccessText) }
        (screen.row(layout, 1) as EditText).setText(ReplacementServer.smsCode(phone))
        (screen.row(layout, 3) as EditText).setText("搬家了")
        // With both fields filled, submitting opens an AlertDialog, and its positive button is
        // clicked to confirm.
        screen.row(layout, 5).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        HomeSession.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginPageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(screen.getString(R.string.cancellationSuccess), ShadowToast.getTextOfLatestToast())
        val state = ReplacementServer.state
        // The server must have dropped every user with this phone and recorded exactly one
        // cancellation, whose reason field is the typed text.
        assertTrue(state.users.none { it.phone == phone })
        assertEquals("搬家了", state.cancellations.single()["reason"])
        assertEquals("", SpConstant.Token)
    }

    @Test
    fun autoOpenIsKeptPerUser() {
        // Builds a fresh OpenDoorConfigActivity on each call and idles the looper, so the toggle
        // shows the stored state for the current SpConstant.UserId.
        fun toggle(): ToggleButton {
            val screen = Robolectric.buildActivity(OpenDoorConfigActivity::class.java, OpenDoorConfigActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return screen.row(R.id.opendoor_config_layout, 0) as ToggleButton
        }
        // For user 1, one click turns auto-open on, and autoOpenDoor then reads true.
        SpConstant.UserId = 1
        toggle().performClick()
        assertTrue(SpConstant.autoOpenDoor)

        // For user 2 both the toggle and autoOpenDoor read false, so the choice made under id 1
        // does not carry over.
        SpConstant.UserId = 2
        assertFalse(toggle().isChecked)
        assertFalse(SpConstant.autoOpenDoor)

        // Back on user 1, the earlier choice is shown again.
        SpConstant.UserId = 1
        assertTrue(toggle().isChecked)
    }

    @Test
    fun permissionOverviewShowsTheGrantsAndOpensTheAppSettings() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Only CAMERA is granted before the screen opens.
        app.grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(PrivacySettingActivity::class.java, PrivacySettingActivity.newIntent(RuntimeEnvironment.getApplication())).setup()
        val screen = controller.get()
        // location, contacts, camera, microphone
        fun toggle(index: Int): ToggleButton {
            // Idles before each read, so the toggles reflect the grants as they stand.
            shadowOf(Looper.getMainLooper()).idle()
            return screen.row(R.id.privacy_setting_layout, index) as ToggleButton
        }
        // Index 2 is camera, which is granted; index 0 is location, which is not.
        assertTrue(toggle(2).isChecked)
        assertFalse(toggle(0).isChecked)

        // A touch-down on the location toggle starts the app's system details settings instead of
        // flipping the toggle, which stays unchecked.
        toggle(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        assertFalse(toggle(0).isChecked)
        // granted in the system settings, then back
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Pause followed by resume runs the resume path again, which is where the new location
        // grant shows up on the toggle.
        controller.pause().resume()
        assertTrue(toggle(0).isChecked)
    }
}
