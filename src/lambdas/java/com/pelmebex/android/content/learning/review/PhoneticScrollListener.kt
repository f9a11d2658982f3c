/*
 * Forwards every frame of a ValueAnimator to PhoneticPopupHandler.dispatchScrollViewUpdate,
 * together with the captured ScrollView, animator, offset holder and handler. Because the one
 * Ref.IntRef is reused on every frame, an offset stored in it persists between frames.
 */
package com.pelmebex.android.content.learning.review

import android.animation.ValueAnimator
import android.widget.ScrollView
import kotlin.jvm.internal.Ref

class PhoneticScrollListener(
    val scrollView: ScrollView,
    val animator: ValueAnimator,
    val offsetRef: Ref.IntRef,
    val handler: PhoneticPopupHandler
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        PhoneticPopupHandler.dispatchScrollViewUpdate(
            scrollView,
            this.animator,
            this.offsetRef,
            this.handler,
            valueAnimator
        )
    }
}
