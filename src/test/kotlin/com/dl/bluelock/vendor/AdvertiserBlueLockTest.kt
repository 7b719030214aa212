/*
 * Makes AdvertiserBlueLock build a request, then feeds three replies from LockStandIn.reply into
 * parseAdvertiserResult. The matching reply gives result code 1 and the pid as set, while a reply
 * with another pid or another advertiser id gives null.
 */
package com.dl.bluelock.vendor

import android.bluetooth.BluetoothManager
import android.content.Context
import lock.LockStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A lock's reply counts only for the request it answers: its pid and advertiser id must match. */
@RunWith(RobolectricTestRunner::class)
class AdvertiserBlueLockTest {

    @Test
    fun acceptsOnlyTheReplyToItsOwnRequest() {
        val app = RuntimeEnvironment.getApplication()
        val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            .getRemoteDevice("C0:4C:00:00:10:01")
        val lock = AdvertiserBlueLock()
        lock.mPid = "P1001"
        lock.mKey = "1001"
        // Called before mAdvertiserId is read, because the replies below must echo that id.
        lock.getValueByType(1)
        val id = lock.mAdvertiserId

        // Both the pid and the id arrive in lower case, yet the reply is accepted and reports
        // "P1001". Both comparisons therefore ignore case.
        val result = lock.parseAdvertiserResult(LockStandIn.reply(device, "p1001", "01", "1001", id.lowercase()))
        assertEquals(1, result.resultCode)
        assertEquals("P1001", result.pid)
        assertNull(lock.parseAdvertiserResult(LockStandIn.reply(device, "P2002", "01", "1001", id)))
        assertNull(lock.parseAdvertiserResult(LockStandIn.reply(device, "P1001", "01", "1001", "0000")))
    }
}
