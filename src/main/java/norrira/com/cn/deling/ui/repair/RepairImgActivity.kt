/*
 * Shows up to three repair images as swipeable pages. newIntent puts each non-empty URL under its
 * own extra, along with a starting page. initListener builds one ImageFragment per URL found, in
 * the order 1, 2, 3, and initViewPager then binds those fragments to the pager. initIntent must
 * run first, since the pager view comes from the layout it sets.
 */
package norrira.com.cn.deling.ui.repair

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import fragment.ImageFragment
import kotlinx.android.synthetic.main.repair_img_activity.*
import app.util.StatusBarUtils

class RepairImgActivity : BaseLoadingActivity() {
    override fun initOther() {
    }

    override fun initData() {
    }

    /**
     * Filled only in initListener; the pager adapter reads this list directly for its pages and
     * its count.
     */
    val fragments = ArrayList<Fragment>()
    override fun initView() {
        StatusBarUtils.setStatusBarStyle(this, false)
    }

    override fun initListener() {
        val repairImg1 = intent.getStringExtra(EXTRA_REPAIR_IMG_1)
        if (!repairImg1.isNullOrEmpty()) {
            fragments.add(ImageFragment.newInstance(repairImg1))
        }
        val repairImg2 = intent.getStringExtra(EXTRA_REPAIR_IMG_2)
        if (!repairImg2.isNullOrEmpty()) {
            fragments.add(ImageFragment.newInstance(repairImg2))
        }
        val repairImg3 = intent.getStringExtra(EXTRA_REPAIR_IMG_3)
        if (!repairImg3.isNullOrEmpty()) {
            fragments.add(ImageFragment.newInstance(repairImg3))
        }

        initViewPager()
    }

    override fun initIntent() {
        setContentView(R.layout.repair_img_activity)

    }

    fun initViewPager() {
        // With this behavior, only the visible page's fragment reaches the resumed state, and the
        // others stay started.
        val adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        mImgViewPager.adapter = adapter
        // Keeps every page in memory, so swiping never rebuilds an image fragment.
        mImgViewPager.offscreenPageLimit = fragments.size
        // The page index counts only the images that are present. With url1 empty and url2 and
        // url3 set, pageNum 1 opens the url3 page.
        val pageNum = intent.getIntExtra(EXTRA_PAGE_NUM, 0)
        mImgViewPager.setCurrentItem(pageNum)
    }

    override fun initObserver() {
    }

    companion object {
        const val EXTRA_REPAIR_IMG_1 = "Extra_RepairImg1"
        const val EXTRA_REPAIR_IMG_2 = "Extra_RepairImg2"
        const val EXTRA_REPAIR_IMG_3 = "Extra_RepairImg3"
        const val EXTRA_PAGE_NUM = "Extra_PageNum"
        fun newIntent(context: Context, url1: String?, url2: String?, url3: String?, pageNum: Int): Intent {
            val intent = Intent(context, RepairImgActivity::class.java)
            // Empty or null URLs are left out of the intent, so the receiver reads null for them
            // and skips the page.
            if (!url1.isNullOrEmpty()) {
                intent.putExtra(EXTRA_REPAIR_IMG_1, url1)
            }
            if (!url2.isNullOrEmpty()) {
                intent.putExtra(EXTRA_REPAIR_IMG_2, url2)
            }
            if (!url3.isNullOrEmpty()) {
                intent.putExtra(EXTRA_REPAIR_IMG_3, url3)
            }
            intent.putExtra(EXTRA_PAGE_NUM, pageNum)
            return intent
        }
    }

}
