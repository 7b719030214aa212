/*
 * Hosts the app's home screen: a three-page ViewPager of message, open-door and personal fragments
 * driven by a custom bottom tab bar, plus a full-screen loading overlay and a spinning open-door
 * indicator. initListener builds the pager before the tabs because setupWithViewPager creates one
 * tab per adapter page, and only then selects page 1 so the tab listener sees that selection.
 * HomePageViewModel supplies titles and icons, restarts page work when the network reconnects, and
 * receives activity and permission results. As an UpdateActivity it exposes that same view model
 * as its update view model.
 */
package norrira.com.cn.deling.ui.home

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import norrira.com.cn.deling.R
import norrira.com.cn.deling.http.callback.NetworkObserver
import com.google.android.material.tabs.TabLayout
import pub.devrel.easypermissions.EasyPermissions
import kotlinx.android.synthetic.main.home_page_activity.*
import androidx.fragment.app.FragmentPagerAdapter
import app.update.UpdateActivity
import app.update.UpdateViewModel
import app.util.StatusBarUtils
import ads.HomePageViewModel
import app.ViewModelModule

class HomePageActivity : UpdateActivity(),
        EasyPermissions.PermissionCallbacks {

    private val mFragments = ArrayList<Fragment>()
    private var openDoorAnimator: ObjectAnimator? = null

    override fun initData() {
    }

    /**
     * HomePageViewModel is returned as the UpdateViewModel, so the update logic in the base class
     * works on the same instance used by the tabs.
     */
    override fun getViewModel(): UpdateViewModel {
        return viewModel
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
    }

    override fun initListener() {
        setupViewPager()
        setupTabs()
        // Page 1, the open-door fragment, is the start page; changing it after the tab listener is
        // attached triggers onTabSelected, which highlights that tab's icon and text.
        homeViewPager.currentItem = 1
    }

    override fun initObserver() {
        // NetworkObserver is tied to this lifecycle, and each network state change while connected
        // calls onPageStart again, so page work is retried after reconnection.
        lifecycle.addObserver(NetworkObserver.instance)
        NetworkObserver.instance.networkState.observe(this, Observer {
            if (NetworkObserver.isConnected) {
                viewModel.onPageStart(this)
            }
        })

        lifecycle.addObserver(object : LifecycleObserver {

            @Suppress("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun startOpenDoorAnimator() {
                // A new animator is built on every resume: one full 0 to 360 degree turn per 1000
                // ms, linear so the speed is constant, repeating until cancelled on pause.
                openDoorAnimator = ObjectAnimator.ofFloat(openDoorProgressBar, "rotation", 0f, 360f)
                openDoorAnimator?.duration = 1000
                openDoorAnimator?.interpolator = LinearInterpolator()
                openDoorAnimator?.repeatCount = ObjectAnimator.INFINITE
                openDoorAnimator?.start()
            }

            @Suppress("unused")
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun stopOpenDoorAnimator() {
                openDoorAnimator?.cancel()
            }
        })

    }

    override fun initOther() {
        //拦截shadowView的点击事件
        shadowView?.setOnClickListener { }
    }

    override fun initIntent() {
        setContentView(R.layout.home_page_activity)
    }

    /**
     * 隐藏APP加载的loading
     */
    fun hideLoading() {
        shadowView?.visibility = View.GONE
        loadingLayout?.visibility = View.GONE
    }

    /**
     * 显示APP加载的loading
     */
    fun showLoading() {
        shadowView?.visibility = View.VISIBLE
        loadingLayout?.visibility = View.VISIBLE
    }

    fun setupTabs() {
        mTabLayout.setupWithViewPager(homeViewPager)
        // One custom view per title; titles, normalIcons and selectedIcons are indexed by tab
        // position, so each list needs at least as many entries as the pager has pages.
        for (i in viewModel.titles.indices) {
            mTabLayout.getTabAt(i)?.customView = createTabView(i)
        }

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    updateTabIcons(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    fun createTabView(position: Int): View {
        // Inflated without a parent, so root layout params from the item layout are ignored and
        // the tab sizes it.
        val tabView =
                LayoutInflater.from(this).inflate(R.layout.home_bottomnavigation_item, null)
        val iconImageView = tabView.findViewById<ImageView>(R.id.bottomNavigationImgItem)
        val textView = tabView.findViewById<TextView>(R.id.bottomNavigationTextItem)
        textView?.text = viewModel.titles[position]
        iconImageView?.setImageResource(viewModel.normalIcons[position])
        // Every tab starts in the unselected colour; only updateTabIcons switches a tab to the
        // selected icon and colour.
        textView?.setTextColor(ContextCompat.getColor(this, R.color.bottomNoSelect))

        return tabView
    }

    private fun updateTabIcons(position: Int) {
        // All tabs are repainted each time: the chosen position gets selectedIcons and
        // bottomSelect, every other tab normalIcons and bottomNoSelect.
        for (i in 0 until mTabLayout.tabCount) {
            val tab = mTabLayout.getTabAt(i)
            val tabView = tab?.customView
            val iconImageView: ImageView? =
                    tabView?.findViewById(R.id.bottomNavigationImgItem)
            val textView: TextView? =
                    tabView?.findViewById(R.id.bottomNavigationTextItem)
            if (i == position) {
                iconImageView?.setImageResource(viewModel.selectedIcons[i])
                textView?.setTextColor(ContextCompat.getColor(this, R.color.bottomSelect))
            } else {
                iconImageView?.setImageResource(viewModel.normalIcons[i])
                textView?.setTextColor(ContextCompat.getColor(this, R.color.bottomNoSelect))
            }
        }
    }

    fun setupViewPager() {
        // The order here fixes tab positions: 0 messages, 1 open door, 2 personal, matching the
        // index set in initListener.
        mFragments.add(AreaMessageFrgamnet.newInstance())
        mFragments.add(OpenDoorFragment.newInstance())
        mFragments.add(PersonalPageFragment.newInstance())
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED; the
        // others stop at STARTED, so their ON_RESUME observers run only when shown.
        homeViewPager.adapter = object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getCount(): Int {
                return mFragments.size
            }
        }
        // A limit of 3 covers all three pages, so none of the fragments is destroyed when the user
        // swipes away from it.
        homeViewPager.offscreenPageLimit = 3
    }


    /**
     * Lazily created and scoped to this activity, shared by the tab setup, result handling and
     * update base class.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideHomePageFactory()).get(HomePageViewModel::class.java)
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) return

        // Only results whose code differs from RESULT_OK reach the view model, along with this
        // activity as context.
        viewModel.handleActivityResult(requestCode, data, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        viewModel.handlePermissionResult(requestCode, perms, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions parses the grant array and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults,
                this
        )
    }

    companion object {

        private val TAG = HomePageActivity::class.java.simpleName

        /**
         * The extra is stored under the key SystemParams; the flags clear the existing task so the
         * home screen becomes the only activity in a fresh task.
         */
        fun newIntent(context: Context, systemParams: Boolean = false): Intent {
            val intent = Intent(context, HomePageActivity::class.java)
            intent.putExtra("SystemParams", systemParams)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }

        fun getTag(): String {
            return TAG
        }
    }


}
