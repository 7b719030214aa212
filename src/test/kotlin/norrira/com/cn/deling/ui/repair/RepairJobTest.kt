/*
 * Before each test the owner is logged in through HomeSession, then the repair form is opened as
 * RepairAddActivity. The first test picks the elevator type and adds two album pictures through
 * PhotoDialog and a picker result. It removes the second picture, previews the first, submits, and
 * follows the records list and the detail, comparing what ReplacementServer stored with what each
 * screen shows. The second test checks that an empty description is refused and that the
 * preselected room follows the rule in its comments. Views are found by walking the tree and
 * filtering by type, so the count and order of views in these layouts matter.
 */
package norrira.com.cn.deling.ui.repair

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowToast
import replacement.Member
import replacement.ReplacementServer
import ui.dialog.PhotoDialog
import ui.dialog.RepairTypeDialog

/** J16: a repair reported with a photo reaches the server, the records and the detail; the form's rules. */
@RunWith(RobolectricTestRunner::class)
class RepairJobTest {
    private val owner = "13800000001"
    private val app get() = HomeSession.context

    @Before
    fun logIn() {
        HomeSession.logIn(owner)
    }

    @Test
    fun repairWithAPhotoReachesTheServerTheRecordsAndTheDetail() {
        val form = openForm()
        val root = form.findViewById<View>(R.id.repair_add_layout)
        // Waits for the room path to appear among the form's display texts, because it is filled
        // in after the screen is built.
        waitUntil { texts(root).contains("阳光花园/1号楼1单元/101") }

        pickType(form, R.id.repairTypeElevator)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the type is chosen, its label shows in the form's text.
        assertTrue(texts(root).contains(form.getString(R.string.elevatorText)))
        // The form holds exactly one EditText, the description; single() fails otherwise.
        views<EditText>(root).single().setText("电梯按钮失灵")

        // the add cell -> album -> the picker answers with two pictures
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Destructures the last four FrameLayouts in tree order as image one, image two, an unused
        // third slot and the add cell.
        val (imageOne, imageTwo, _, addCell) = views<FrameLayout>(root).takeLast(4)
        // The add cell opens PhotoDialog, and its album row starts an activity for result, which
        // is read below.
        addCell.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (form.supportFragmentManager.findFragmentByTag(PhotoDialog.TAG) as PhotoDialog).dialog!!
            .findViewById<View>(R.id.photoAlbumLayout).performClick()
        val picker = shadowOf(form).nextStartedActivityForResult
        val picture = HomeSession.picture()
        // The result's ClipData has two items, both pointing at the HomeSession.picture file:
        // newRawUri creates the first and addItem appends the second, so two image slots fill.
        val picked = ClipData.newRawUri("", Uri.fromFile(picture)).apply { addItem(ClipData.Item(Uri.fromFile(picture))) }
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        waitUntil { imageOne.visibility == View.VISIBLE && imageTwo.visibility == View.VISIBLE }

        // a second picked is removed again, and the first previewed
        (imageTwo.getChildAt(1)).performClick()
        // Clicking child 1 of the second image removes that picture, and its slot turns GONE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, imageTwo.visibility)
        // Child 0 of the first image opens RepairImgActivity to preview it.
        imageOne.getChildAt(0).performClick()
        assertEquals(RepairImgActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)

        views<Button>(root).single().performClick()
        waitUntil { form.isFinishing }
        // After submitting, the server holds exactly one repair. The elevator choice is stored as
        // type 2, the first image URL lies under the server's files/ path, and the second URL is
        // empty because that picture was removed.
        val stored = ReplacementServer.state.repairs.single()
        assertEquals("电梯按钮失灵", stored.message)
        assertEquals(2, stored.type)
        assertTrue(stored.imgurlOne.startsWith(ReplacementServer.baseUrl + "files/"))
        assertEquals("", stored.imgurlTwo)

        // Besides finishing, the form queued the start of RepairRecordActivity, which is built
        // here from that intent.
        val toRecords = shadowOf(form).nextStartedActivity
        assertEquals(RepairRecordActivity::class.java.name, toRecords.component!!.className)
        val records = Robolectric.buildActivity(RepairRecordActivity::class.java, toRecords).setup().get()
        val list = views<RecyclerView>(records.findViewById(R.id.repair_applyrecord_layout)).single()
        // Waits until the adapter reports one item and the list has laid out one child for it.
        waitUntil { list.adapter?.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("电梯按钮失灵", row.findViewById<TextView>(R.id.repairRecordMessageText).text.toString())
        // The new repair is listed with the processText2 state.
        assertEquals(records.getString(R.string.processText2), row.findViewById<TextView>(R.id.repairRecordStateText).text.toString())

        row.performClick()
        val detail = Robolectric.buildActivity(RepairDetailActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(detail.findViewById(R.id.repair_detail_layout))
        listOf("电梯按钮失灵", form.getString(R.string.elevatorText), form.getString(R.string.processText2), stored.createtime, "101")
            .forEach { assertTrue(it, shown.contains(it)) }
        // The first visible, clickable ImageView is taken as the photo. The viewer intent it
        // starts must carry the stored first image URL.
        val photo = views<ImageView>(detail.findViewById(R.id.repair_detail_layout)).first { it.visibility == View.VISIBLE && it.isClickable }
        photo.performClick()
        val viewer = shadowOf(detail).nextStartedActivity
        assertEquals(RepairImgActivity::class.java.name, viewer.component!!.className)
        assertEquals(stored.imgurlOne, viewer.getStringExtra(RepairImgActivity.EXTRA_REPAIR_IMG_1))
    }

    @Test
    fun anEmptyDescriptionIsRefusedAndTheRoomIsPreselectedByTheRule() {
        // a second room, agreed earlier than the first: with no repair yet, the earliest agreed one is preselected
        ReplacementServer.state.members += Member(id = 90, userId = 1, roomid = 3, famtype = 1, state = 1, username = "张业主",
            userphone = owner, applytime = "2023-01-01 09:00:00", agreetime = "2023-01-01 10:00:00")
        val form = openForm()
        val root = form.findViewById<View>(R.id.repair_add_layout)
        // Seeing the 201 path confirms the added member's room won over 101.
        waitUntil { texts(root).contains("阳光花园/2号楼1单元/201") }

        pickType(form, R.id.repairTypeOther)
        // With a type chosen but no description, submitting only toasts repairReasonHintText:
        // nothing reaches the server and the form stays open.
        views<Button>(root).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(form.getString(R.string.repairReasonHintText), ShadowToast.getTextOfLatestToast())
        assertTrue(ReplacementServer.state.repairs.isEmpty() && !form.isFinishing)

        // once room 101 has had a repair, it is the one preselected
        (views<TextView>(root).first { it.text.contains("201") }.parent as View).performClick()
        // Tapping the parent of the 201 text opens SelectRoomDialog, and the wait covers the
        // fragment being added later.
        waitUntil { form.supportFragmentManager.findFragmentByTag("SelectRoomDialog") != null }
        shadowOf(Looper.getMainLooper()).idle()
        val rooms = form.supportFragmentManager.findFragmentByTag("SelectRoomDialog")!!.view!!.findViewById<RecyclerView>(R.id.selectRoomRecyclerView)
        // Measures and lays out the dialog's RecyclerView at an exact 1080 by 2000 size, so it
        // creates its row views before they are searched.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rooms.layout(0, 0, 1080, 2000)
        // Clicks the row's parent if it has a click listener, otherwise the text itself.
        views<TextView>(rooms).first { it.text.contains("101") }.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        views<EditText>(root).single().setText("水管漏水")
        views<Button>(root).single().performClick()
        waitUntil { form.isFinishing }
        // The stored repair is on room id 1, the owner's 101, not the added member's room 3.
        assertEquals(1, ReplacementServer.state.repairs.single().roomid)

        val again = openForm()
        // A new form now preselects 101, the room that has a repair, over 201, which was agreed
        // earlier.
        waitUntil { texts(again.findViewById(R.id.repair_add_layout)).contains("阳光花园/1号楼1单元/101") }
    }

    /** The form as the My page opens it. */
    private fun openForm(): RepairAddActivity =
        Robolectric.buildActivity(RepairAddActivity::class.java, RepairAddActivity.createIntent(app)).setup().get()

    /**
     * Pre-order walk of the view tree: a parent comes before its children.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> views(root: View): List<T> = all(root).filterIsInstance<T>()

    /**
     * Opens the type dialog from repairTypeLayout and idles so the dialog fragment exists, then
     * clicks the option with the given view id.
     */
    private fun pickType(form: RepairAddActivity, type: Int) {
        form.findViewById<View>(R.id.repairTypeLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (form.supportFragmentManager.findFragmentByTag(RepairTypeDialog.TAG) as RepairTypeDialog).dialog!!.findViewById<View>(type).performClick()
    }

    /**
     * Joins the texts of display-only TextViews with | so a whole room path can be matched with
     * contains. EditText and Button are excluded because both extend TextView.
     */
    private fun texts(root: View) = views<TextView>(root).filter { it !is EditText && it !is Button }.joinToString("|") { it.text }
}
