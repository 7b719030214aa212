/*
 * Extension functions on Transition that register listeners built from lambdas. Each returns the
 * listener so the caller can later pass it to removeListener. addTransitionListener takes all five
 * callbacks, each defaulting to a no-op, and wraps them in MultiCallbackListener. Each
 * addXListener builds an anonymous listener that forwards one event and ignores the rest, and
 * registers it through also(::addListener).
 */
package app.transition.listener

import android.os.Build
import android.transition.Transition
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.KITKAT)
inline fun Transition.addTransitionListener(
		noinline onEnd: (Transition) -> Unit = {},
		noinline onStart: (Transition) -> Unit = {},
		noinline onCancel: (Transition) -> Unit = {},
		noinline onResume: (Transition) -> Unit = {},
		noinline onPause: (Transition) -> Unit = {}
): Transition.TransitionListener {
	// The let only renames onEnd. The arguments are reordered to match MultiCallbackListener's
	// end, resume, pause, cancel, start order. The parameters are noinline because the lambdas are
	// stored in that object rather than called inline.
	val listener =
			onEnd.let { cb ->
				MultiCallbackListener(cb, onResume, onPause, onCancel, onStart)
			}
	// The listener is registered before being returned, so the returned object is the one
	// removeListener needs.
	addListener(listener)
	return listener
}

/**
 * onEnd is crossinline because it is called from inside the anonymous object's method, where a
 * non-local return is not allowed.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
inline fun Transition.addEndListener(
		crossinline onEnd: (Transition) -> Unit
): Transition.TransitionListener = object : Transition.TransitionListener {
	override fun onTransitionEnd(transition: Transition) {
		onEnd(transition)
	}

	// Only the end event reaches the lambda; cancel, pause, resume and start do nothing here.
	override fun onTransitionCancel(transition: Transition) {

	}

	override fun onTransitionPause(transition: Transition) {

	}

	override fun onTransitionResume(transition: Transition) {

	}

	override fun onTransitionStart(transition: Transition) {

	}
}.also(::addListener)

/**
 * Same shape as addEndListener, but only onTransitionPause forwards.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
inline fun Transition.addPauseListener(
		crossinline onPause: (Transition) -> Unit
): Transition.TransitionListener = object : Transition.TransitionListener {
	override fun onTransitionEnd(transition: Transition) {

	}

	override fun onTransitionCancel(transition: Transition) {

	}

	override fun onTransitionPause(transition: Transition) {
		onPause(transition)
	}

	override fun onTransitionResume(transition: Transition) {

	}

	override fun onTransitionStart(transition: Transition) {

	}
}.also(::addListener)

/**
 * Same shape as addEndListener, but only onTransitionResume forwards.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
inline fun Transition.addResumeListener(
		crossinline onResume: (Transition) -> Unit
): Transition.TransitionListener = object : Transition.TransitionListener {
	override fun onTransitionEnd(transition: Transition) {

	}

	override fun onTransitionCancel(transition: Transition) {

	}

	override fun onTransitionPause(transition: Transition) {

	}

	override fun onTransitionResume(transition: Transition) {
		onResume(transition)
	}

	override fun onTransitionStart(transition: Transition) {

	}
}.also(::addListener)

/**
 * Same shape as addEndListener, but only onTransitionStart forwards.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
inline fun Transition.addStartListener(
		crossinline onStart: (Transition) -> Unit
): Transition.TransitionListener = object : Transition.TransitionListener {
	override fun onTransitionEnd(transition: Transition) {

	}

	override fun onTransitionCancel(transition: Transition) {

	}

	override fun onTransitionPause(transition: Transition) {

	}

	override fun onTransitionResume(transition: Transition) {

	}

	override fun onTransitionStart(transition: Transition) {
		onStart(transition)
	}
}.also(::addListener)

/**
 * Same shape as addEndListener, but only onTransitionCancel forwards.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
inline fun Transition.addCancelListener(
		crossinline onCancel: (Transition) -> Unit
): Transition.TransitionListener = object : Transition.TransitionListener {
	// End is ignored here, so finishing normally never calls onCancel.
	override fun onTransitionEnd(transition: Transition) {

	}

	override fun onTransitionCancel(transition: Transition) {
		onCancel(transition)
	}

	override fun onTransitionPause(transition: Transition) {

	}

	override fun onTransitionResume(transition: Transition) {

	}

	override fun onTransitionStart(transition: Transition) {

	}
}.also(::addListener)
