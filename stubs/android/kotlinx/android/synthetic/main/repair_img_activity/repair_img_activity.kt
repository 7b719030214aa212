// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout repair_img_activity: on an activity that shows repair_img_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.repair_img_activity

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import norrira.com.cn.deling.R

val Activity.mImgViewPager: ViewPager
    get() = findViewById(R.id.mImgViewPager)
