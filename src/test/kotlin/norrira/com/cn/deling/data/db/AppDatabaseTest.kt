/*
 * Exercises the repositories over AppDatabase, which is emptied before each test, with
 * SpConstant.UserId as the current user. Switching UserId between writes and reads shows that
 * recent keys, open-door records and notices are each read only for the current user. Room calls
 * go through io so they run off the main thread. The FAQ search returns LiveData, which await
 * collects by idling the main looper. Recent keys come back ordered by opening time and notices by
 * send time, newest first.
 */
package norrira.com.cn.deling.data.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.paging.LimitOffsetDataSource
import api.AreaMessageRepository
import api.FaqRepository
import api.OpenDoorRecordRepository
import api.RecentKeyRepository
import app.SpConstant
import com.dl.bluelock.bean.KeyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.data.db.entity.AreaMessage
import norrira.com.cn.deling.data.db.entity.FAQInfo
import norrira.com.cn.deling.data.db.entity.OpenDoorRecord
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stored data the open-door, home, notice and help jobs rest on, in the app's own database. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun openDatabase() {
        DLApplication.mContext = RuntimeEnvironment.getApplication()
        db = AppDatabase.getDatabase(DLApplication.mContext)
        // Clears every table first, so each test starts from empty tables whatever earlier tests
        // stored.
        io { db.clearAllTables() }
        // User 1 is the reader in every test; the tests switch to user 2 only to write or read the
        // other user's rows.
        SpConstant.UserId = 1
    }

    @Test
    fun recentKeysArePerUserNewestFirstAndAFetchKeepsTheOpeningTime() {
        val keys = RecentKeyRepository.getInstance(db.getRecentKeyInfoDao())
        // B at 100 and A at 300 are read back as A then B, the higher opening time first.
        io { keys.saveAll(arrayListOf(recentKey("B", 100), recentKey("A", 300))) }
        SpConstant.UserId = 2
        io { keys.saveKey(recentKey("X", 50)) }
        SpConstant.UserId = 1
        assertEquals(listOf("A", "B"), io { keys.getRecentKeys() }.map { it.pid })
        // The latest key is the one with the highest opening time, A at 300.
        assertEquals("A", io { keys.getLatestKey() }.pid)

        // the server now sends B and a new key C: A goes, B keeps its opening time, C has none
        val viewModel = object : ViewModel() {}
        // Replaces user 1's keys with the server's list of C and B. A is not on that list and is
        // removed, B keeps its opening time of 100, and C starts at 0.
        RecentKeyInfo.saveRecentKeyInfos(arrayListOf(key("C"), key("B")), viewModel, keys)
        // The save runs in the view model's scope. Joining every child job waits for it, so the
        // read below sees its result.
        runBlocking { viewModel.viewModelScope.coroutineContext.job.children.forEach { it.join() } }

        // B at 100 comes before C at 0, following the newest-first order.
        assertEquals(listOf("B" to 100L, "C" to 0L), io { keys.getRecentKeys() }.map { it.pid to it.openDoorTime })
        SpConstant.UserId = 2
        // User 2's key X survives user 1's replacement untouched.
        assertEquals(listOf("X"), io { keys.getRecentKeys() }.map { it.pid })
    }

    @Test
    fun storedOpenDoorRecordsOfTheUserAreDeletedAfterUpload() {
        val records = OpenDoorRecordRepository.getInstance(db.getOpenDoorRecordDao())
        // Each record carries its own user id. Record X belongs to user 2, so it is stored but not
        // returned while UserId is 1.
        io { listOf(record(1, "A"), record(2, "X"), record(1, "B")).forEach { records.addRecord(it) } }

        val stored = io { records.getAllRecords() }
        assertEquals(listOf("A", "B"), stored.map { it.pid })
        // Deletes exactly the records that were read back, as is done after they are uploaded.
        io { records.deleteRecords(*stored.toTypedArray()) }

        // User 1 has no records left, while user 2's X is still stored.
        assertEquals(emptyList<String>(), io { records.getAllRecords() }.map { it.pid })
        SpConstant.UserId = 2
        assertEquals(listOf("X"), io { records.getAllRecords() }.map { it.pid })
    }

    @Test
    fun faqSearchFindsQuestionsAndClearEmptiesTheFaqOnly() {
        val faq = FaqRepository.getInstance(db.getFaqDao())
        val notices = AreaMessageRepository.getInstance(db.getAreaMessageDao())
        io {
            faq.addAll(listOf(FAQInfo(1, "2026-01-01", "如何开门", "点击钥匙"), FAQInfo(2, "2026-01-01", "如何报修", "提交报修")))
            notices.add(notice("m1", "2026-01-01 08:00:00"))
        }

        // The search term appears only in the first question's text, so only id 1 comes back.
        assertEquals(listOf(1L), faq.search("开门").await().map { it.id })

        io { faq.clear() }
        // clear empties the FAQ table only; the notice added alongside it is still counted.
        assertEquals(0, io { faq.getCount() })
        assertEquals(1, io { notices.getCount() })
    }

    @Test
    fun noticesAreShownPerUserNewestFirst() {
        val notices = AreaMessageRepository.getInstance(db.getAreaMessageDao())
        SpConstant.UserId = 2
        io { notices.add(notice("m0", "2026-05-01 08:00:00")) }
        SpConstant.UserId = 1
        io {
            notices.add(notice("m1", "2026-01-01 08:00:00"))
            notices.add(notice("m2", "2026-03-01 08:00:00"))
        }

        // The paged source is cast to LimitOffsetDataSource so the first ten rows can be loaded
        // directly, without a paging adapter.
        val page = io { (notices.getPagedSource().create() as LimitOffsetDataSource<AreaMessage>).loadRange(0, 10) }
        // m2 has a later send time than m1 and comes first. User 2's m0 has the latest time of all
        // but is left out.
        assertEquals(listOf("m2", "m1"), page.map { it.messageId })
    }

    /** Room refuses the main thread, which Robolectric runs the test on. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Observes until a first non-null value arrives or five seconds pass, idling the main looper
     * so the LiveData can deliver. The observer is removed either way. If nothing arrives, value
     * stays null and the final !! throws.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        val deadline = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        removeObserver(observer)
        return value!!
    }

    /**
     * The key name is built from the pid, so each key is distinct.
     */
    private fun key(pid: String) = KeyInfo().apply { this.pid = pid; keyname = "大门$pid" }

    private fun recentKey(pid: String, openDoorTime: Long) = RecentKeyInfo(pid, openDoorTime, keyinfo = key(pid))

    /**
     * The first argument is the user id that getAllRecords filters on.
     */
    private fun record(userId: Int, pid: String) =
        OpenDoorRecord(userId, "张三", "13800000000", "2026-12-17 04:00:00", pid, 1, 1, 3, "开门成功", 1, 0, 3)

    /**
     * The same time string fills both time fields, and the order test depends on it.
     */
    private fun notice(messageId: String, sendtime: String) =
        AreaMessage(messageId, 1, 1, "通知", "停水", "1", "小区", 1, sendtime, sendtime, "物业", 0)
}
