/*
 * Shared do-nothing onTextChanged handler, the only object being instance, which addTextWatcher
 * uses as its default change listener.
 */
package app.textwatcher

class NoOpOnTextChange private constructor(): (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(cs: CharSequence?, start: Int, before: Int, count: Int) {
        noOp(cs, start, before, count)
    }

    fun noOp(cs: CharSequence?, start: Int, before: Int, count: Int) {
    }

    companion object {
        val instance = NoOpOnTextChange()
    }
}
