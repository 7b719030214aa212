/*
 * Opens the start page and advances 300 ms of main-looper time so its privacy dialog is shown,
 * then reaches the dialog's privacyText2 view through its fragment tag. The clickable spans in
 * that text are sorted by start offset, so the first is the agreement link and the second the
 * policy link. Each span click queues an intent, which is then used to build the target activity.
 * The agreement must show more than 100 characters of text. The policy's WebView must have loaded
 * the asset URL, and that asset must contain the expected phrase.
 */
package norrira.com.cn.deling.ui.other

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.StartPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J4: the agreement and the privacy policy, opened from the links of the first start's privacy dialog. */
@RunWith(RobolectricTestRunner::class)
class AgreementPagesTest {

    @Test
    fun theLinksOpenTheAgreementAndThePolicyWithTheirText() {
        val start = Robolectric.buildActivity(StartPageActivity::class.java).setup().get()
        // idleFor moves the main looper's clock forward by 300 ms and runs everything posted
        // within that time, before the dialog fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val dialog = start.supportFragmentManager.findFragmentByTag(StartPageActivity.privacyDialogTag) as DialogFragment
        val links = dialog.requireView().findViewById<TextView>(R.id.privacyText2)
        // getSpans does not promise text order, so sorting by span start fixes which index is
        // which link.
        val spans = (links.text as Spanned).let { text -> text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) } }

        spans[0].onClick(links)
        val agreement = Robolectric.buildActivity(UserAgreementActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        assertTrue(agreement.findViewById<TextView>(R.id.protocolText).text.length > 100)

        spans[1].onClick(links)
        val policy = Robolectric.buildActivity(UserPrivacyActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val page = shadowOf(policy.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
        assertEquals("file:///android_asset/deling/UserPrivacyAgreement.html", page)
        assertTrue(policy.assets.open(page.removePrefix("file:///android_asset/")).reader().readText().contains("隐私政策"))
    }
}
