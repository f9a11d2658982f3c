/*
 * Slides a view up into place when it appears and down out of place when it disappears. The
 * distance is screenPercentToSlide times the screen height. Each animator sets translationY back
 * to 0 once it ends.
 */
package com.pelmebex.android.ui.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import androidx.transition.TransitionValues
import androidx.transition.Visibility

import com.pelmebex.android.ui.util.CustomAnimatorListener
import com.pelmebex.android.ui.util.UIUtil

class SlideUpTransition(private val screenPercentToSlide: Float) : Visibility() {

    private fun createAnimator(view: View, startTranslationY: Float, endTranslationY: Float): Animator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startTranslationY, endTranslationY).apply {
            addListener(CustomAnimatorListener(mOnAnimationEnd = {
                view.translationY = 0f
            }))
        }

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        return endValues?.let {
            // For example, with 0.5 on a 2000 px tall screen, the view starts 1000 px below its
            // position and rises to 0.
            createAnimator(view, UIUtil.getScreenHeight() * screenPercentToSlide, 0f)
        } ?: super.onAppear(sceneRoot, view, startValues, endValues)
    }

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        return startValues?.let {
            // Disappearing reverses this, moving the view from 0 down by the same distance before
            // translationY is set back to 0.
            createAnimator(view, 0f, UIUtil.getScreenHeight() * screenPercentToSlide)
        } ?: super.onDisappear(sceneRoot, view, startValues, endValues)
    }
}
