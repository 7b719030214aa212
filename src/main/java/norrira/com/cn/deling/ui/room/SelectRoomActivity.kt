/*
 * Runs a four-step picker, city then area then gate then room, with one ViewPager page and one tab
 * per step. Choices arrive through the activity-scoped SelectRoomViewModel. When its city, area or
 * gate LiveData emits, the pager moves to the next page, that step's tab shows the chosen name,
 * and every later tab gets its default title back. Tab titles come from getTabTitles, so that list
 * must stay in the same order as the four fragments.
 */
package norrira.com.cn.deling.ui.room

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import app.items.SelectRoomViewModel
import kotlinx.android.synthetic.main.room_select_activity.*
import androidx.fragment.app.FragmentPagerAdapter
import app.room.select.AreaSelectFragment
import app.room.select.CitySelectFragment
import app.room.select.GateSelectFragment
import app.room.select.RoomSelectFragment
import app.util.StatusBarUtils
import widget.TitleBar

/**
 * Description:选择房间
 *
 *
 */
class SelectRoomActivity : BaseLoadingActivity() {
    val viewModel by lazy {
        ViewModelProvider(this).get(SelectRoomViewModel::class.java)
    }

    /**
     * Filled in page order by setupViewPager. The adapter reads positions straight from this list,
     * so index i here is tab i.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // Finds the root in the layout set by initIntent, so this must run after initIntent;
        // otherwise findViewById returns null and the cast fails.
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.room_select_layout) as ViewGroup)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.selectRoomTitleText))
                .setTitleColor(android.R.color.white)
                .setLeftText("")
                .build()
    }

    override fun initObserver() {}

    /**
     * The pager needs its adapter before setupTabs links the TabLayout to it, or there would be no
     * tabs to retitle or wire.
     */
    override fun initListener() {
        setupViewPager()
        setupTabs()
    }

    override fun initOther() {

    }

    override fun initIntent() {
        setContentView(R.layout.room_select_activity)
    }

    override fun initData() {
        // Example: with city, area and gate already chosen, picking a new city shows page 1, puts
        // the city name on tab 0 and resets tabs 1 and 2, which clears the stale area and gate
        // names.
        viewModel.cityLive.observe(this, Observer { data->
            run {
                data?.let {
                    selectRoomViewPager?.setCurrentItem(1)
                    // A null name leaves the tab blank instead of keeping its old title.
                    selectRoomTabLayout?.getTabAt(0)?.setText(data.name?.let { it } ?: "")
                    // 重设标题
                    for (i in 1 until viewModel.getTabTitles().size) {
                        selectRoomTabLayout?.getTabAt(i)?.setText(getString(viewModel.getTabTitles()[i]))
                    }
                }
            }
        })
        // The same pattern one step deeper: page 2 opens, tab 1 takes the area name, and only tabs
        // 2 onward are reset.
        viewModel.areaLive.observe(this, Observer { data->
            run {
                data?.let {
                    selectRoomViewPager?.setCurrentItem(2)
                    selectRoomTabLayout?.getTabAt(1)?.setText(data.name?.let { it } ?: "")
                    // 重设标题
                    for (i in 2 until viewModel.getTabTitles().size) {
                        selectRoomTabLayout?.getTabAt(i)?.setText(getString(viewModel.getTabTitles()[i]))
                    }
                }
            }
        })
        viewModel.gateLive.observe(this, Observer { data->
            run {
                data?.let {
                    selectRoomViewPager.setCurrentItem(3)
                    selectRoomTabLayout.getTabAt(2)?.setText(data.name?.let { it } ?: "")
                    // 重设标题
                    for (i in 3 until viewModel.getTabTitles().size) {
                        selectRoomTabLayout.getTabAt(i)?.setText(getString(viewModel.getTabTitles()[i]))
                    }
                }
            }
        })
        viewModel.messageLive.observe(this, Observer {data->
            data?.let {
                showMessage(it)
            }
        })
    }

    private fun setupViewPager() {
        fragments.add(CitySelectFragment.newInstance())
        fragments.add(AreaSelectFragment.newInstance())
        fragments.add(GateSelectFragment.newInstance())
        fragments.add(RoomSelectFragment.newInstance())

        selectRoomViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = fragments[position]

            override fun getCount() = fragments.size
        }

        // With four pages, this limit keeps every page attached instead of destroying and
        // recreating the pages far from the current one.
        selectRoomViewPager.setOffscreenPageLimit(4)
    }

    private fun setupTabs() {
        // Creates one tab per page. The adapter defines no page titles, so the titles are set
        // right after from getTabTitles.
        selectRoomTabLayout.setupWithViewPager(selectRoomViewPager)
        for (i in 0 until viewModel.getTabTitles().size) {
            val tab = selectRoomTabLayout.getTabAt(i)
            // If getTabTitles has more entries than there are pages, getTabAt returns null and the
            // extra titles are skipped.
            tab?.let {
                it.setText(getString(viewModel.getTabTitles()[i]))
            }
        }
        // 第二个及之后的标签的触摸事件交由 viewModel 处理
        val tabstrip: LinearLayout = selectRoomTabLayout.getChildAt(0) as LinearLayout
        // Treats the TabLayout's first child as its strip of tab views. The cast fails if that
        // child is not a LinearLayout.
        val tabCount = tabstrip.childCount
        // Starts at 1 so the first tab keeps normal behaviour. For the others, onTabTouch's
        // Boolean is the listener's result, and true consumes the touch so the tab does not select
        // itself.
        for(i in 1 until tabCount) {
            val tabView = tabstrip.getChildAt(i)
            tabView?.setOnTouchListener { _, event ->
                viewModel.onTabTouch(event, i)
            }
        }
    }

    companion object Launcher {
        fun newIntent(context: Context) = Intent(context, SelectRoomActivity::class.java)

        /** The certification form reaches the picker as SelectRoomActivity.launcher.createIntent. */
        val launcher: Launcher
            get() = this

        /**
         * Returns the same Intent as newIntent. launcher returns this companion, so
         * launcher.createIntent(context) and newIntent(context) are interchangeable.
         */
        fun createIntent(context: Context) = newIntent(context)
    }

}
