package norrira.com.cn.deling.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.home.HomeSession.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import replacement.Notice
import replacement.ReplacementServer

/** J10: the message tab of home lists the estate's notices page by page, and a notice opened shows its detail and stays read. */
@RunWith(RobolectricTestRunner::class)
class AreaMessageFrgamnetTest {

    private lateinit var home: ActivityController<HomePageActivity>

    @After
    fun forget() {
        // a home left open would go on observing the notices stored by the next test
        home.pause().stop().destroy()
    }

    @Test
    fun tabPagesThroughAllNoticesAndAnOpenedOneIsReadOnTheServerAndInTheList() {
        HomeSession.logIn("13800000001")
        // the seed gives this owner 3 notices; 42 older ones for everyone make more than two pages of 20
        ReplacementServer.state.notices += (1..42).map { Notice(100 + it, 2, "系统消息$it", "内容$it", sendtime = "2023-01-01 08:%02d:00".format(60 - it)) }
        startHomeOnTheMessageTab()
        val list = messageList()

        waitUntil { list.adapter!!.itemCount == 45 && list.childCount >= 3 }
        assertEquals(listOf(1 to 40, 3 to 20), pagesAsked())
        assertEquals(listOf("停水通知", "垃圾分类宣传", "系统升级公告"), (0..2).map { title(list.getChildAt(it)) })
        list.scrollToPosition(44)
        waitUntil { list.findViewHolderForAdapterPosition(44) != null }
        assertEquals("系统消息42", title(list.findViewHolderForAdapterPosition(44)!!.itemView))
        assertEquals(listOf(1 to 40, 3 to 20), pagesAsked())
        list.scrollToPosition(0)
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.messageUnreadView).visibility)
        row.performClick()
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        val shown = texts(detail.window.decorView)
        assertTrue(shown.containsAll(listOf("垃圾分类宣传", "请按四分类投放生活垃圾。", "阳光花园,翠湖小区", "2024-05-20 08:00:00")))
        waitUntil { (1 to 2) in ReplacementServer.state.reads }
        waitUntil { runBlocking(Dispatchers.IO) { HomeSession.database.getAreaMessageDao().getAllAreaMessages().single { it.id == 2 }.read == 1 } }

        // back on home, the tab resumes and shows the notice read
        home.pause().resume()
        waitUntil { pagesAsked() == listOf(1 to 40, 3 to 20, 1 to 40, 3 to 20) && list.adapter!!.itemCount == 45 && list.findViewHolderForAdapterPosition(1) != null }
        val again = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("垃圾分类宣传", title(again))
        assertEquals(View.GONE, again.findViewById<View>(R.id.messageUnreadView).visibility)
    }

    @Test
    fun aPullReplacesTheStoredListWithTheServersList() {
        HomeSession.logIn("13800000001")
        startHomeOnTheMessageTab()
        val list = messageList()
        waitUntil { list.adapter!!.itemCount == 3 && list.childCount == 3 }

        // on the server one notice is withdrawn and a newer one is sent
        ReplacementServer.state.notices.removeAll { it.id == 3 }
        ReplacementServer.state.notices += Notice(9, 2, "新版本上线", "请更新。", sendtime = "2024-07-01 08:00:00")
        val refresh = views<SwipeRefreshLayout>(list.rootView).single()
        refresh.isRefreshing = true
        onRefresh(refresh)
        waitUntil { !refresh.isRefreshing && (0 until list.childCount).map { title(list.getChildAt(it)) } == listOf("新版本上线", "停水通知", "垃圾分类宣传") }
    }

    private fun startHomeOnTheMessageTab() {
        home = Robolectric.buildActivity(HomePageActivity::class.java, HomePageActivity.newIntent(HomeSession.context)).setup()
        home.get().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(0)!!.view.performClick()
    }

    private fun messageList(): RecyclerView {
        val tab = home.get().supportFragmentManager.fragments.filterIsInstance<AreaMessageFrgamnet>().single()
        return views<RecyclerView>(tab.requireView()).single()
    }

    /** What a pull does once the layout lets go: it calls the listener the binding set. */
    private fun onRefresh(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** The list's pages (the open-door tab's notice check also asks the list, without a page). */
    private fun pagesAsked() = ReplacementServer.state.noticePages.filter { it.first != null }

    private fun title(row: View) = row.findViewById<TextView>(R.id.messageTitleText).text.toString()

    private fun texts(view: View): List<String> = views<TextView>(view).map { it.text.toString() }

    private inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())
}
