/*
 * Forwards each of Animator.AnimatorListener's four events, with its animator, to the lambda
 * supplied for that event; addListener builds it with no-op defaults.
 */
package animator

import android.animation.Animator

/**
 * 回调动画监听器
 **/
class CallbackAnimatorListener(
    private val onRepeat: (Animator) -> Unit,
    private val onEnd: (Animator) -> Unit,
    private val onCancel: (Animator) -> Unit,
    private val onStart: (Animator) -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = onStart(animation)

    override fun onAnimationCancel(animation: Animator) = onCancel(animation)

    override fun onAnimationEnd(animation: Animator) = onEnd(animation)

    override fun onAnimationRepeat(animation: Animator) = onRepeat(animation)
}
