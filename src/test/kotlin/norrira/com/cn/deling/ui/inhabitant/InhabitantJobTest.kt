/*
 * Exercises inhabitant management for the seeded owner 13800000001, who is logged in before each
 * test. The management screen has three ViewPager pages (process, effective and invalid), and the
 * add form has room, identity and validity pickers. rows reads each shown row's name from its info
 * text, and member looks a resident up on the server by id. Every step is therefore checked both
 * on screen and in ReplacementServer.state.members. In these tests an approval sets state 1 and
 * invalidating sets state 3. For bad form input the tests check the toast and that the server
 * gains no member.
 */
package norrira.com.cn.deling.ui.inhabitant

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.home.HomeSession
import norrira.com.cn.deling.ui.home.HomeSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer

/** J14: an owner manages the family and tenants of his room, and adds one. */
@RunWith(RobolectricTestRunner::class)
class InhabitantJobTest {
    private val owner = "13800000001"

    @Before
    fun logIn() {
        HomeSession.logIn(owner)
    }

    @Test
    fun approvedApplicantMovesFromTheProcessTabToTheEffectiveTab() {
        val screen = openManagement()
        val process = screen.findViewById<RecyclerView>(R.id.processStateRecyclerView)
        // The process page lists the one pending applicant, member 2.
        waitUntil { rows(process) == listOf("李家属") }

        process.getChildAt(0).findViewById<View>(R.id.approveBtn).performClick()
        // Approval gives member 2 state 1 and an agree time, and the row leaves the process list.
        waitUntil { member(2).state == 1 && process.adapter!!.itemCount == 0 }
        assertTrue(member(2).agreetime != null)

        screen.findViewById<ViewPager>(R.id.inhabitantViewPager).currentItem = 1
        val effective = screen.findViewById<RecyclerView>(R.id.effectiveStateRecyclerView)
        // The effective page now holds the approved member beside the seeded tenant; a set is
        // compared, so their order is not checked.
        waitUntil { rows(effective).toSet() == setOf("李家属", "王租客") }
    }

    /** Invalidating is 1 -> 3: the row leaves the effective tab and the invalid tab, already loaded, reloads. */
    @Test
    fun invalidatedResidentMovesToTheInvalidTab() {
        val screen = openManagement()
        val pager = screen.findViewById<ViewPager>(R.id.inhabitantViewPager)
        val invalid = screen.findViewById<RecyclerView>(R.id.invalidStateRecyclerView)
        pager.currentItem = 1
        val effective = screen.findViewById<RecyclerView>(R.id.effectiveStateRecyclerView)
        waitUntil { rows(effective) == listOf("王租客") }
        // The invalid page's list exists and is empty before the change, so the row found later
        // comes from its reload.
        assertEquals(0, invalid.adapter!!.itemCount)

        effective.getChildAt(0).findViewById<View>(R.id.invalidBtn).performClick()
        // Member 3 goes to state 3 and its row leaves the effective list.
        waitUntil { member(3).state == 3 && effective.adapter!!.itemCount == 0 }

        pager.currentItem = 2
        waitUntil { rows(invalid) == listOf("王租客") }
        // Rows on the invalid page offer a restore button.
        assertEquals(View.VISIBLE, invalid.getChildAt(0).findViewById<View>(R.id.restoreBtn).visibility)
    }

    @Test
    fun addedResidentIsEffectiveAtOnce() {
        val add = openAddForm()
        add.findViewById<EditText>(R.id.inhabitantName).setText("赵租客")
        add.findViewById<EditText>(R.id.inhabitantPhone).setText("13911112222")
        pickOwnRoom(add)
        add.findViewById<View>(R.id.identitySelectorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The identity sheet's tenant row, which the server later shows as famtype 3.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tenantLayout).performClick()
        add.findViewById<View>(R.id.valueTimeSelectorBtn).performClick()
        // The date dialog's positive button takes the date it shows, and the form then displays it
        // as four digits, two digits and two digits joined by hyphens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.findViewById<TextView>(R.id.valueTimeSelectorName).text.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        // The protocol box is ticked as the last step before submitting.
        add.findViewById<View>(R.id.agreeProtocolBtn).performClick()

        add.findViewById<View>(R.id.submitApplyBtn).performClick()
        waitUntil { add.isFinishing }
        assertEquals(add.getString(R.string.sumbitSuccessText), ShadowToast.getTextOfLatestToast())
        val added = ReplacementServer.state.members.single { it.userphone == "13911112222" }
        // An owner's addition is stored already effective: room 1, famtype 3 and state 1.
        assertEquals(listOf(1, 3, 1), listOf(added.roomid, added.famtype, added.state))
        // valuetime on the server is exactly the date text the form showed.
        assertEquals(add.findViewById<TextView>(R.id.valueTimeSelectorName).text, added.valuetime)
    }

    @Test
    fun emptyNameAndMalformedPhoneAreRefusedBeforeAnyRequest() {
        val add = openAddForm()
        val before = ReplacementServer.state.members.size
        add.findViewById<EditText>(R.id.inhabitantPhone).setText("13911112222")
        add.findViewById<View>(R.id.submitApplyBtn).performClick()
        // An empty name is refused first, even with a valid phone.
        assertEquals(add.getString(R.string.inputNameText), ShadowToast.getTextOfLatestToast())

        add.findViewById<EditText>(R.id.inhabitantName).setText("赵租客")
        add.findViewById<EditText>(R.id.inhabitantPhone).setText("1391111")
        add.findViewById<View>(R.id.submitApplyBtn).performClick()
        // With a name given, a seven-digit phone is refused with the phone error toast.
        assertEquals(add.getString(R.string.phoneErrorText), ShadowToast.getTextOfLatestToast())

        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the server holds no new member and the form stays open.
        assertEquals(before, ReplacementServer.state.members.size)
        assertTrue(!add.isFinishing)
    }

    /** As the My page opens it (PersonalPageViewModel.openInhabitantManagement). */
    private fun openManagement(): InhabitantManagementActivity = Robolectric.buildActivity(InhabitantManagementActivity::class.java,
        InhabitantManagementActivity.launcher.navigate(HomeSession.context)).setup().get()

    /** As the My page opens it (PersonalPageViewModel.openInhabitantAdd). */
    private fun openAddForm(): InhabitantAddActivity = Robolectric.buildActivity(InhabitantAddActivity::class.java,
        InhabitantAddActivity.launcher.navigate(HomeSession.context)).setup().get()

    /** The room row opens the owner's rooms; the one row tapped goes back to the form. */
    private fun pickOwnRoom(add: InhabitantAddActivity) {
        add.findViewById<View>(R.id.roomSelectorBtn).performClick()
        // The room row starts InhabitantRoomActivity for a result; the test builds that activity
        // from the same intent and hands its result back itself.
        val toRooms = shadowOf(add).nextStartedActivityForResult
        val rooms = Robolectric.buildActivity(InhabitantRoomActivity::class.java, toRooms.intent).setup().get()
        val list = rooms.findViewById<RecyclerView>(R.id.myRoomRecyclerView)
        // The seeded owner has one room, so exactly one row is awaited.
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertTrue(rooms.isFinishing)
        // The result code and intent the room screen set while finishing are delivered to the
        // form, as the system would after that screen closes.
        shadowOf(add).receiveResult(toRooms.intent, shadowOf(rooms).resultCode, shadowOf(rooms).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(rooms).resultCode)
        assertTrue(add.findViewById<TextView>(R.id.roomSelectorName).text.isNotEmpty())
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        // The first line of the info text, with the name title removed, is cut at the first space;
        // for example, a line with the title followed by 李家属, a space and more text gives 李家属.
        list.getChildAt(it).findViewById<TextView>(R.id.inhabitantInfoText).text.lines().first()
            .removePrefix(list.context.getString(R.string.nameTitleText)).substringBefore(" ")
    }

    /**
     * single() fails the test if the server holds no member with this id or more than one.
     */
    private fun member(id: Int) = ReplacementServer.state.members.single { it.id == id }
}
