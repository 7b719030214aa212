/*
 * Opens HelpCenterActivity through its own intent with a user logged in by HomeSession against
 * ReplacementServer. The first test seeds an FAQ row, then checks that the list matches the
 * server's FAQs, that the search box filters it, and that a row expands when tapped. The second
 * test goes from the help centre to the feedback form, attaches a picture through PhotoDialog and
 * the picker's result, and submits. It then finds the feedback on the server, in the record list,
 * on the detail screen and in the image viewer. The third test checks that the form refuses empty
 * text and a user without a nickname. Views are found by type under each screen's root layout.
 */
package norrira.com.cn.deling.ui.faq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.home.HomeSession
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.data.db.entity.FAQInfo
import norrira.com.cn.deling.ui.repair.RepairImgActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer
import ui.dialog.PhotoDialog

/** J17 from the help centre's intent: the FAQ (server, database, search, expand), and feedback with a photo. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterJobsTest {

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The server replaced, and a user logged in as the login screen leaves one. */
    @Before
    fun logIn() {
        // Logs in PHONE before each test; the third test logs in another number partway through.
        logIn(PHONE)
    }

    private fun logIn(phone: String) = HomeSession.logIn(phone)

    private fun waitUntil(condition: () -> Boolean) = HomeSession.waitUntil(condition)

    /** Room refuses the main thread. */
    private fun <T> onDisk(action: () -> T): T = runBlocking(Dispatchers.IO) { action() }

    /**
     * Returns this view and each descendant that is an instance of type, depth-first with the
     * parent before its children.
     */
    private fun <V : View> View.all(type: Class<V>): List<V> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    private fun RecyclerView.rows(): List<View> {
        // Measures and lays out the list by hand at 1080 x 4000 px so the adapter's rows exist as
        // child views. Only rows that fit in that height are returned.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Built from HelpCenterActivity.newIntent, the intent callers use to open the help centre.
     */
    private fun helpCentre() = Robolectric.buildActivity(HelpCenterActivity::class.java, HelpCenterActivity.newIntent(app)).setup().get()

    /** The next screen [from] opens (the picker it started for a result already taken). */
    private fun next(from: Activity): Intent {
        var intent: Intent? = null
        // Each poll takes the next started intent off the queue. An intent without a component is
        // consumed, and the wait goes on for one that names a screen.
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent?.component != null }
        return intent!!
    }

    @Test
    fun faqIsFetchedStoredSearchedAndExpands() {
        // a question the server no longer has goes when the list is fetched again
        val dao = AppDatabase.getDatabase(app).getFaqDao()
        // Seeds id 99, which ReplacementServer does not serve. The comparison below shows it is
        // gone after the list is fetched.
        onDisk { dao.insertAll(listOf(FAQInfo(99, "2020-01-01 00:00:00", "旧问题", "旧答案"))) }

        val help = helpCentre()
        val list = help.findViewById<View>(R.id.help_center_layout).all(RecyclerView::class.java).single()
        // Waits for the three fetched rows before comparing the stored questions, sorted by id,
        // with the server's list.
        waitUntil { list.adapter!!.itemCount == 3 }
        assertEquals(ReplacementServer.state.faqs.map { it.question }, onDisk { dao.getAll() }.sortedBy { it.id }.map { it.question })

        help.findViewById<View>(R.id.help_center_layout).all(EditText::class.java).single().setText("蓝牙")
        // Typing the search term narrows the list to the one matching question.
        waitUntil { list.adapter!!.itemCount == 1 }
        val row = list.rows().single()
        assertEquals("蓝牙开门失败怎么办？", row.findViewById<TextView>(R.id.problemText).text.toString())
        // The answer stays hidden until the question row is tapped.
        assertEquals(View.GONE, row.findViewById<View>(R.id.answerLayout).visibility)
        row.findViewById<View>(R.id.questionLayout).performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.answerLayout).visibility)
    }

    @Test
    fun feedbackWithAPhotoReachesTheServerAndTheRecords() {
        // Storage permissions are granted up front so choosing a photo is not stopped by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val help = helpCentre()
        help.findViewById<View>(R.id.help_center_layout).all(Button::class.java)
            .single { it.text == help.getString(R.string.binding_feedback) }.performClick()
        val question = Robolectric.buildActivity(FeedbackQuestionActivity::class.java, next(help).also { assertEquals(FeedbackQuestionActivity::class.java.name, it.component!!.className) }).setup().get()
        val form = question.findViewById<View>(R.id.feedback_question_layout)
        form.all(EditText::class.java).single().setText("门禁反应慢")

        // add cell -> album -> the picker's result holds one picture
        val frames = form.all(EditText::class.java).single().let { (it.parent as ViewGroup).getChildAt((it.parent as ViewGroup).indexOfChild(it) + 1) as ViewGroup }
        frames.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (question.supportFragmentManager.findFragmentByTag(PhotoDialog.TAG) as PhotoDialog).dialog!!
            .findViewById<View>(R.id.photoAlbumLayout).performClick()
        // Takes the intent that was started for a result, so the picture can be returned to it.
        val picker = shadowOf(question).nextStartedActivityForResult
        val picture = HomeSession.picture()
        // Returns the file URI of HomeSession.picture(). The first frame turning visible shows the
        // form accepted it.
        shadowOf(question).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitUntil { frames.getChildAt(0).visibility == View.VISIBLE }

        // The last button on the form submits it.
        form.all(Button::class.java).last().performClick()
        val records = Robolectric.buildActivity(FeedbackRecordActivity::class.java, next(question).also { assertEquals(FeedbackRecordActivity::class.java.name, it.component!!.className) }).setup().get()
        val stored = ReplacementServer.state.feedback.single()
        assertEquals("门禁反应慢", stored.content)
        // The picture was uploaded under ReplacementServer's files path, and that URL was stored
        // as the first image.
        assertTrue(stored.imageone.startsWith(ReplacementServer.baseUrl + "files/"))
        assertTrue(question.isFinishing)

        val list = records.findViewById<View>(R.id.feedback_record_layout).all(RecyclerView::class.java).single()
        waitUntil { list.adapter!!.itemCount == 1 }
        val row = list.rows().single()
        assertEquals("门禁反应慢", row.findViewById<TextView>(R.id.feedbackContentText).text.toString())
        // A new feedback shows the processText2 state in its row.
        assertEquals(records.getString(R.string.processText2), row.findViewById<TextView>(R.id.feedbackStateText).text.toString())

        // its detail shows text, state and the photo, and the photo opens the viewer
        row.performClick()
        val detail = Robolectric.buildActivity(FeedbackDetailActivity::class.java, next(records)).setup().get()
        val texts = detail.findViewById<View>(R.id.feedback_detail_layout).all(TextView::class.java).map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("门禁反应慢", detail.getString(R.string.processText2))))
        // The one group of three images is the photo row. Only the first image is visible, since a
        // single photo was sent.
        val photos = detail.findViewById<View>(R.id.feedback_detail_layout).all(ImageView::class.java).groupBy { it.parent }.values.single { it.size == 3 }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), photos.map { it.visibility })
        photos[0].performClick()
        val viewer = next(detail)
        assertEquals(RepairImgActivity::class.java.name, viewer.component!!.className)
        // The viewer receives the stored URL in EXTRA_REPAIR_IMG_1 and shows it as a single page.
        assertEquals(stored.imageone, viewer.getStringExtra(RepairImgActivity.EXTRA_REPAIR_IMG_1))
        val pages = Robolectric.buildActivity(RepairImgActivity::class.java, viewer).setup().get()
            .findViewById<androidx.viewpager.widget.ViewPager>(R.id.mImgViewPager)
        assertEquals(1, pages.adapter!!.count)
    }

    @Test
    fun emptyTextAndAUserWithoutANicknameAreToldSo() {
        val question = Robolectric.buildActivity(FeedbackQuestionActivity::class.java, FeedbackQuestionActivity.createIntent(app)).setup().get()
        val form = question.findViewById<View>(R.id.feedback_question_layout)
        form.all(Button::class.java).last().performClick()
        // Empty text is refused first, with the hint toast.
        assertEquals(question.getString(R.string.feedbackQuestionHIntText), ShadowToast.getTextOfLatestToast())

        logIn("13800000009")
        form.all(EditText::class.java).single().setText("门禁反应慢")
        form.all(Button::class.java).last().performClick()
        // With text present but a user lacking a nickname, the personInfoHIntText toast appears
        // instead.
        assertEquals(question.getString(R.string.personInfoHIntText), ShadowToast.getTextOfLatestToast())
        assertTrue(ReplacementServer.state.feedback.isEmpty())
        // Neither refusal sends anything to the server or opens another screen.
        assertEquals(null, shadowOf(question).nextStartedActivity)
    }

    companion object {
        /**
         * The number logged in before each test.
         */
        const val PHONE = "13800000001"
    }
}
