/*
 * Sends each animation frame to PhoneticPopupHandler.dispatchRecyclerViewResetUpdate, together
 * with two captured Ref.IntRef holders, the animator and the RecyclerView. Both holders are the
 * same objects on every call, so values written into them persist from one frame to the next.
 */
package com.pelmebex.android.content.learning.review

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class PhoneticRecyclerOffsetListener(
    val startRef: Ref.IntRef,
    val animator: ValueAnimator,
    val offsetRef: Ref.IntRef,
    val recyclerView: RecyclerView
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        PhoneticPopupHandler.dispatchRecyclerViewResetUpdate(
                this.startRef,
                this.animator,
                this.offsetRef,
                this.recyclerView,
                valueAnimator
        )
    }
}
