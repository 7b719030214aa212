/*
 * Exercises the room certification form, its records list and a record's detail under Robolectric,
 * with server data kept in ReplacementServer.state, which the tests both read and edit. Each test
 * logs in through HomeSession and builds the screens it needs with Robolectric.buildActivity. It
 * moves between screens by reading the intents each screen started and building the next screen
 * from them. pickRoom answers the form's request to SelectRoomActivity with a room as Gson JSON,
 * and pickIdentity taps a row in the RoomIdentityDialog that the identity row opens. Loading and
 * submitting finish later, so checks on the server or on lists go through waitUntil, and each tap
 * is followed by idling the main Looper.
 */
package norrira.com.cn.deling.ui.room

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomItemInfo
import norrira.com.cn.deling.ui.home.HomeSession
import norrira.com.cn.deling.ui.home.HomeSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer
import ui.dialog.RoomIdentityDialog

/** J12: an application for a picked room reaches the server and the records; a refused one is re-submitted from its detail. */
@RunWith(RobolectricTestRunner::class)
class RoomCertificationJobTest {
    /**
     * The first test expects the application filed under this login to carry userId 3 when it
     * looks the application up on the server.
     */
    private val tenant = "13800000003"
    /**
     * Its last argument is the address the form shows once the room is picked, and the first test
     * finds the filed application by roomid 2.
     */
    private val room102 = RoomItemInfo(2, 1, "1号楼1单元", 1, "阳光花园", "102", null, null, 2, "阳光花园/1号楼1单元/102")

    @Test
    fun anApplicationForThePickedRoomShowsInTheRecordsAsApplying() {
        HomeSession.logIn(tenant)
        val form = openForm()
        form.findViewById<EditText>(R.id.propertorName).setText("王小二")
        pickRoom(form, room102)
        assertEquals("阳光花园/1号楼1单元/102", form.findViewById<TextView>(R.id.roomSelectorName).text.toString())
        pickIdentity(form, R.id.tenantLayout)
        assertEquals("租客", form.findViewById<TextView>(R.id.identitySelectorName).text.toString())
        form.findViewById<CheckBox>(R.id.agreeProtocolBtn).isChecked = true
        form.findViewById<View>(R.id.submitApplyBtn).performClick()
        // Waiting for the form to finish places the server reads below after the submission;
        // reading at once could find no application yet.
        waitUntil { form.isFinishing }

        // single fails on none as well as on two, so a duplicate application for user 3 and room 2
        // is caught here too.
        val application = ReplacementServer.state.members.single { it.userId == 3 && it.roomid == 2 }
        // State 0 is the one the records list later labels 审核中, and famtype 3 is what picking the
        // tenant row produced.
        assertEquals(listOf(0, 3, "王小二"), listOf(application.state, application.famtype, application.username))
        // nextStartedActivity pops the started intents in order and gives null when none is left,
        // which ends the sequence. first then skips any other screen started before the records
        // list and throws if the list was never started.
        val toRecords = generateSequence { shadowOf(form).nextStartedActivity }.first { it.component!!.className == RoomApplyRecordActivity::class.java.name }
        val records = Robolectric.buildActivity(RoomApplyRecordActivity::class.java, toRecords).setup().get()
        // rows waits until every adapter item is laid out; the new application is expected to be
        // the first of them.
        val row = rows(records).first()
        assertEquals("房屋：阳光花园/1号楼1单元/102", row.findViewById<TextView>(R.id.applyPropertyInfoText).text.toString())
        assertEquals("审核中", row.findViewById<TextView>(R.id.recordStateText).text.toString())
    }

    @Test
    fun aRefusedApplicationShowsRedAndItsDetailSubmitsItAgain() {
        HomeSession.logIn("13800000002")
        // Editing the server state before the records screen is built marks application 2 as
        // refused (state 2) for the list's first load.
        ReplacementServer.state.members.single { it.id == 2 }.state = 2
        val records = Robolectric.buildActivity(RoomApplyRecordActivity::class.java,
            RoomApplyRecordActivity.createIntent(HomeSession.context)).setup().get()
        // single also checks that this login has exactly one application.
        val state = rows(records).single().findViewById<TextView>(R.id.recordStateText)
        assertEquals("审核未通过", state.text.toString())
        assertEquals(ContextCompat.getColor(records, R.color.applyFailRed), state.currentTextColor)

        rows(records).single().performClick()
        // The row opens the detail for a result, so the records screen can later be told through
        // receiveResult that the application changed.
        val toDetail = shadowOf(records).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(RoomApplyDetailActivity::class.java, toDetail.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The resubmit button is found as the only Button in the detail layout; CompoundButtons
        // are Buttons too, so a checkbox or radio button there would break single.
        val resubmit = views(detail.findViewById(R.id.applydetail_layout)).single { it is android.widget.Button }
        resubmit.performClick()
        // The server state is polled first, and then the detail's own text, which is expected to
        // switch to 审核中 as well.
        waitUntil { ReplacementServer.state.members.single { it.id == 2 }.state == 0 }
        waitUntil { texts(detail.findViewById(R.id.applydetail_layout)).contains("审核中") }
        // RESULT_OK is what the records screen is handed below.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        // Robolectric does not pass a result between activities built separately, so the detail's
        // result is handed to the records screen by hand; the list is then expected to reload and
        // show the new state.
        shadowOf(records).receiveResult(toDetail.intent, Activity.RESULT_OK, null)
        waitUntil { rows(records).single().findViewById<TextView>(R.id.recordStateText).text.toString() == "审核中" }
    }

    @Test
    fun noRoomNoIdentityOrNoAgreementIsToldAndNothingIsSent() {
        HomeSession.logIn(tenant)
        val form = openForm()
        // The member count before any submit, used at the end to show that no application was
        // sent.
        val before = ReplacementServer.state.members.size
        form.findViewById<EditText>(R.id.propertorName).setText("王小二")
        form.findViewById<CheckBox>(R.id.agreeProtocolBtn).isChecked = true
        // the picker handing back no room leaves none chosen
        pickRoom(form, null)
        // Name and agreement are set but neither room nor identity, and the latest toast names the
        // room.
        submit(form)
        assertEquals("请选择房屋", ShadowToast.getTextOfLatestToast())

        pickRoom(form, room102)
        // With the room now set, the latest toast names the missing identity.
        submit(form)
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast())

        pickIdentity(form, R.id.tenantLayout)
        // Unchecking the agreement makes it the one gap left, now that room and identity are set.
        form.findViewById<CheckBox>(R.id.agreeProtocolBtn).isChecked = false
        submit(form)
        assertEquals(form.getString(R.string.protocolToastText), ShadowToast.getTextOfLatestToast())
        // An unchanged count and a form that is still open show that none of the three attempts
        // reached the server.
        assertEquals(before, ReplacementServer.state.members.size)
        assertTrue(!form.isFinishing)
    }

    /** The form as the My page opens it. */
    private fun openForm() = Robolectric.buildActivity(RoomCertificationActivity::class.java,
        RoomCertificationActivity.newIntent(HomeSession.context)).setup().get()

    /** The room row opens the picker, which hands the chosen room back as it does. */
    private fun pickRoom(form: RoomCertificationActivity, room: RoomItemInfo?) {
        form.findViewById<View>(R.id.roomSelectorName).performClick()
        val toPicker = shadowOf(form).nextStartedActivityForResult
        // The room row is expected to open SelectRoomActivity; the test then answers that request
        // itself instead of running the picker.
        assertEquals(SelectRoomActivity::class.java.name, toPicker.intent.component!!.className)
        // With a null room, the result intent carries no extra at all; otherwise the room travels
        // as Gson JSON under EXTRA_ROOM_INFO.
        val result = Intent().apply { room?.let { putExtra(RoomCertificationActivity.EXTRA_ROOM_INFO, Gson().toJson(it)) } }
        // receiveResult calls the form's onActivityResult for this request; idling then runs
        // whatever the form posted while handling it.
        shadowOf(form).receiveResult(toPicker.intent, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pickIdentity(form: RoomCertificationActivity, row: Int) {
        form.findViewById<View>(R.id.identitySelectorName).performClick()
        // The dialog is a fragment, and idling commits its transaction so that the fragment
        // manager holds it below.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if no dialog, or more than one, is open.
        val dialog = form.supportFragmentManager.fragments.filterIsInstance<RoomIdentityDialog>().single()
        // row is the view id of one choice inside the dialog, such as R.id.tenantLayout.
        dialog.requireView().findViewById<View>(row).performClick()
        // Idling again lets the choice reach the form's identity label before the label is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun submit(form: RoomCertificationActivity) {
        form.findViewById<View>(R.id.submitApplyBtn).performClick()
        // Idling lets the toast from a refused submit be shown before ShadowToast is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(records: RoomApplyRecordActivity): List<View> {
        val list = records.findViewById<RecyclerView>(R.id.applyRecordRecyclerView)
        // Rows are read only once at least one is laid out and the laid-out count matches the
        // adapter's, so a list that is still filling is not read half done; an empty list never
        // meets this condition.
        waitUntil { list.childCount > 0 && list.childCount == list.adapter!!.itemCount }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The root followed by all its descendants, depth first in child order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Texts of all TextViews under root, EditTexts included, joined with | so that a label can be
     * found with contains.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().joinToString("|") { it.text }
}
