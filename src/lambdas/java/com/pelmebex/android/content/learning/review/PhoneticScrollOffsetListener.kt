/*
 * Sends each animation frame to PhoneticPopupHandler.dispatchScrollViewResetUpdate, together with
 * the captured start and offset holders, the animator and the ScrollView. The holders are shared
 * across all frames, so values written into them survive from one update to the next.
 */
package com.pelmebex.android.content.learning.review

import android.animation.ValueAnimator
import android.widget.ScrollView
import kotlin.jvm.internal.Ref

class PhoneticScrollOffsetListener(
    val startRef: Ref.IntRef,
    val animator: ValueAnimator,
    val offsetRef: Ref.IntRef,
    val scrollView: ScrollView,
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        PhoneticPopupHandler.dispatchScrollViewResetUpdate(
            this.startRef,
            this.animator,
            this.offsetRef,
            this.scrollView,
            valueAnimator
        )
    }
}
