package norrira.com.cn.deling.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import androidx.lifecycle.MutableLiveData

class MyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.scrollViewStyle) : ScrollView(context, attrs, defStyleAttr) {
    val scrollToBottom = MutableLiveData<Boolean>()

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Positive when the content moves down. Upward scrolls are ignored.
        val direction = t - oldt
        if (direction >= 0) {
            // View.canScrollVertically treats a direction of 0 as downward.
            val canScrollVertically = canScrollVertically(direction)
            scrollToBottom.setValue(!canScrollVertically)
        }
    }
}
