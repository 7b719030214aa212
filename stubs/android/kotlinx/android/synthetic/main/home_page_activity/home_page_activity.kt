// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout home_page_activity: on an activity that shows home_page_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.home_page_activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import norrira.com.cn.deling.R
import norrira.com.cn.deling.weight.NoScrollViewPager

val Activity.homeViewPager: NoScrollViewPager
    get() = findViewById(R.id.homeViewPager)

val Activity.mTabLayout: TabLayout
    get() = findViewById(R.id.mTabLayout)

val Activity.openDoorProgressBar: ImageView
    get() = findViewById(R.id.openDoorProgressBar)

val Activity.shadowView: View
    get() = findViewById(R.id.shadowView)

val Activity.loadingLayout: LinearLayout
    get() = findViewById(R.id.loadingLayout)
