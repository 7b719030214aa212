/*
 * Logs in the owner, turns Bluetooth and location on through HomeSession and starts home, waiting
 * until SpConstant.MaxOpenDoorCount equals the server's offline-open max_number. It then opens
 * MyRoomActivity and checks the single room row's name, room and people texts. The key-list button
 * leads to RoomKeyListActivity, whose two key names are checked in order. Tapping the second key,
 * with a LockStandIn built for that key's lock_id, must leave the lock's answer() true after two
 * seconds of main-looper time.
 */
package norrira.com.cn.deling.ui.room

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.SpConstant
import lock.LockStandIn
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.home.HomeSession
import norrira.com.cn.deling.ui.home.HomeSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer
import java.time.Duration

/** J13: the owner's rooms as the server holds them, and a room's key list, where a tap opens the door in range. */
@RunWith(RobolectricTestRunner::class)
class MyRoomJobTest {

    @Test
    fun myRoomShowsTheOwnersRoomAndItsKeyListOpensADoor() {
        val keys = HomeSession.logIn("13800000001")
        HomeSession.bluetoothAndLocationOn()
        // home refreshes the offline-open quota a Bluetooth opening needs
        HomeSession.startHome(keys)
        waitUntil { SpConstant.MaxOpenDoorCount == ReplacementServer.state.offlineOpen.max_number }

        val rooms = Robolectric.buildActivity(MyRoomActivity::class.java, MyRoomActivity.createIntent(HomeSession.context)).setup().get()
        // single() requires the owner to have exactly one room row.
        val row = rows(rooms.findViewById(R.id.myRoomRecyclerView)).single()
        assertEquals("姓名：张业主   业主", row.findViewById<TextView>(R.id.nameText).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.roomInfoText).text.startsWith("房屋：阳光花园1号楼1单元101\n"))
        assertEquals("2人", row.findViewById<TextView>(R.id.peopleNumText).text.toString())

        row.findViewById<View>(R.id.keyListBtn).performClick()
        val toKeys = shadowOf(rooms).nextStartedActivity
        val keyList = Robolectric.buildActivity(RoomKeyListActivity::class.java, toKeys).setup().get()
        val keyRows = rows(keyList.findViewById(R.id.keyListRecyclerView)).map { it as TextView }
        assertEquals(listOf("阳光花园东门", "1号楼1单元门"), keyRows.map { it.text.toString() })

        // single() requires exactly one key with this name among the keys logIn returned.
        val key = keys.single { it.keyname == "1号楼1单元门" }
        val lock = LockStandIn(HomeSession.context, key.lock_id, key)
        keyRows[1].performClick()
        // Advances the main looper's clock by two seconds, so work posted by the tap within that
        // time runs before the lock is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(lock.answer())
    }

    private fun rows(list: RecyclerView): List<View> {
        // Waits until the list has laid out one child per adapter item. An empty adapter never
        // ends the wait, because childCount must be above zero. The children are then returned in
        // index order.
        waitUntil { list.childCount > 0 && list.childCount == list.adapter!!.itemCount }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
