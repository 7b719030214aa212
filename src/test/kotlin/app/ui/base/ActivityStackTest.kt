package app.ui.base

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Logging out rests on ActivityStack.finishAll: every screen the user left open is closed. */
@RunWith(RobolectricTestRunner::class)
class ActivityStackTest {

    @Test
    fun finishAllClosesEveryStackedScreen() {
        // AppCompat screens start only under the app's theme from the built resource apk
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActivityStack.addActivity(first)
        ActivityStack.addActivity(second)

        ActivityStack.finishAll()

        assertTrue(first.isFinishing)
        assertTrue(second.isFinishing)
        assertEquals(0, ActivityStack.activities.size)
    }
}
