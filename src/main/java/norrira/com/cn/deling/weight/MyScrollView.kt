/*
 * Publishes through scrollToBottom whether the content has been scrolled to its end, and treats
 * content that fits without scrolling as already at the end.
 */
package norrira.com.cn.deling.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.lifecycle.MutableLiveData

class MyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.scrollViewStyle) : ScrollView(context, attrs, defStyleAttr) {
    val scrollToBottom = MutableLiveData<Boolean>()

    // 内容不超过一屏时无须滚动, 视为已读到底部
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (!canScrollVertically(1)) scrollToBottom.value = true
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val direction = t - oldt
        // A negative delta (scrolling up) leaves the flag unchanged, so a true value stays true
        // until a downward scroll finds more room.
        if (direction >= 0) {
            val canScrollVertically = canScrollVertically(direction)
            // setValue must run on the main thread, and scroll callbacks arrive there.
            scrollToBottom.setValue(!canScrollVertically)
        }
    }
}
