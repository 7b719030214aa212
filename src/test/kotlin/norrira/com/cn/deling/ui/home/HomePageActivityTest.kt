package norrira.com.cn.deling.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import api.OpenDoorRecordRepository
import app.ui.base.UserSessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import norrira.com.cn.deling.data.db.entity.OpenDoorRecord
import norrira.com.cn.deling.http.callback.NetworkObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        fun store(time: String) = runBlocking(Dispatchers.IO) {
            records.addRecord(OpenDoorRecord(user.userId, user.name ?: "", user.phone, time, keys[0].pid, keys[0].areaid, keys[0].gateid, 1, "开门成功", 1, -60, 1))
        }
        store("2026-01-01 08:00:00")

        val home = HomeSession.startHome(keys)
        assertEquals(keys.map { it.keyname }.toSet(), HomeSession.keyRows(home).map { it.text.toString() }.toSet())

        HomeSession.waitUntil { runBlocking(Dispatchers.IO) { records.getAllRecords().isEmpty() } }
        val uploaded = ReplacementServer.state.openLogs.single { it.get("pid")?.asString == keys[0].pid }
        assertEquals("2026-01-01 08:00:00", uploaded.get("opentime").asString)

        // the network lost, an opening stored meanwhile, then the network back as a phone reports it
        val connectivity = HomeSession.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        // the app's one callback, which an earlier test's connectivity service may hold
        val callback = NetworkObserver::class.java.getDeclaredField("networkCallback").apply { isAccessible = true }.get(NetworkObserver.instance) as ConnectivityManager.NetworkCallback
        callback.onLost(network)
        shadowOf(Looper.getMainLooper()).idle()
        store("2026-01-02 09:00:00")
        callback.onAvailable(network)
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idle()
            callback.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!)
        }
        HomeSession.waitUntil { runBlocking(Dispatchers.IO) { records.getAllRecords().isEmpty() } }
        Thread.sleep(300) // a second upload of the same records would have reached the server by now
        assertEquals(1, ReplacementServer.state.openLogs.count { it.get("opentime")?.asString == "2026-01-02 09:00:00" })
    }
}
