// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout room_select_activity: on an activity that shows room_select_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.room_select_activity

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import norrira.com.cn.deling.R
import norrira.com.cn.deling.weight.NoScrollViewPager

val Activity.selectRoomTabLayout: TabLayout
    get() = findViewById(R.id.selectRoomTabLayout)

val Activity.selectRoomViewPager: NoScrollViewPager
    get() = findViewById(R.id.selectRoomViewPager)
