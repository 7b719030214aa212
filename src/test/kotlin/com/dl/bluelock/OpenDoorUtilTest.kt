/*
 * Drives OpenDoorUtil through Robolectric's Bluetooth, with a LockStandIn for lock id "1001" that
 * holds the fitting key. Permissions are granted and the adapter is enabled before the util is
 * used. Main-looper time is then advanced by hand so that queued and delayed work runs. Opening by
 * click with both keys opens the lock and records the fitting pid. Opening by list with the other
 * key then reports a failure message, and the callback collects the outcomes in order.
 */
package com.dl.bluelock

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import com.dl.bluelock.bean.KeyInfo
import lock.LockStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Bluetooth half of opening a door: the key that fits the lock in range opens it, another fails. */
@RunWith(RobolectricTestRunner::class)
class OpenDoorUtilTest {

    /**
     * Builds a key with only pid and lock_id set; every other KeyInfo field keeps its default.
     */
    private fun key(pid: String, lockId: String) = KeyInfo().apply { this.pid = pid; lock_id = lockId }

    @Test
    fun opensTheLockItsKeyFitsAndFailsForAnotherLock() {
        val app = RuntimeEnvironment.getApplication()
        // Runtime permissions are granted before any Bluetooth call, so none of them is refused.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        adapter.enable()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val fits = key("P1001", "1001")
        val other = key("P2002", "2002")
        val lock = LockStandIn(app, "1001", fits)
        val outcomes = mutableListOf<String>()
        val util = OpenDoorUtil.getInstance(app)
        util.setOpenDoorCallBack(object : OpenDoorUtil.OpenDoorCallBack {
            override fun onOpenDoorStart() {}
            override fun onOpenDoorSuccess() { outcomes += "opened" }
            override fun onOpenDoorFailed(message: String) { outcomes += message }
        })
        // The fitting key comes second. A successful open therefore shows that the util found the
        // right key rather than taking the first one.
        util.setMyKeys(listOf(other, fits))

        util.openTheDoorByClick()
        // Two seconds of looper time let the request go out before the lock is asked to answer.
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(lock.answer())
        looper.idle()
        assertEquals(listOf("opened"), outcomes)
        // openPid holds the pid of the key that opened the door, here P1001.
        assertEquals("P1001", util.openPid)

        util.openTheDoorByList(other)
        looper.idleFor(Duration.ofSeconds(2))
        // No lock in range fits the other key, so after two seconds the failure message is added
        // after "opened".
        assertEquals(listOf("opened", "附近没有可开的门禁！"), outcomes)
    }
}
