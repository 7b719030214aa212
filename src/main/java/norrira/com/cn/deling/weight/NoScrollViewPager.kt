/*
 * A ViewPager that ignores all touch input, so pages change only from code, for example through
 * setCurrentItem.
 */
package norrira.com.cn.deling.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

//ViewPager 重写滚动属性不可滚动
class NoScrollViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    /**
     * This is read-only and fixed at true, so both touch overrides always take the false branch.
     */
    val scrollDisabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (scrollDisabled) {
            // Returning false means swipes are never intercepted, so touch events stay with the
            // child pages.
            true -> false
            else -> super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (scrollDisabled) {
            true -> false
            else -> super.onTouchEvent(ev)
        }
    }
}
