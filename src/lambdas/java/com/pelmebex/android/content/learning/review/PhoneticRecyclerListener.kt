/*
 * Forwards every frame of a ValueAnimator to PhoneticPopupHandler.dispatchRecyclerViewUpdate,
 * together with the RecyclerView, the animator, the offset holder and the handler it captured. The
 * same Ref.IntRef object is passed on every frame, so a value stored in it carries over between
 * frames.
 */
package com.pelmebex.android.content.learning.review

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class PhoneticRecyclerListener(
    val recyclerView: RecyclerView,
    val animator: ValueAnimator,
    val offsetRef: Ref.IntRef,
    val handler: PhoneticPopupHandler
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        PhoneticPopupHandler.dispatchRecyclerViewUpdate(
            recyclerView,
            animator,
            offsetRef,
            handler,
            valueAnimator
        )
    }
}
