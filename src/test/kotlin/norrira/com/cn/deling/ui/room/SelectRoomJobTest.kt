/*
 * Exercises the room picker under Robolectric: a ViewPager whose tabs are the city, area, gate and
 * room levels, each with its own RecyclerView, where tapping a row in one level loads the next.
 * The first test picks a room level by level and reads the JSON result the picker finishes with.
 * The second checks that a tab ahead of the chosen level is refused with a toast, and that the
 * area search filters the rows. Lists fill after a delay, so the helpers wait for rows before
 * reading or tapping them. rows reads each row as its visible head letter followed by its name.
 */
package norrira.com.cn.deling.ui.room

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomItemInfo
import norrira.com.cn.deling.ui.home.HomeSession
import norrira.com.cn.deling.ui.home.HomeSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J12, the room picker: city, area, gate and room picked from the server's lists go back to the certification form. */
@RunWith(RobolectricTestRunner::class)
class SelectRoomJobTest {

    @Before
    fun logIn() {
        // Runs before each test, so every screen opens as this logged-in user.
        HomeSession.logIn("13800000001")
    }

    @Test
    fun pickedRoomGoesBackWithItsAddress() {
        val picker = openPicker()
        tapRow(picker, R.id.selectCityRecyclerView, "北京市")
        tapRow(picker, R.id.selectAreaRecyclerView, "阳光花园")
        // names that begin with a digit keep the server's order
        waitUntil { rows(picker, R.id.selectGateRecyclerView).size == 2 }
        // Both names begin with a digit and fall under the head #, which shows on the first row of
        // the group only.
        assertEquals(listOf("#1号楼1单元", "2号楼1单元"), rows(picker, R.id.selectGateRecyclerView))
        tapRow(picker, R.id.selectGateRecyclerView, "1号楼1单元")
        // Once a gate is chosen, the tabs carry the three chosen names and the room tab still
        // shows its placeholder label.
        assertEquals(listOf("北京市", "阳光花园", "1号楼1单元", "房屋"), tabTexts(picker))
        tapRow(picker, R.id.selectRoomRecyclerView, "102")

        // Tapping a room ends the picker at once, with RESULT_OK and the room as Gson JSON under
        // EXTRA_ROOM_SELECT.
        assertEquals(true, picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val json = shadowOf(picker).resultIntent.getStringExtra(RoomCertificationActivity.EXTRA_ROOM_SELECT)
        val room = Gson().fromJson(json, RoomItemInfo::class.java)
        assertEquals(2, room.roomId)
        assertEquals("阳光花园/1号楼1单元/102", room.detailAddressName)
    }

    @Test
    fun aLevelWaitsForTheOneAboveAndTheSearchNarrowsTheList() {
        val picker = openPicker()
        val pager = picker.findViewById<ViewPager>(R.id.selectRoomViewPager)
        // Tab 1 is the area level; with no city chosen, the pager stays on tab 0 and a toast asks
        // for a city first.
        tap(tabView(picker, 1))
        assertEquals(0, pager.currentItem)
        assertEquals(picker.getString(R.string.selectCityFirstText), ShadowToast.getTextOfLatestToast())

        tapRow(picker, R.id.selectCityRecyclerView, "北京市")
        // Choosing a city moves the pager to the area level by itself.
        assertEquals(1, pager.currentItem)
        // Tab 2, the gate level, is refused the same way until an area is chosen.
        tap(tabView(picker, 2))
        assertEquals(picker.getString(R.string.selectAreaFirstText), ShadowToast.getTextOfLatestToast())

        // The areas come grouped under their initials; the search keeps the rows whose name holds the text.
        waitUntil { rows(picker, R.id.selectAreaRecyclerView) == listOf("C翠湖小区", "Y阳光花园") }
        // The list narrows on setText alone, with no submit or tap.
        picker.findViewById<EditText>(R.id.areaSearchView).setText("阳光")
        waitUntil { rows(picker, R.id.selectAreaRecyclerView) == listOf("Y阳光花园") }
        // An empty search brings back every area.
        picker.findViewById<EditText>(R.id.areaSearchView).setText("")
        waitUntil { rows(picker, R.id.selectAreaRecyclerView).size == 2 }
    }

    /** The picker as the certification form's room row opens it, once the cities have loaded. */
    private fun openPicker(): SelectRoomActivity {
        val intent = SelectRoomActivity.launcher.createIntent(HomeSession.context)
        val picker = Robolectric.buildActivity(SelectRoomActivity::class.java, intent).setup().get()
        // Two cities are what the server offers here; waiting for them means the first level has
        // loaded before a test taps anything.
        waitUntil { rows(picker, R.id.selectCityRecyclerView).size == 2 }
        return picker
    }

    /** Each shown row's head letter (when shown) and text. */
    private fun rows(picker: Activity, listId: Int): List<String> {
        // Only rows currently laid out are read, not every item in the adapter.
        val list = picker.findViewById<RecyclerView>(listId)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            val head = row.findViewById<TextView>(R.id.headText)
            (if (head.visibility == View.VISIBLE) head.text.toString() else "") +
                row.findViewById<TextView>(R.id.dataText).text
        }
    }

    private fun tapRow(picker: Activity, listId: Int, text: String) {
        val list = picker.findViewById<RecyclerView>(listId)
        // Waits for a laid-out row with exactly this name, then clicks its name view; single fails
        // if the name shows twice.
        waitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.dataText).text == text } }
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.dataText) }
            .single { it.text == text }.performClick()
        // Idling runs the work the click posted, such as moving the pager or finishing the picker.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tabTexts(picker: Activity): List<String> {
        val tabs = picker.findViewById<TabLayout>(R.id.selectRoomTabLayout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    private fun tabView(picker: Activity, index: Int) =
        (picker.findViewById<TabLayout>(R.id.selectRoomTabLayout).getChildAt(0) as LinearLayout).getChildAt(index)

    /**
     * Sends a real touch rather than calling performClick, so the tab goes through its own touch
     * handling; the click a view makes on ACTION_UP is posted, and idling runs it.
     */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        // Down and up share one time stamp, so the pair reads as a tap and not a long press, at a
        // point just inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
