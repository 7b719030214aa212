/*
 * TextView helpers that wrap lambdas in a DelegatingTextWatcher, register it and return it, so it
 * can later be passed to removeTextChangedListener.
 */
package app.textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

fun TextView.addTextWatcher(
    beforeListener: (CharSequence?, Int, Int, Int) -> Unit = NoOpBeforeTextChange.instance,
    changeListener: (CharSequence?, Int, Int, Int) -> Unit = NoOpOnTextChange.instance,
    afterListener: (Editable?) -> Unit = NoOpAfterTextChange.instance
): TextWatcher {
    // Arguments are reordered here to match DelegatingTextWatcher's after, before, change order.
    return DelegatingTextWatcher(afterListener, beforeListener, changeListener).also { this.addTextChangedListener(it) }
}

/**
 * Each single-callback variant fills the other two slots with new empty lambdas, not the shared
 * no-op instances.
 */
fun TextView.addOnTextChanged(changeListener: (CharSequence?, Int, Int, Int) -> Unit) = addTextWatcher({ _, _, _, _ ->
}, changeListener, {
})

fun TextView.addBeforeTextChanged(beforeListener: (CharSequence?, Int, Int, Int) -> Unit) = addTextWatcher(beforeListener, { _, _, _, _ ->
}, {
})

fun TextView.addAfterTextChanged(afterListener: (Editable?) -> Unit) = addTextWatcher({ _, _, _, _ ->
}, { _, _, _, _ ->
}, afterListener)
