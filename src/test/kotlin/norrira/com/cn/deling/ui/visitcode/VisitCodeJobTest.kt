/*
 * Exercises the visitor code screens under Robolectric as a logged-in owner: the apply form, the
 * records list it opens and a record's detail. The first test submits the form and takes the code
 * that ReplacementServer.smsCode gives for the visitor's phone. It then follows that code into the
 * list row, the detail's text and the SMS the detail's send button prepares. The second test
 * submits invalid input and checks that the toasts name the error and that the server gains no
 * visitor code. Views are found by type under a layout's root in depth-first order, so the helpers
 * rely on the order of the form's text fields and on the form having one plain Button.
 */
package norrira.com.cn.deling.ui.visitcode

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norrira.com.cn.deling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import norrira.com.cn.deling.ui.home.HomeSession
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer

/** J15: a visitor code applied for from the owner's room shows in the records, and its detail shows and sends it. */
@RunWith(RobolectricTestRunner::class)
class VisitCodeJobTest {
    private val owner = "13800000001"
    private val visitorPhone = "13911112222"

    @Before
    fun logIn() {
        // Runs before each test, so every screen opens as this owner.
        HomeSession.logIn(owner)
    }

    @Test
    fun appliedCodeShowsInRecordsAndDetail() {
        val apply = openForm()
        fill(apply, "赵访客", visitorPhone, "送快递")
        submit(apply)
        // Waits for the form to finish; only then are the code and the started records screen
        // read.
        waitUntil { apply.isFinishing }
        // !! fails the test if the server holds no code for this phone.
        val code = ReplacementServer.smsCode(visitorPhone)!!

        // The records screen is expected to be the first activity the form started.
        val toRecords = shadowOf(apply).nextStartedActivity
        assertEquals(VisitApplyRecordActivity::class.java.name, toRecords.component!!.className)
        val records = Robolectric.buildActivity(VisitApplyRecordActivity::class.java, toRecords).setup().get()
        // The list is found by type across the whole window; single fails if there are two lists.
        val list = views<RecyclerView>(records.window.decorView).single()
        // Exactly one record must be in the adapter and laid out.
        waitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertTrue(texts(list.getChildAt(0)).contains(code))

        list.getChildAt(0).performClick()
        val toDetail = shadowOf(records).nextStartedActivity
        val detail = Robolectric.buildActivity(VisitApplyDetailActivity::class.java, toDetail).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // texts joins TextViews with nothing between them, so the code is found whether the detail
        // shows it in one view or one character per view, side by side.
        assertTrue(texts(detail.window.decorView).contains(code.toList().joinToString("")))
        // applied for with the form's first type, as the form labels it
        assertEquals(apply.getString(R.string.binding_whole_day), views<RadioButton>(detail.window.decorView).single { it.isChecked && it.text.endsWith("有效") }.text)

        // Radio buttons are Buttons too, so the send button is picked as the one Button that is
        // not a CompoundButton.
        val send = views<Button>(detail.window.decorView).single { it !is CompoundButton }
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        // Send starts a chooser; the SMS intent inside it is read from EXTRA_INTENT, and !! fails
        // if it is missing.
        val sms = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("smsto:$visitorPhone", sms.dataString)
        // The message text travels under sms_body and must contain the code.
        assertTrue(sms.getStringExtra("sms_body")!!.contains(code))
    }

    @Test
    fun emptyNameAndMalformedPhoneAreRefusedBeforeAnyRequest() {
        val apply = openForm()
        // The count of visitor codes before any submit, compared at the end to show that no
        // request was sent.
        val before = ReplacementServer.state.visitCodes.size

        // The name is left empty while the other fields are valid, so the name check alone can
        // refuse the form.
        fill(apply, "", visitorPhone, "送快递")
        submit(apply)
        assertEquals(apply.getString(R.string.inputNameText), ShadowToast.getTextOfLatestToast())

        // Four digits cannot pass as a phone number, and the phone is the only wrong field now.
        fill(apply, "赵访客", "1234", "送快递")
        submit(apply)
        assertEquals(apply.getString(R.string.phoneErrorText), ShadowToast.getTextOfLatestToast())

        assertEquals(before, ReplacementServer.state.visitCodes.size)
        // The form stays open after both refusals.
        assertTrue(!apply.isFinishing)
    }

    /** The form as the My page opens it, once the owner's one room is preselected. */
    private fun openForm(): VisitApplyActivity {
        val apply = Robolectric.buildActivity(VisitApplyActivity::class.java,
                VisitApplyActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The preselected room shows as a path with slashes, so any / in the layout's text marks
        // the form as loaded.
        waitUntil { texts(apply.findViewById(R.id.visit_apply_layout)).contains("/") }
        return apply
    }

    private fun fill(apply: VisitApplyActivity, name: String, phone: String, reason: String) {
        // The first three EditTexts in layout order are taken as name, phone and reason;
        // reordering the fields breaks this, and fewer than three throws.
        val (nameEdit, phoneEdit, reasonEdit) = views<EditText>(apply.findViewById(R.id.visit_apply_layout))
        nameEdit.setText(name)
        phoneEdit.setText(phone)
        reasonEdit.setText(reason)
    }

    private fun submit(apply: VisitApplyActivity) {
        // The submit button is the one Button in the form that is not a CompoundButton.
        views<Button>(apply.findViewById(R.id.visit_apply_layout)).single { it !is CompoundButton }.performClick()
        // Idling runs what the click posted, such as a refusal toast, before it is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The root followed by all its descendants, depth first in child order.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> views(root: View): List<T> = all(root).filterIsInstance<T>()

    /**
     * EditTexts are left out so that typed values do not count as shown text, and the texts are
     * joined with nothing between them.
     */
    private fun texts(root: View) = views<TextView>(root).filter { it !is EditText }.joinToString("") { it.text }

    /**
     * Delegates to HomeSession's waiting, so this file calls it unqualified like the others.
     */
    private fun waitUntil(condition: () -> Boolean) = HomeSession.waitUntil(condition)
}
