/*
 * Checks that SpConstant keeps its settings separately for each value of SpConstant.UserId, and
 * that it stores the key list in the shared preferences file under a hashed name rather than as
 * plain text. setUp points DLApplication.mContext at the Robolectric application, and the prefs
 * helper reads the same file through that context.
 */
package app

import android.content.Context
import app.util.Md5Utils
import norrira.com.cn.deling.base.DLApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings kept per user: each user reads back only what was stored under their own id. */
@RunWith(RobolectricTestRunner::class)
class SpConstantTest {

    @Before
    fun setUp() {
        DLApplication.mContext = RuntimeEnvironment.getApplication()
    }

    /**
     * A getter, so each use opens the file through the context that setUp just set. It reads the
     * raw entries that SpConstant wrote, which the key checks below need.
     */
    private val prefs get() = DLApplication.mContext.getSharedPreferences("deling_property_sp", Context.MODE_PRIVATE)

    @Test
    fun autoOpenAndLastRoomsAreKeptPerUser() {
        // Writes go in under user 7 and are read back under user 8 and then user 7. User 8 sees
        // only the defaults, false and 0, while user 7 sees 301 and 302 again.
        SpConstant.UserId = 7
        SpConstant.autoOpenDoor = true
        SpConstant.setLastRepairRoomId(301)
        SpConstant.setLastVisitRoomId(302)

        SpConstant.UserId = 8
        assertFalse(SpConstant.autoOpenDoor)
        assertEquals(0, SpConstant.getLastRepairRoomId())
        assertEquals(0, SpConstant.getLastVisitRoomId())

        SpConstant.UserId = 7
        assertTrue(SpConstant.autoOpenDoor)
        assertEquals(301, SpConstant.getLastRepairRoomId())
        assertEquals(302, SpConstant.getLastVisitRoomId())
        // The raw key is the setting's name followed by "_" and the user id, so user 7 gives
        // sp_autoOpenDoor_7.
        assertTrue(prefs.getBoolean("sp_autoOpenDoor_7", false))
    }

    @Test
    fun keyListIsStoredEncryptedUnderAHashedKey() {
        SpConstant.KeyInfos = "[{\"pid\":1}]"

        assertEquals("[{\"pid\":1}]", SpConstant.KeyInfos)
        // The entry is stored under the MD5 of the name. Its value is non-empty but does not
        // contain "pid", so the JSON text was not stored as it stands.
        val stored = prefs.getString(Md5Utils.md5("sp_keyInfos"), "")!!
        assertNotEquals("", stored)
        assertFalse(stored.contains("pid"))
    }
}
