/*
 * Slides a view in from one screen edge, or out to it, with the edge chosen by a Gravity constant
 * passed in. It moves only translationY, and only far enough to place the view just past that
 * edge. getTransitionProperties asks for the view's on-screen location to be captured. onAppear
 * and onDisappear read that location back and combine it with the view's measured size and the
 * screen size from UIUtil to get the travel distance. Each animator sets translationY back to 0
 * when it ends.
 */
package com.pelmebex.android.ui.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.transition.TransitionValues
import androidx.transition.Visibility

import com.pelmebex.android.ui.util.CustomAnimatorListener
import com.pelmebex.android.ui.util.UIUtil

class SlideOutLimitedTransition(private val direction: Int) : Visibility() {

    companion object {
        /**
         * Key for the captured screen position, read as an int array of x then y.
         */
        private const val PROPNAME_SCREEN_LOCATION = "android:visibility:screenLocation"
        private val TRANSITION_PROPERTIES = arrayOf(PROPNAME_SCREEN_LOCATION)
    }

    private fun createAnimator(view: View, startTranslationY: Float, endTranslationY: Float): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startTranslationY, endTranslationY).apply {
            // Setting translationY back to 0 at the end leaves the view at its layout position
            // once the slide is over.
            addListener(CustomAnimatorListener(mOnAnimationEnd = {
                view.translationY = 0f
            }))
        }

    override fun getTransitionProperties(): Array<String>? {
        return TRANSITION_PROPERTIES
    }

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        return endValues?.let {
            // For example, with TOP, a view at screen y 300 with measured height 100 starts at
            // translationY -400, just above the top edge. With BOTTOM on a 2000 px tall screen it
            // starts at 1700, just below the bottom edge.
            val position = it.values[PROPNAME_SCREEN_LOCATION] as IntArray
            return when (direction) {
                Gravity.TOP -> createAnimator(
                    view,
                    -(position[1] + view.measuredHeight).toFloat(),
                    0f
                )
                Gravity.BOTTOM -> createAnimator(
                    view,
                    (UIUtil.getScreenHeight() - position[1]).toFloat(),
                    0f
                )
                Gravity.START -> createAnimator(
                    view,
                    -(position[0] + view.measuredWidth).toFloat(),
                    0f
                )
                Gravity.END -> createAnimator(
                    view,
                    (UIUtil.getScreenWidth() - position[0]).toFloat(),
                    0f
                )
                else -> super.onAppear(sceneRoot, view, startValues, it)
            }
        } ?: super.onAppear(sceneRoot, view, startValues, endValues)
    }

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        return startValues?.let {
            val position = it.values[PROPNAME_SCREEN_LOCATION] as IntArray
            // Mirrors onAppear: each case starts at 0 and ends at the same off-screen offset. The
            // location comes from the start values, because the view's state before it disappears
            // is the one captured there.
            when (direction) {
                Gravity.TOP -> createAnimator(
                    view,
                    0f,
                    -(position[1] + view.measuredHeight).toFloat()
                )
                Gravity.BOTTOM -> createAnimator(
                    view,
                    0f,
                    (UIUtil.getScreenHeight() - position[1]).toFloat()
                )
                Gravity.START -> createAnimator(
                    view,
                    0f,
                    -(position[0] + view.measuredWidth).toFloat()
                )
                Gravity.END -> createAnimator(
                    view,
                    0f,
                    (UIUtil.getScreenWidth() - position[0]).toFloat()
                )
                else -> super.onDisappear(sceneRoot, view, it, endValues)
            }
        } ?: super.onDisappear(sceneRoot, view, startValues, endValues)
    }
}
