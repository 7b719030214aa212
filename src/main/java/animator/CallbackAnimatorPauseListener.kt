/*
 * Forwards an Animator's pause and resume events to the two lambdas given at construction, with
 * pause first.
 */
package animator

import android.animation.Animator

/**
 * 回调模式的动画暂停恢复监听
 **/
class CallbackAnimatorPauseListener(private val onPause: (Animator) -> Unit,
                                    private val onResume: (Animator) -> Unit) : Animator.AnimatorPauseListener {
    override fun onAnimationPause(animation: Animator) = onPause(animation)

    override fun onAnimationResume(animation: Animator) = onResume(animation)
}
