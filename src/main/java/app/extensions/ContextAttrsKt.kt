/*
 * Context helpers: a typed system-service lookup, and two wrappers that obtain a TypedArray, run a
 * block on it and then recycle it.
 */
package app.extensions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat

inline fun <reified T: Any> Context.getService(): T? = ContextCompat.getSystemService(this, T::class.java)

inline fun Context.withStyledAttributes(set: AttributeSet? = null, attrs: IntArray, defStyleAttr: Int = 0, defStyleRes: Int = 0, block: TypedArray.() -> Unit) {
    obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes).run {
        block()
        // Recycle runs only after the block returns normally; if the block throws, recycle is
        // skipped.
        this.recycle()
    }
}

inline fun Context.withStyledAttributes(resId: Int, attrs: IntArray, block: TypedArray.() -> Unit) {
    obtainStyledAttributes(resId, attrs).run {
        block()
        this.recycle()
    }
}
