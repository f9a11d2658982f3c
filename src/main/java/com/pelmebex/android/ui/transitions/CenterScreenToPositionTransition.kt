/*
 * Animates a view that appears: it starts with its center at the center of the screen, then moves
 * on both axes at once back to its laid-out position. onAppear works out the offset from the
 * view's layout bounds and the screen size given by UIUtil, then passes it to createAnimator. With
 * no end values it uses the default Visibility behaviour.
 */
package com.pelmebex.android.ui.transitions

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup

import androidx.transition.TransitionValues
import androidx.transition.Visibility

import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.translationXAnimator
import com.pelmebex.android.ui.util.translationYAnimator

class CenterScreenToPositionTransition : Visibility() {

    private fun createAnimator(view: View, startTranslationY: Float, startTranslationX: Float): Animator {
        return AnimatorSet().apply {
            playTogether(
                view.translationYAnimator(floatArrayOf(startTranslationY, 0f)),
                view.translationXAnimator(floatArrayOf(startTranslationX, 0f))
            )
        }
    }

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        return endValues?.let {
            // Offset of the view's center point from the screen center
            val centerX: Int = (view.left + (view.width / 2))
            // For example, on a 1080 px wide screen, a view with left 100 and width 200 has its
            // center at 200, so deltaX is 340 and the view starts 340 px to the right of where it
            // ends.
            val deltaX = (UIUtil.getScreenWidth() / 2) - centerX
            val centerY: Int = (view.top + (view.height / 2))
            val deltaY = (UIUtil.getScreenHeight() / 2) - centerY

            createAnimator(view, deltaY.toFloat(), deltaX.toFloat())
        } ?: super.onAppear(sceneRoot, view, startValues, endValues)
    }
}
