/*
 * Drives the open-door tab of home against ReplacementServer. Each test logs in a seeded user and
 * sets Bluetooth and location as its case needs. It then starts home and taps the big button
 * (R.id.imageView), a key row or a dialog. The checks read the server's recorded openings, remote
 * opens, advert logs and notice reads. Bluetooth cases first wait until
 * SpConstant.MaxOpenDoorCount equals the server's offline quota, and a LockStandIn built for
 * keys[1] must report answer() true. Steps that depend on time move the main looper's clock with
 * idleFor instead of waiting in real time.
 */
package norrira.com.cn.deling.ui.home

import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import app.SpConstant
import app.util.OfflineDoor
import ui.dialog.OfflineOpenDoorDialog
import norrira.com.cn.deling.R
import lock.LockStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer
import java.time.Duration

/** J8 and J9: a tap on a recent key opens its door, the opening is logged, and the advert follows. */
@RunWith(RobolectricTestRunner::class)
class OpenDoorFragmentTest {

    /**
     * Home holds one OpenDoorFragment; single() fails the test if there is none or more than one.
     */
    private fun openDoorTab(home: HomePageActivity) = home.supportFragmentManager.fragments.filterIsInstance<OpenDoorFragment>().single()

    @Test
    fun anOpeningPastTheOfflineQuotaAsksToRefreshItFirst() {
        val keys = HomeSession.logIn("13800000001")
        HomeSession.bluetoothAndLocationOn()
        val home = HomeSession.startHome(keys)
        // Waits for the quota fetched at start, so the count set next equals the server's maximum
        // and not a value in place before the fetch.
        HomeSession.waitUntil { SpConstant.MaxOpenDoorCount == ReplacementServer.state.offlineOpen.max_number }
        // as many openings made offline as the quota allows
        SpConstant.OfflineOpenDoorCount = SpConstant.MaxOpenDoorCount

        home.findViewById<android.view.View>(R.id.imageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the offline count at its maximum, the tap shows OfflineOpenDoorDialog instead of
        // opening; the idle before this line lets that dialog fragment be added.
        val dialog = home.supportFragmentManager.findFragmentByTag(OfflineOpenDoorDialog.TAG) as OfflineOpenDoorDialog
        // Tapping the dialog's message renews the quota: the count returns to 0 and offline
        // opening is allowed again, while no opening is logged on the server.
        dialog.requireView().findViewById<android.view.View>(R.id.message_text).performClick()
        HomeSession.waitUntil { SpConstant.OfflineOpenDoorCount == 0 }
        assertTrue(OfflineDoor.isOfflineOpenAllowed())
        assertTrue(ReplacementServer.state.openLogs.isEmpty())
    }

    @Test
    fun theBigButtonOpensTheLockInRangeByBluetoothAndTheServerLogsIt() {
        val keys = HomeSession.logIn("13800000001")
        val app = HomeSession.context
        HomeSession.bluetoothAndLocationOn()
        val key = keys[1]
        val lock = LockStandIn(app, key.lock_id, key)
        val home = HomeSession.startHome(keys)
        // the offline quota is in before a Bluetooth opening is allowed
        HomeSession.waitUntil { SpConstant.MaxOpenDoorCount == ReplacementServer.state.offlineOpen.max_number }

        home.findViewById<android.view.View>(R.id.imageView).performClick()
        // Two seconds of looper time let the Bluetooth exchange with the lock run before its
        // answer is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(lock.answer())
        HomeSession.waitUntil { ReplacementServer.state.openLogs.any { it.get("pid").asString == key.pid } }
        assertEquals("开门成功！", ShadowToast.getTextOfLatestToast())
        // single() also proves the tap logged exactly one opening, and its state field is "1".
        assertEquals("1", ReplacementServer.state.openLogs.single().get("state").asString)
    }

    @Test
    fun aRemoteKeyOpensOnTheDoorServerThenItsAdvertShowsAndReportsItsShowTime() {
        val keys = HomeSession.logIn("13800000001")
        // The first key with classifyid 3 is opened on the door server, which records one entry
        // starting with its pid and a space; the opening is then logged with mode "3".
        val key = keys.first { it.classifyid == 3 }
        val home = HomeSession.startHome(keys)

        HomeSession.keyRows(home).single { it.text == key.keyname }.performClick()
        HomeSession.waitUntil { ReplacementServer.state.openLogs.any { it.get("pid").asString == key.pid } }
        assertEquals(1, ReplacementServer.state.remoteOpens.count { it.startsWith(key.pid + " ") })
        assertEquals("3", ReplacementServer.state.openLogs.single().get("mode").asString)

        val tab = openDoorTab(home)
        // The advert appears among the tab's child fragments under ADVERTISING_TAG after the
        // opening.
        HomeSession.waitUntil { tab.childFragmentManager.findFragmentByTag(OpenDoorFragment.ADVERTISING_TAG) != null }
        // the advert reports after 15 s that it was shown 15 s, then closes itself 0.3 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        val end = System.currentTimeMillis() + 10_000
        // Waits on the real clock only, without moving the looper's, so the report the advert sent
        // at 15 s reaches the server before any more looper time passes; the next second of looper
        // time then covers the close 0.3 s later.
        while (ReplacementServer.state.adLogs.isEmpty()) check(System.currentTimeMillis() < end) { "timed out" }.also { Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // showTime is turned into a float before the compare, so the check does not depend on how
        // the number was written.
        assertEquals(15f, ReplacementServer.state.adLogs.single().showTime!!.toFloat())
        // Null here means the advert has dismissed itself after reporting.
        assertNull(tab.childFragmentManager.findFragmentByTag(OpenDoorFragment.ADVERTISING_TAG) as DialogFragment?)
    }

    @Test
    fun aTapOnTheAdvertOpensItsPageWhichReportsBrowsing() {
        val keys = HomeSession.logIn("13800000001")
        val home = HomeSession.startHome(keys)
        HomeSession.keyRows(home).single { it.text == keys.first { it.classifyid == 3 }.keyname }.performClick()
        val tab = openDoorTab(home)
        HomeSession.waitUntil { tab.childFragmentManager.findFragmentByTag(OpenDoorFragment.ADVERTISING_TAG) != null }
        val advert = tab.childFragmentManager.findFragmentByTag(OpenDoorFragment.ADVERTISING_TAG) as DialogFragment

        // Tapping the advert image starts AdvertisingH5Activity; that activity is then built from
        // the very intent the advert started, so it gets the advert's extras.
        advert.requireView().findViewById<android.view.View>(R.id.adImgView).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AdvertisingH5Activity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(AdvertisingH5Activity::class.java, intent).setup()
        // left and come back to twice, the page still reports one stay of 15 minutes
        repeat(2) { controller.pause().resume() }
        // Fifteen minutes of looper time pass while the page is shown; after the first report, the
        // sleep and idle let pending work finish before the current browsingTime is noted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        HomeSession.waitUntil { ReplacementServer.state.adLogs.isNotEmpty() }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        val timed = ReplacementServer.state.adLogs.single().browsingTime
        // Back leaves the page and sends an update; the wait ends when browsingTime changes, and
        // single() shows the stay is still one log entry, with isclick 1.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        HomeSession.waitUntil { ReplacementServer.state.adLogs.single().browsingTime != timed }
        assertEquals(1, ReplacementServer.state.adLogs.single().isclick)
    }

    @Test
    fun withBluetoothOrLocationOffTheBigButtonPromptsToTurnItOn() {
        val keys = HomeSession.logIn("13800000001")
        val app = HomeSession.context
        // Everything is turned on first, so that after the next line Bluetooth is the only thing
        // off.
        HomeSession.bluetoothAndLocationOn()
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.disable()
        val home = HomeSession.startHome(keys)
        HomeSession.waitUntil { SpConstant.MaxOpenDoorCount == ReplacementServer.state.offlineOpen.max_number }

        home.findViewById<android.view.View>(R.id.imageView).performClick()
        // With Bluetooth off the tap shows an alert with the Bluetooth prompt; it is dismissed so
        // that the next latest dialog is the new one.
        assertEquals("亲,请打开蓝牙哦！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        HomeSession.bluetoothAndLocationOn()
        // Bluetooth is on again but the GPS provider is off, and the prompt becomes the location
        // one even though the network provider stays enabled.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        home.findViewById<android.view.View>(R.id.imageView).performClick()
        assertEquals("亲,打开定位才能摇一摇哦！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Neither refused tap logged an opening, even after two seconds of looper time.
        assertTrue(ReplacementServer.state.openLogs.isEmpty())
    }

    @Test
    fun aPopupNoticeShowsOnTheTabAndOnceReadNotAgain() {
        val keys = HomeSession.logIn("13800000001")
        val tab = openDoorTab(HomeSession.startHome(keys))
        // The seeded notice pops up under AREA_NOTICE_TAG once home starts, and showing it records
        // the read pair 1 to 1 on the server.
        HomeSession.waitUntil { tab.childFragmentManager.findFragmentByTag(OpenDoorFragment.AREA_NOTICE_TAG) != null }
        val notice = tab.childFragmentManager.findFragmentByTag(OpenDoorFragment.AREA_NOTICE_TAG) as DialogFragment
        assertEquals("停水通知", notice.requireView().findViewById<android.widget.TextView>(R.id.titleText).text.toString())
        HomeSession.waitUntil { ReplacementServer.state.reads.isNotEmpty() }
        assertEquals(setOf(1 to 1), ReplacementServer.state.reads)

        // A second home for the same user finds the notice already read, so after two seconds of
        // looper time no notice dialog has been added.
        val again = openDoorTab(HomeSession.startHome(keys))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(again.childFragmentManager.findFragmentByTag(OpenDoorFragment.AREA_NOTICE_TAG))
    }

    @Test
    fun withAutoOpenSetEnteringTheTabOpensTheLockInRange() {
        val keys = HomeSession.logIn("13800000001")
        HomeSession.bluetoothAndLocationOn()
        // a first start has fetched the offline quota, which a Bluetooth opening needs
        HomeSession.startHome(keys)
        HomeSession.waitUntil { SpConstant.MaxOpenDoorCount == ReplacementServer.state.offlineOpen.max_number }
        SpConstant.autoOpenDoor = true
        val key = keys[1]
        val lock = LockStandIn(HomeSession.context, key.lock_id, key)
        HomeSession.startHome(keys)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // No tap is made; the lock is reached because the tab is entered with autoOpenDoor set.
        assertTrue(lock.answer())
        HomeSession.waitUntil { ReplacementServer.state.openLogs.any { it.get("pid").asString == key.pid } }
        assertEquals("开门成功！", ShadowToast.getTextOfLatestToast())
    }
}
