/*
 * Animates an ImageView's tint from its captured start colour to its end colour during a
 * transition. Both capture passes store the view's tint list under one key. createAnimator reads
 * those lists back, interpolates their default colours with ArgbEvaluator, and writes each frame's
 * colour to the end view.
 */
package com.pelmebex.android.ui.widgets

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.widget.ImageViewCompat
import androidx.transition.Transition
import androidx.transition.TransitionValues

class TintTransition : Transition() {

    private fun captureTint(values: TransitionValues) {

        if (values.view is ImageView) {
            values.values.put("com.pelmebex.android:tintTransition:tint",
                    ImageViewCompat.getImageTintList(values.view as ImageView))
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureTint(transitionValues)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureTint(transitionValues)
    }

    @SuppressLint("Recycle")
    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?,
                                    endValues: TransitionValues?): Animator? {

        var animator: ValueAnimator? = null
        // A null animator tells the transition framework not to animate this view; views other
        // than ImageView are never captured.
        if (endValues == null || endValues.view !is ImageView) return animator
        val startColorStateList: ColorStateList? = startValues?.values?.get(
                "com.pelmebex.android:tintTransition:tint") as ColorStateList?
        val endColorStateList: ColorStateList? = endValues.values?.get(
                "com.pelmebex.android:tintTransition:tint") as ColorStateList?

        val startColor = startColorStateList?.defaultColor ?: Color.rgb(0, 0, 0)
        // A missing tint falls back to black at the start and white at the end, so a view with no
        // tint at either end animates from black to white.
        val endColor = endColorStateList?.defaultColor ?: Color.rgb(255, 255, 255)

        animator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        animator.addUpdateListener {
            // Each frame sets a single-colour tint list, so any per-state colours in the end tint
            // are replaced by its default colour.
            ImageViewCompat.setImageTintList(endValues.view as ImageView,
                    ColorStateList.valueOf(it.animatedValue as Int))
        }

        return animator
    }

    companion object
}
