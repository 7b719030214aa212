@file:JvmName("c_2")

package n9

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import o9.i0_2

/**
 * Wraps the collector for the given [context] unless it is already one of the collectors
 * that need no wrapping.
 */
private fun <T> m9.g_2<T>.b(context: CoroutineContext): m9.g_2<T> =
    if (this is v_2<*> || this is q_2) {
        this
    } else {
        w_2(this, context)
    }

/**
 * Returns the flow itself if it already is a [b], wraps it otherwise.
 */
internal fun <T> m9.f_2<T>.a(): b<T> = this as? b<T> ?: f_2(this)

/**
 * Runs [block] with [value] while the thread state of [context] is installed,
 * without dispatching; the previous state is restored afterwards.
 */
internal suspend fun <T, V> a(
    context: CoroutineContext,
    threadState: Any = i0_2.a(context),
    block: suspend (V) -> T,
    value: V
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
    val oldState = i0_2.b(context, threadState)
    // The finally block restores the previous state whether block finishes, throws or suspends, so
    // other code on this thread never sees the installed state.
    try {
        // If block completes without suspending, its result is returned directly. Otherwise it
        // later reaches the caller's continuation through this wrapper, which carries the same
        // context.
        block.startCoroutineUninterceptedOrReturn(value, Continuation(context) { continuation.resumeWith(it) })
    } finally {
        i0_2.a(context, oldState)
    }
}
