/*
 * Adapts three function values to TextWatcher, passing each callback's arguments unchanged to its
 * matching lambda.
 */
package app.textwatcher

import android.text.Editable
import android.text.TextWatcher

/**
 * The constructor takes after, before and change in that order, unlike TextWatcher's callback
 * order, and addTextWatcher passes them this way.
 */
class DelegatingTextWatcher(
    private val afterListener: (Editable?) -> Unit,
    private val beforeListener: (CharSequence?, Int, Int, Int) -> Unit,
    private val changeListener: (CharSequence?, Int, Int, Int) -> Unit
): TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        afterListener(editable)
    }

    override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {
        beforeListener(cs, start, count, after)
    }

    override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
        changeListener(cs, start, before, count)
    }
}
