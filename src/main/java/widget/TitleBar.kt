/*
 * Builds the bar in code. TitleBarBuilder collects texts, colour resource ids and a listener.
 * build() creates a FrameLayout with the back text at the start, the title centred and an optional
 * right view at the end, inserts it as the first child of parent and wraps it in a TitleBar. The
 * TitleBar keeps the title and right views so they can still be changed after building.
 */
package widget

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DensityUtil

/** The screens' title bar: a back button (finishes the activity), the title and an optional right text or icon, on top of parent. */
class TitleBar private constructor(val view: FrameLayout, private val titleView: TextView, private val rightView: View?) {

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setRightClickListener(listener: View.OnClickListener) {
        // Does nothing when the bar was built with neither a right icon nor right text, because
        // rightView is then null.
        rightView?.setOnClickListener(listener)
    }

    class TitleBarBuilder(private val activity: Activity?, private val parent: ViewGroup) {
        private var title = ""
        private var leftText = ""
        private var rightText: String? = null
        /**
         * 0 means no icon. Any nonzero id takes precedence over rightText in build().
         */
        private var rightIcon = 0
        /**
         * The colour fields hold resource ids, not colour values. 0 makes build() use a default.
         */
        private var backgroundColor = 0
        private var titleColor = 0
        private var rightTextColor = 0
        private var rightClickListener: View.OnClickListener? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setLeftText(text: String) = apply { leftText = text }
        fun setRightText(text: String) = apply { rightText = text }
        fun setRightIcon(iconRes: Int) = apply { rightIcon = iconRes }
        fun setBackgroundColor(colorRes: Int) = apply { backgroundColor = colorRes }
        fun setTitleColor(colorRes: Int) = apply { titleColor = colorRes }
        fun setRightTextColor(colorRes: Int) = apply { rightTextColor = colorRes }
        fun setRightClickListener(listener: View.OnClickListener) = apply { rightClickListener = listener }

        fun build(): TitleBar {
            val context = parent.context
            // Resolves a colour resource, or returns the ARGB default when res is 0. For example,
            // backgroundColor 0 gives white and titleColor 0 gives black.
            fun color(res: Int, default: Int) = if (res != 0) ContextCompat.getColor(context, res) else default
            val textColor = color(titleColor, Color.BLACK)
            val bar = FrameLayout(context)
            bar.setBackgroundColor(color(backgroundColor, Color.WHITE))
            val padding = DensityUtil.dp2px(12f)
            val back = TextView(context).apply {
                // With leftText left empty, only the arrow and a space are shown.
                text = "‹ $leftText"
                textSize = 20f
                setTextColor(textColor)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, 0, padding, 0)
                // activity may be null, in which case tapping back does nothing.
                setOnClickListener { activity?.finish() }
            }
            bar.addView(back, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
            val titleView = TextView(context).apply {
                text = title
                textSize = 18f
                setTextColor(textColor)
            }
            // Gravity.CENTER centres the title on the full bar width, whatever the widths of the
            // side views.
            bar.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            // If both an icon and text are set, only the ImageView is made and rightText is
            // ignored.
            val right: View? = when {
                rightIcon != 0 -> ImageView(context).apply { setImageResource(rightIcon) }
                rightText != null -> TextView(context).apply {
                    text = rightText
                    // The right text falls back to the title colour, which is itself black when
                    // titleColor is 0.
                    setTextColor(color(rightTextColor, textColor))
                    gravity = Gravity.CENTER_VERTICAL
                }
                else -> null
            }
            right?.let {
                it.setPadding(padding, 0, padding, 0)
                it.setOnClickListener(rightClickListener)
                bar.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
            }
            // Index 0 puts the bar before the parent's existing children. Its height is fixed at
            // 48 dp and its width fills the parent.
            parent.addView(bar, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(48f)))
            // right is passed as null when no right view was made, and setRightClickListener
            // allows for that.
            return TitleBar(bar, titleView, right)
        }
    }
}
