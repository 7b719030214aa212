/*
 * Adapts five lambdas into a Transition.TransitionListener, each callback passing the transition
 * to its matching lambda. The constructor order is end, resume, pause, cancel, start, which
 * differs from addTransitionListener's parameter order, so positional callers must follow this
 * one.
 */
package app.transition.listener

import android.transition.Transition

class MultiCallbackListener(
		private val onEnd: (Transition) -> Unit,
		private val onResume: (Transition) -> Unit,
		private val onPause: (Transition) -> Unit,
		private val onCancel: (Transition) -> Unit,
		private val onStart: (Transition) -> Unit
) : Transition.TransitionListener {
	override fun onTransitionEnd(transition: Transition) {
		onEnd(transition)
	}

	override fun onTransitionResume(transition: Transition) {
		onResume(transition)
	}

	override fun onTransitionPause(transition: Transition) {
		onPause(transition)
	}

	override fun onTransitionCancel(transition: Transition) {
		onCancel(transition)
	}

	override fun onTransitionStart(transition: Transition) {
		onStart(transition)
	}
}
