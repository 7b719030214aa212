/*
 * Registers callback-based listeners on an Animator. Each helper builds a listener, attaches it
 * through addListener or addPauseListener, and returns it so the caller can remove it later. The
 * multi-event helpers wrap lambdas in CallbackAnimatorListener or CallbackAnimatorPauseListener,
 * and any callback left unset does nothing. The single-event helpers build an anonymous object
 * that forwards one event and ignores the rest. The pause and resume helpers need API 19.
 */
package animator

import android.animation.Animator
import androidx.annotation.RequiresApi

// 动画事件监听

/**
 * 添加动画四种状态事件监听
 * @param onEnd 动画结束事件，默认什么都不做
 * @param onStart 动画开始事件，默认什么都不做
 * @param onCancel 动画取消事件，默认什么都不做
 * @param onRepeat 动画重复播放事件，默认什么都不做
 */
inline fun addListener(
    animator: Animator,
    noinline onEnd: (animator: Animator) -> Unit = {},
    noinline onStart: (animator: Animator) -> Unit = {},
    noinline onCancel: (animator: Animator) -> Unit = {},
    noinline onRepeat: (animator: Animator) -> Unit = {}
): Animator.AnimatorListener {
    // The lambdas are passed by name because CallbackAnimatorListener takes them in the order
    // repeat, end, cancel, start, which differs from this function's parameter order.
    val listener = CallbackAnimatorListener(
        onRepeat = onRepeat,
        onEnd = onEnd,
        onCancel = onCancel,
        onStart = onStart
    )
    animator.addListener(listener)

    // Returning the listener lets the caller pass it to removeListener, since this function keeps
    // no other reference to it.
    return listener
}

/**
 * 添加动画开始事件监听
 * @param action 动画开始时事件
 */
inline fun addStartListener(animator: Animator, crossinline action: (animator: Animator) -> Unit) =
    object : Animator.AnimatorListener {
        // crossinline lets action be called from inside the object's method, and the other three
        // callbacks return Unit, so only the start event reaches the caller.
        override fun onAnimationStart(animation: Animator) = action(animation)

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }
        .also { animator.addListener(it) }

/**
 * 添加动画结束事件监听
 * @param action 动画结束时事件
 */
inline fun addEndListener(animator: Animator, crossinline action: (animator: Animator) -> Unit) =
    object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit

        // On Android's Animator a cancel is followed by an end callback, so this action also runs
        // after a cancellation.
        override fun onAnimationEnd(animation: Animator) = action(animation)

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit
    }
        .also { animator.addListener(it) }

/**
 * 添加动画取消事件监听
 * @param action 动画取消时执行事件
 */
inline fun addCancelListener(animator: Animator, crossinline action: (animator: Animator) -> Unit) =
    object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = action(animation)

        override fun onAnimationStart(animation: Animator) = Unit
    }
        .also { animator.addListener(it) }

/**
 * 添加动画重复事件监听
 * @param action 动画重复时执行事件
 */
inline fun addRepeatListener(animator: Animator, crossinline action: (animator: Animator) -> Unit) =
    object : Animator.AnimatorListener {
        // This runs once per repeat cycle, so with a repeatCount of 0 the action never runs.
        override fun onAnimationRepeat(animation: Animator) = action(animation)

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationStart(animation: Animator) = Unit
    }
        .also { animator.addListener(it) }

/**
 * 添加动画恢复事件监听
 * @param action 动画恢复时执行事件
 */
@RequiresApi(19)
inline fun addResumeListener(animator: Animator, crossinline action: (animator: Animator) -> Unit) =
    object : Animator.AnimatorPauseListener {
        // Pause and resume events go only to AnimatorPauseListener instances, which is why this
        // object is attached with addPauseListener.
        override fun onAnimationResume(animation: Animator) = action(animation)

        override fun onAnimationPause(animation: Animator) = Unit
    }
        .also { animator.addPauseListener(it) }

/**
 * 添加动画暂停事件监听
 * @param action 动画暂停时执行事件
 */
@RequiresApi(19)
inline fun addPauseListener(animator: Animator, crossinline action: (animator: Animator) -> Unit) =
    object : Animator.AnimatorPauseListener {
        // A call with just one trailing lambda resolves to this overload, because it needs no
        // default arguments, and the lambda becomes the pause action.
        override fun onAnimationPause(animation: Animator) = action(animation)

        override fun onAnimationResume(animation: Animator) = Unit
    }
        .also { animator.addPauseListener(it) }

/**
 * 添加动画暂停恢复事件监听
 * @param onResume 动画恢复时执行事件，默认什么都不做
 * @param onPause 动画暂停时执行事件，默认什么都不做
 */
@RequiresApi(19)
inline fun addPauseListener(
        animator: Animator,
        noinline onResume: (animator: Animator) -> Unit = {},
        noinline onPause: (animator: Animator) -> Unit = {}
): Animator.AnimatorPauseListener {
    // These are passed by name because the constructor takes pause first, while this function
    // takes resume first.
    val listener = CallbackAnimatorPauseListener(
            onPause = onPause,
            onResume = onResume
    )
    animator.addPauseListener(listener)

    return listener
}
