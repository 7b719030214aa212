/*
 * Hosts four inhabitant tab fragments in a ViewPager linked to a TabLayout, with tab titles taken
 * from an activity-scoped InhabitantManagementViewModel. Fragments share that view model and write
 * to its tabIndex. The activity observes tabIndex and hands each value, with the fragment list, to
 * notifyTabVisible. The findViewById calls here need the layout that initIntent sets.
 */
package norrira.com.cn.deling.ui.inhabitant

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import app.residents.InhabitantManagementViewModel
import com.google.android.material.tabs.TabLayout
import app.util.StatusBarUtils
import widget.TitleBar

class InhabitantManagementActivity : BaseLoadingActivity() {
    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.inhabitant_management_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.inhabitantManagementText))
            .setTitleColor(android.R.color.white)
            .setRightText("")
            .build()
    }

    override fun initListener() {
        // Fragments come first, because setupWithViewPager builds its tabs from the pager's
        // adapter.
        setupFragments()
        setupTabs()
    }

    override fun initIntent() {
        setContentView(R.layout.inhabitant_activity)
    }

    private fun setupTabs() {
        findViewById<TabLayout>(R.id.inhabitantTabLayout).setupWithViewPager(
            findViewById<ViewPager>(R.id.inhabitantViewPager)
        )

        // Tabs exist only for pages, so getTabAt returns null past the last page; with 4 pages and
        // 5 titles, the fifth title is skipped.
        val number = viewModel.tabTitles.size
        for (i in 0 until number) {
            findViewById<TabLayout>(R.id.inhabitantTabLayout).getTabAt(i)
                ?.apply {
                    text = getString(viewModel.tabTitles[i])
                }
        }
    }

    /**
     * List order sets the page index; InhabitantInvalidStateFragment is at index 2.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private fun setupFragments() {
        fragments.add(InhabitantProcessStateFragment.newInstance())
        fragments.add(InhabitantEffectiveStateFragment.newInstance())
        fragments.add(InhabitantInvalidStateFragment.newInstance())
        fragments.add(InhabitantRefuseStateFragment.newInstance())

        findViewById<ViewPager>(R.id.inhabitantViewPager).apply {
            adapter = object :
                FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
        }

        // A limit of 4 covers the 3 other pages, so no page is destroyed while switching tabs.
        findViewById<ViewPager>(R.id.inhabitantViewPager).offscreenPageLimit = 4
    }

    /**
     * Activity-scoped, so fragments calling ViewModelProvider(activity) receive this same
     * instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(InhabitantManagementViewModel::class.java) }

    override fun initData() {
        viewModel.tabIndex.observe(this, Observer {
            viewModel.notifyTabVisible(it, fragments)
        })
    }

    override fun initObserver() {

    }

    override fun initOther() {

    }

    companion object {
        const val requestCode: Int = 17
        private var submitKey: String = "EmployeeSubmit"
        fun getSubmitKey(): String {
            return submitKey
        }
        fun createIntent(context: Context): Intent {
            return Intent(context, InhabitantManagementActivity::class.java)
        }

        /** The companion, as the My page names it. */
        val launcher get() = this
        /**
         * Only builds the Intent; the caller must start it.
         */
        fun navigate(context: Context): Intent = createIntent(context)
    }
}
