/*
 * Draws a vertical strip of index letters and reports which letter a finger is over. The height
 * between the paddings is split into equal rows, one per entry of LETTERS. onDraw centers each
 * letter in its row, and onTouchEvent maps the touch's y to a row index with the same division.
 * The touched letter is held in selectedLetter and drawn black while the others use the theme
 * color. It is cleared when the finger lifts, after a final callback.
 */
package norrira.com.cn.deling.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication
import androidx.core.content.ContextCompat
import listener.LetterTouchListener
import app.util.DensityUtil

class LetterSideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private var selectedLetter: String? = null
    private var letterTouchListener: LetterTouchListener? = null

    companion object {
        /**
         * This companion var is shared by every instance, so replacing it changes the rows of all
         * bars; an empty array makes the divisions by its size throw ArithmeticException.
         */
        var LETTERS = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    }

    init {
        paint.apply {
            isAntiAlias = true
            textSize = DensityUtil.toPx(12.0f)
            color = Color.BLACK
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val height = height - paddingTop - paddingBottom
        // This is integer division: with 540 px of content and 27 letters each row is 20 px, and
        // any leftover pixels fall below the last row.
        val perLetterHeight = height / LETTERS.size
        for (i in 0 until LETTERS.size) {
            val centerY = paddingTop + perLetterHeight * i + perLetterHeight / 2
            // fontMetrics.top is negative, so bottom minus top is the full text height; shifting
            // by half of that minus the descent centers the glyph vertically on centerY.
            val baseLine = centerY + ((paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom);
            val letterWidth = paint.measureText(LETTERS[i]).toInt()
            // The letter is centered on the full view width, ignoring left and right padding.
            val baseLineX = width / 2 - letterWidth / 2
            if (LETTERS[i] == selectedLetter) {
                paint.color = Color.BLACK
                canvas?.drawText(LETTERS[i], baseLineX.toFloat(), baseLine, paint)
            } else {
                paint.color = ContextCompat.getColor(DLApplication.mContext, R.color.mThemeColor)
                canvas?.drawText(LETTERS[i], baseLineX.toFloat(), baseLine, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width fits one "A" plus horizontal padding, and the height takes whatever size the
        // parent offers.
        val letterWidth = paint.measureText("A")
        setMeasuredDimension((paddingLeft + paddingRight + letterWidth).toInt(),
                MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // The row is (y − paddingTop) / rowHeight, truncated: for example y = 105, paddingTop
            // 5 and 20 px rows give 5, which is F. Both DOWN and MOVE report the letter as the
            // finger slides.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // 当前中了哪个choice
                var position = ((event.y - paddingTop) / ((height - paddingTop - paddingBottom) / LETTERS.size)).toInt()
                // Touches above the top padding or below the last row are clamped to the first or
                // last letter.
                if (position < 0)
                    position = 0
                if (position > LETTERS.size - 1)
                    position = LETTERS.size - 1
                selectedLetter = LETTERS[position]
                letterTouchListener?.onLetterTouch(selectedLetter ?: "")
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // 没有选中任何一个
                letterTouchListener?.onLetterTouch(selectedLetter ?: "", false)
                selectedLetter = null
                invalidate()
            }
        }
        // This returns true for every event, including actions it does not handle, so this view
        // keeps the whole gesture.
        return true
    }

    fun setOnLetterTouchListener(touchListener: LetterTouchListener) {
        this.letterTouchListener = touchListener
    }
}
