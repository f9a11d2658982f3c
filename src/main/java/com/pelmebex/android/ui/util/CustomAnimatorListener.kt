/*
 * Adapts up to four lambdas into an Animator.AnimatorListener, so a caller passes only the events
 * it handles. Each callback defaults to an empty lambda, so events left unset do nothing. Every
 * override passes its possibly null Animator to the lambda stored for that event.
 */
package com.pelmebex.android.ui.util

import android.animation.Animator

class CustomAnimatorListener(mOnAnimationRepeat: (Animator?) -> Unit = {},
                             mOnAnimationEnd: (Animator?) -> Unit = {},
                             mOnAnimationCancel: (Animator?) -> Unit = {},
                             mOnAnimationStart: (Animator?) -> Unit = {}
) : Animator.AnimatorListener {

    private val onRepeatCallback = mOnAnimationRepeat
    private val onEndCallback = mOnAnimationEnd
    private val onCancelCallback = mOnAnimationCancel
    private val onStartCallback = mOnAnimationStart

    override fun onAnimationCancel(animation: Animator?) {
        onCancelCallback(animation)
    }

    override fun onAnimationEnd(animation: Animator?) {
        onEndCallback(animation)
    }

    override fun onAnimationRepeat(animation: Animator?) {
        onRepeatCallback(animation)
    }

    override fun onAnimationStart(animation: Animator?) {
        onStartCallback(animation)
    }
}
