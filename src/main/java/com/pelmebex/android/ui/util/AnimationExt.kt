/*
 * Extension functions that build ValueAnimators which write each animated value into one property
 * of the receiver: alpha, height, rotation, scale, translation or text color. None of them set a
 * duration or start the animator, so the caller configures and starts what is returned. Each
 * update listener casts animatedValue to Float or Int to match the ofFloat, ofInt or setIntValues
 * call that created the animator.
 */
package com.pelmebex.android.ui.util

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

fun View.alphaAnimator(to: FloatArray): ValueAnimator {
    return ValueAnimator.ofFloat(*to).apply {
        addUpdateListener {
            alpha = animatedValue as Float
        }
    }
}

fun View.heightAnimator(to: IntArray): ValueAnimator {
    // The same params object is captured once and mutated on every frame; passing it back through
    // setLayoutParams is what requests a new layout, so the height change becomes visible.
    val layoutParams = layoutParams
    return ValueAnimator.ofInt(*to).apply {
        addUpdateListener {
            layoutParams.height = animatedValue as Int
            setLayoutParams(layoutParams)
        }
    }
}

fun createArgbAnimator(to: IntArray): ValueAnimator {
    return ValueAnimator().apply {
        setIntValues(*to)
        setEvaluator(ArgbEvaluator.create())
    }
}

fun View.rotateAnimator(to: FloatArray): ValueAnimator {
    return ValueAnimator.ofFloat(*to).apply {
        addUpdateListener {
            rotation = animatedValue as Float
        }
    }
}

fun View.scaleXAnimator(to: FloatArray): ValueAnimator {
    return ValueAnimator.ofFloat(*to).apply {
        addUpdateListener {
            scaleX = animatedValue as Float
        }
    }
}

fun View.scaleYAnimator(to: FloatArray): ValueAnimator {
    return ValueAnimator.ofFloat(*to).apply {
        addUpdateListener {
            scaleY = animatedValue as Float
        }
    }
}

fun TextView.textColorAnimator(to: IntArray): ValueAnimator {
    return createArgbAnimator(to).apply {
        addUpdateListener {
            setTextColor(animatedValue as Int)
        }
    }
}

fun View.translationXAnimator(to: FloatArray): ValueAnimator {
    return ValueAnimator.ofFloat(*to).apply {
        addUpdateListener {
            translationX = animatedValue as Float
        }
    }
}

fun View.translationYAnimator(to: FloatArray): ValueAnimator {
    return ValueAnimator.ofFloat(*to).apply {
        addUpdateListener {
            translationY = animatedValue as Float
        }
    }
}
