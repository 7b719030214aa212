package norrira.com.cn.deling.ui.home

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import api.AccountRepository
import api.KeyRepository
import api.OpenDoorRecordRepository
import api.RecentKeyRepository
import app.SpConstant
import app.api.ApiConfig
import app.ui.base.UserSessionManager
import com.dl.bluelock.bean.KeyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.data.db.entity.OpenDoorRecord
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer
import java.time.Duration

/** J7 from the intent the start and login screens build, for a user logged in with keys. */
@RunWith(RobolectricTestRunner::class)
class HomePageActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val database get() = AppDatabase.getDatabase(context)

    /** A user logged in as the login screen leaves one, whose keys the start screen has stored. */
    private fun logIn(phone: String): List<KeyInfo> = runBlocking {
        ReplacementServer.start()
        ApiConfig.baseUrl = ReplacementServer.baseUrl
        ApiConfig.oaBaseUrl = ReplacementServer.oaBaseUrl
        val api = AccountRepository.getInstance()
        val system = api.getSystemInfo(ApiConfig.buildRequestJson(emptyMap())).body!!
        SpConstant.Authstringkey = system.jsonkey
        SpConstant.Service = system.service
        api.getNotice(ApiConfig.buildRequestJson(mapOf("phone" to phone)))
        val code = ReplacementServer.smsCode(phone)!!
        UserSessionManager.saveUser(api.getUserInfo(ApiConfig.buildRequestJson(mapOf("phone" to phone, "password" to code))).body!!)
        val user = UserSessionManager.getUser()
        val keys = KeyRepository.getInstance().getKeys(ApiConfig.buildRequestJson(mapOf("userId" to user.userId, "phone" to user.phone))).body!!
        RecentKeyInfo.saveRecentKeyInfos(keys, object : ViewModel() {}, RecentKeyRepository.getInstance(database.getRecentKeyInfoDao()))
        waitUntil { runBlocking(Dispatchers.IO) { database.getRecentKeyInfoDao().getRecentKeyInfos().size == keys.size } }
        keys
    }

    /** Runs the main looper (its clock too) until the app's requests to the server have come back. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun homeShowsTheUsersKeysAndUploadsStoredRecords() {
        val keys = logIn("13800000001")
        val user = UserSessionManager.getUser()
        val records = OpenDoorRecordRepository.getInstance(database.getOpenDoorRecordDao())
        // an opening made offline earlier, stored for upload
        runBlocking(Dispatchers.IO) {
            records.addRecord(OpenDoorRecord(user.userId, user.name ?: "", user.phone, "2026-01-01 08:00:00", keys[0].pid, keys[0].areaid, keys[0].gateid, 1, "开门成功", 1, -60, 1))
        }

        val home = Robolectric.buildActivity(HomePageActivity::class.java, HomePageActivity.newIntent(context)).setup().get()

        val list = home.findViewById<RecyclerView>(R.id.opendoorList_view)
        waitUntil { list.adapter?.itemCount == keys.size && list.childCount == keys.size }
        assertEquals(keys.map { it.keyname }.toSet(), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }.toSet())

        waitUntil { runBlocking(Dispatchers.IO) { records.getAllRecords().isEmpty() } }
        val uploaded = ReplacementServer.state.openLogs.single { it.get("pid")?.asString == keys[0].pid }
        assertEquals("2026-01-01 08:00:00", uploaded.get("opentime").asString)
    }
}
