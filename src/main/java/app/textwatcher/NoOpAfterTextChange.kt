/*
 * Shared do-nothing afterTextChanged handler; the private constructor makes instance the only
 * object.
 */
package app.textwatcher

import android.text.Editable

class NoOpAfterTextChange private constructor(): (Editable?) -> Unit {
    override fun invoke(e: Editable?) {
        noOp(e)
    }

    fun noOp(e: Editable?) {
    }

    companion object {
        val instance = NoOpAfterTextChange()
    }
}
