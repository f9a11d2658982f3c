/*
 * Grows a view from zero to full scale when it appears, on X, Y or both as set by the constructor
 * flags. onAppear builds the animator only when end values exist and otherwise uses the default
 * Visibility behaviour.
 */
package com.pelmebex.android.ui.transitions

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup

import androidx.transition.TransitionValues
import androidx.transition.Visibility

import com.pelmebex.android.ui.util.scaleXAnimator
import com.pelmebex.android.ui.util.scaleYAnimator

class ScaleVisibilityTransition constructor(
    private var scaleX: Boolean = true,
    private var scaleY: Boolean = true
) : Visibility() {

    private fun createAnimator(view: View): Animator {
        return AnimatorSet().apply {
            // If both flags are false, the returned set holds no animators.
            if (scaleX) {
                play(view.scaleXAnimator(floatArrayOf(0f, 1f)))
            }
            if (scaleY) {
                play(view.scaleYAnimator(floatArrayOf(0f, 1f)))
            }
        }
    }

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        return endValues?.let {
            createAnimator(view)
        } ?: super.onAppear(sceneRoot, view, startValues, endValues)
    }
}
