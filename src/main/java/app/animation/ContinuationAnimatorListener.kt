/*
 * Bridges an Animator's end to a suspended coroutine.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended coroutine once the animation ends. The kind is the listener's case in the
 * shared listener class it comes from; only the resume-on-end case (2) is written.
 */
class ContinuationAnimatorListener(
    private val continuation: Continuation<Unit>,
    val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Android calls onAnimationEnd after a cancel as well, so a cancelled animation also
        // resumes the coroutine.
        continuation.resume(Unit)
    }
}
