/*
 * Opens AboutActivity and checks three things in turn: the version text reads 2.6.1, the call
 * button starts an ACTION_DIAL intent for tel: followed by the serviceHotLine string, and the
 * account-service button starts AccountServiceActivity. Each nextStartedActivity call consumes one
 * queued intent. The dial intent must therefore be read before the second click, or the later read
 * would return it instead.
 */
package norrira.com.cn.deling.ui.other

import android.content.Intent
import android.view.View
import android.widget.TextView
import norrira.com.cn.deling.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun aboutShowsTheVersionDialsTheHotlineAndLeadsToTheAccountService() {
        val about = Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        assertEquals("2.6.1", about.findViewById<TextView>(R.id.mVersionCode).text.toString())
        about.findViewById<View>(R.id.callUsBtn).performClick()
        val dial = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + about.getString(R.string.serviceHotLine), dial.data.toString())
        about.findViewById<View>(R.id.accountServiceBtn).performClick()
        assertEquals(AccountServiceActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }
}
