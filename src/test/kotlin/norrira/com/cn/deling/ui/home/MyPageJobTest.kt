/*
 * Checks the My tab of home for two seeded users, an owner and a tenant, each logged in with
 * HomeSession.logIn and shown through startHome. openMyTab taps the third tab, waits until the
 * PersonalPageFragment is resumed and hands back its data binding. The tests read the menu rows
 * and tap the profile row through that binding. rows fixes the order of the four menu rows, so one
 * list of visibilities can be compared at once. texts gathers the text of every TextView below a
 * view, depth first.
 */
package norrira.com.cn.deling.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.PersonalPageFragmentBinding
import kotlinx.android.synthetic.main.home_page_activity.mTabLayout
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.home.HomeSession.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J11: the My tab shows who is logged in, the menu rows their rooms allow, and opens profile editing. */
@RunWith(RobolectricTestRunner::class)
class MyPageJobTest {

    @Test
    fun ownerSeesNameMaskedPhoneAndEveryRowAndOpensProfileEditing() {
        val home = HomeSession.startHome(HomeSession.logIn("13800000001"))
        val page = openMyTab(home)
        // The rows' visibility follows data the page loads after it opens, so the test waits until
        // all four are shown instead of asserting at once.
        waitUntil { rows(page).all { it.visibility == View.VISIBLE } }
        assertTrue(texts(page.root).containsAll(listOf("张业主", "138****0001")))

        page.profileLayout.performClick()
        assertEquals(PersonalInfoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun tenantSeesNoResidentRows() {
        val page = openMyTab(HomeSession.startHome(HomeSession.logIn("13800000003")))
        waitUntil { page.visitApplyLayout.visibility == View.VISIBLE }
        // For this tenant the inhabitant-managing and inhabitant-adding rows stay GONE while the
        // visit and repair rows are shown, in the order rows gives.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), rows(page).map { it.visibility })
    }

    /** A tap on the third tab, as a user opens the My page. */
    private fun openMyTab(home: HomePageActivity): PersonalPageFragmentBinding {
        home.mTabLayout.getTabAt(2)!!.view.performClick()
        // The tap only starts the fragment change, so the binding is read once the fragment is
        // resumed and its view exists.
        waitUntil { home.supportFragmentManager.fragments.any { it is PersonalPageFragment && it.isResumed } }
        return home.supportFragmentManager.fragments.filterIsInstance<PersonalPageFragment>().single().dataBinding
    }

    private fun rows(page: PersonalPageFragmentBinding) =
        listOf(page.inhabitantManagerLayout, page.addInhabitantLayout, page.visitApplyLayout, page.propertyRepairLayout)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
