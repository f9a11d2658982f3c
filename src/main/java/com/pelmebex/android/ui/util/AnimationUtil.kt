/*
 * Factory helpers that build, but do not start, view animators and AnimatorSets, plus activity
 * transition setup through overridePendingTransition and ActivityOptions. Direction is passed as
 * one of the TO_LEFT, TO_UP, TO_RIGHT and TO_DOWN ints, and each when block sends any other value
 * to a fallback branch. The play functions wrap one animator per view in an AnimatorSet that the
 * caller must start. Several helpers read view sizes or layout params when the animator is
 * created, so the view should already be measured and attached to a layout.
 */
package com.pelmebex.android.ui.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.pelmebex.android.R

object AnimationUtil {

    /**
     * Movement directions: the way a view or screen travels.
     */
    const val TO_LEFT = 0
    const val TO_UP = 1
    const val TO_RIGHT = 2
    const val TO_DOWN = 3

    /**
     * Scales both axes together from scaleFrom to scaleTo with an overshoot, so with the defaults
     * the view grows from half size, passes 1.0 and settles back at 1.0.
     */
    fun createBounceScale(
        view: View,
        duration: Long = 275L,
        scaleFrom: Float = 0.5f,
        scaleTo: Float = 1.0f
    ): Animator {

        val animator = AnimatorSet()

        // The pivot comes from the measured size at call time; an unmeasured view reports 0, which
        // would put the pivot at its top-left corner.
        view.pivotX = view.measuredWidth / 2f
        view.pivotY = view.measuredHeight / 2f

        animator.apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, scaleTo),
                ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, scaleTo)
            )
            setDuration(duration)
            interpolator = OvershootInterpolator()
        }
        return animator
    }

    /**
     * Animates from the view's current translation to a signed absolute target: left and up end at
     * -movementAmountInPx, right and down at +movementAmountInPx. Starting at 30f with TO_RIGHT
     * and 100f gives a move from 30f to 100f, not to 130f. Any other direction behaves like
     * TO_LEFT, and no duration is set, so the animator's default applies.
     */
    fun createTranslateAnimator(
        view: View,
        movementDirection: Int,
        movementAmountInPx: Float
    ): Animator {
        return when (movementDirection) {
            TO_LEFT -> {
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    view.translationX,
                    -movementAmountInPx
                )
            }
            TO_RIGHT -> {
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    view.translationX,
                    movementAmountInPx
                )
            }
            TO_UP -> {
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    view.translationY,
                    -movementAmountInPx
                )
            }
            TO_DOWN -> {
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    view.translationY,
                    movementAmountInPx
                )
            }
            else -> {
                ObjectAnimator.ofFloat(view, "translationX", view.translationX, -movementAmountInPx)
            }
        }.apply {
            interpolator = AccelerateInterpolator()
        }

    }

    /**
     * Layout params are read once when the animator is created, not when it starts, so params
     * replaced on the view in between would be overwritten by the captured object.
     */
    fun createHeightAnimator(
        view: View,
        from: Int,
        to: Int,
        duration: Long = 275L
    ): Animator {
        return ValueAnimator.ofInt(from, to).apply {
            setDuration(duration)
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            addUpdateListener {
                layoutParams.height = it.animatedValue as Int
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * Width counterpart of createHeightAnimator, with the same rule that params are captured at
     * creation.
     */
    fun createWidthAnimator(
        view: View,
        from: Int,
        to: Int,
        duration: Long = 275L
    ): Animator {
        return ValueAnimator.ofInt(from, to).apply {
            setDuration(duration)
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            addUpdateListener {
                layoutParams.width = it.animatedValue as Int
                view.layoutParams = layoutParams
            }
        }
    }

    /**
     * Unlike createTranslateAnimator, the start value is explicit, so the view jumps to from on
     * the first frame, whatever its current translation.
     */
    fun createTranslateXAnimator(
        view: View,
        from: Float,
        to: Float,
        duration: Long = 275L
    ): Animator {
        return ValueAnimator.ofFloat(from, to)
            .apply {
                setDuration(duration)
                addUpdateListener {
                    view.translationX = it.animatedValue as Float
                }
            }
    }

    fun createTranslateYAnimator(
        view: View,
        from: Float,
        to: Float,
        duration: Long = 275L
    ): Animator {
        return ValueAnimator.ofFloat(from, to)
            .apply {
                setDuration(duration)
                addUpdateListener {
                    view.translationY = it.animatedValue as Float
                }
            }
    }

    /**
     * Fades alpha from 0 to 1 while sliding the view from an offset back to translation 0. The
     * direction is where the view travels, so TO_LEFT starts at +translationPx and moves left to
     * rest, and TO_UP starts below and moves up. Any other direction instead animates translationX
     * from 0 out to translationPx.
     */
    fun createSlideFadeSet(
        view: View,
        movementDirection: Int,
        translationAmountInDp: Int,
        duration: Long = 275L
    ): AnimatorSet {
        return AnimatorSet().apply {
            val translationPx = UIUtil.dpToPx(translationAmountInDp.toFloat(), view.context)
            val slideAnimator: ObjectAnimator = when (movementDirection) {
                TO_LEFT -> {
                    ObjectAnimator.ofFloat(view, "translationX", translationPx, 0f)
                }
                TO_RIGHT -> {
                    ObjectAnimator.ofFloat(view, "translationX", -translationPx, 0f)
                }
                TO_UP -> {
                    ObjectAnimator.ofFloat(view, "translationY", translationPx, 0f)
                }
                TO_DOWN -> {
                    ObjectAnimator.ofFloat(view, "translationY", -translationPx, 0f)
                }
                else -> {
                    ObjectAnimator.ofFloat(view, "translationX", 0f, translationPx)
                }
            }
            playTogether(
                slideAnimator,
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            )
            // A duration set on the AnimatorSet overrides the durations of both child animators.
            setDuration(duration)
        }
    }

    fun createFadeInAnimator(
        view: View,
        duration: Long
    ): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            .apply {
                setDuration(duration)
            }
    }

    /**
     * Each play call adds an independent node, so all fades run in parallel once the caller starts
     * the set; an empty array gives an empty set.
     */
    fun playFadeIn(
        views: Array<View>,
        duration: Long = 275L
    ): AnimatorSet {
        return AnimatorSet().apply {
            views.forEach {
                play(createFadeInAnimator(it, duration))
            }
        }
    }

    fun createFadeOutAnimator(
        view: View,
        duration: Long
    ): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            .apply {
                setDuration(duration)
            }
    }

    fun playFadeOut(
        views: Array<View>,
        duration: Long = 275L
    ): AnimatorSet {
        return AnimatorSet().apply {
            views.forEach {
                play(createFadeOutAnimator(it, duration))
            }
        }
    }

    /**
     * Brings a view in from a full screen length away to translation 0. TO_LEFT starts one screen
     * width to the right, TO_RIGHT one width to the left, TO_UP one screen height below and
     * TO_DOWN one height above; any other value behaves like TO_LEFT. The decelerate interpolator
     * slows the view as it reaches rest.
     */
    private fun createSlideInAnimator(
        view: View,
        movementDirection: Int
    ): Animator {
        return when (movementDirection) {
            TO_LEFT -> {
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    UIUtil.getScreenWidth().toFloat(),
                    0f
                )
            }
            TO_RIGHT -> {
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    -UIUtil.getScreenWidth().toFloat(),
                    0f
                )
            }
            TO_UP -> {
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    UIUtil.getScreenHeight().toFloat(),
                    0f
                )
            }
            TO_DOWN -> {
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    -UIUtil.getScreenHeight().toFloat(),
                    0f
                )
            }
            else -> {
                ObjectAnimator.ofFloat(
                    view,
                    "translationX",
                    UIUtil.getScreenWidth().toFloat(),
                    0f
                )
            }
        }.apply {
            interpolator = DecelerateInterpolator()
        }
    }

    /**
     * Slides a view in.
     *
     * @param views the views
     * movementDirection the direction that objects come in from
     */
    fun playSlideIn(
        views: Array<View>,
        movementDirection: Int
    ): Animator {
        return AnimatorSet().apply {
            views.forEach {
                play(createSlideInAnimator(it, movementDirection))
            }
        }
    }

    /**
     * Uses the screen width as the distance for every direction, including TO_UP and TO_DOWN, and
     * goes from the current translation to that absolute offset.
     */
    private fun animateTranslateIn(
        view: View,
        movementDirection: Int
    ): Animator {
        return createTranslateAnimator(
            view,
            movementDirection,
            UIUtil.getScreenWidth().toFloat()
        )
    }

    fun playTranslateIn(
        views: Array<View>,
        movementDirection: Int
    ): AnimatorSet {
        return AnimatorSet().apply {
            views.forEach {
                play(animateTranslateIn(it, movementDirection))
            }
        }
    }

    /**
     * Because from defaults to the current rotation, a call with only the view rotates it back to
     * 0 from wherever it is. With pivotCenter, the pivot uses the laid-out size and integer
     * division, so a width of 101 gives pivotX 50f.
     */
    fun createRotateAnimator(
        view: View,
        from: Float = view.rotation,
        to: Float = 0f,
        duration: Long = 275L,
        pivotCenter: Boolean = false
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
            if (pivotCenter) {
                view.pivotX = (view.width / 2).toFloat()
                view.pivotY = (view.height / 2).toFloat()
            }

            setDuration(duration)
        }
    }

    /**
     * The platform applies this override only when it is called right after startActivity or
     * finish. The incoming screen uses fade_in, and the outgoing one uses the slide-out resource
     * for the given side. TO_UP and any unrecognised value fall back to slide_out_right.
     */
    fun overrideExitTransition(
        activity: Activity,
        exitMovementDirection: Int = TO_RIGHT
    ) {
        when (exitMovementDirection) {
            TO_LEFT -> activity.overridePendingTransition(
                R.anim.fade_in,
                R.anim.slide_out_left
            )
            TO_DOWN -> activity.overridePendingTransition(
                R.anim.fade_in,
                R.anim.slide_out_bottom
            )
            else -> activity.overridePendingTransition(
                R.anim.fade_in,
                R.anim.slide_out_right
            )
        }
    }

    /**
     * Builds an options bundle for startActivity that pairs a slide-in resource with fade_out for
     * the screen being left. TO_LEFT uses slide_in_right and TO_RIGHT uses slide_in_left, so the
     * entry edge is opposite the direction of travel, and TO_UP uses slide_in_bottom. TO_DOWN and
     * any other value pass resource id 0 for both animations.
     */
    fun makeEnterOptionsBundle(context: Context, enterMovementDirection: Int): Bundle {
        return when (enterMovementDirection) {
            TO_LEFT -> {
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_right, R.anim.fade_out
                )
            }
            TO_RIGHT -> {
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_left, R.anim.fade_out
                )
            }
            TO_UP -> {
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_bottom, R.anim.fade_out
                )
            }
            else -> {
                ActivityOptions.makeCustomAnimation(
                    context, 0, 0
                )
            }
        }.toBundle()
    }
}
