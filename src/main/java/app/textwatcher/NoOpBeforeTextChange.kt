/*
 * Shared do-nothing beforeTextChanged handler whose private constructor makes instance the only
 * object, used as addTextWatcher's default before listener.
 */
package app.textwatcher

class NoOpBeforeTextChange private constructor(): (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(cs: CharSequence?, start: Int, count: Int, after: Int) {
        noOp(cs, start, count, after)
    }

    fun noOp(cs: CharSequence?, start: Int, count: Int, after: Int) {
    }

    companion object {
        val instance = NoOpBeforeTextChange()
    }
}
