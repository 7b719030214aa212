package norrira.com.cn.deling.ui.home

import api.OpenDoorRecordRepository
import app.ui.base.UserSessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import norrira.com.cn.deling.data.db.entity.OpenDoorRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.ReplacementServer

/** J7 from the intent the start and login screens build, for a user logged in with keys. */
@RunWith(RobolectricTestRunner::class)
class HomePageActivityTest {

    @Test
    fun homeShowsTheUsersKeysAndUploadsStoredRecords() {
        val keys = HomeSession.logIn("13800000001")
        val user = UserSessionManager.getUser()
        val records = OpenDoorRecordRepository.getInstance(HomeSession.database.getOpenDoorRecordDao())
        // an opening made offline earlier, stored for upload
        runBlocking(Dispatchers.IO) {
            records.addRecord(OpenDoorRecord(user.userId, user.name ?: "", user.phone, "2026-01-01 08:00:00", keys[0].pid, keys[0].areaid, keys[0].gateid, 1, "开门成功", 1, -60, 1))
        }

        val home = HomeSession.startHome(keys)
        assertEquals(keys.map { it.keyname }.toSet(), HomeSession.keyRows(home).map { it.text.toString() }.toSet())

        HomeSession.waitUntil { runBlocking(Dispatchers.IO) { records.getAllRecords().isEmpty() } }
        val uploaded = ReplacementServer.state.openLogs.single { it.get("pid")?.asString == keys[0].pid }
        assertEquals("2026-01-01 08:00:00", uploaded.get("opentime").asString)
    }
}
