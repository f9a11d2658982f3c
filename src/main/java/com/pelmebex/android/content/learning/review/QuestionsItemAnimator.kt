/*
 * Animates answer rows in a RecyclerView when an item change carries a HashMap payload.
 * recordPreLayoutInformation stores that map and returns the companion object as a marker.
 * animateChange then fades each answer whose adapter position differs from the map's key-0 value
 * and expands the matching one: the icon spins in, the explanation scales and fades in and then
 * has its text color tweened, and the row's height is tweened from old to new. Other changes go to
 * DefaultItemAnimator. The map sits in the companion and is shared by all instances, so it must be
 * recorded for a change before that change is animated.
 */
package com.pelmebex.android.content.learning.review

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.review.RLQuestionsAdapter.AnswerVH
import com.pelmebex.android.ui.util.CustomAnimatorListener
import com.pelmebex.android.ui.util.alphaAnimator
import com.pelmebex.android.ui.util.heightAnimator
import com.pelmebex.android.ui.util.rotateAnimator
import com.pelmebex.android.ui.util.scaleXAnimator
import com.pelmebex.android.ui.util.scaleYAnimator
import com.pelmebex.android.ui.util.textColorAnimator

class QuestionsItemAnimator : DefaultItemAnimator() {

    // the companion doubles as the marker returned for change payloads
    companion object : RecyclerView.ItemAnimator.ItemHolderInfo() {
        /**
         * Only key 0 is read. Its value is compared with each holder's adapter position: with {0
         * to 2}, position 2 expands and positions 0, 1 and 3 fade.
         */
        private var savedHeights = HashMap<Int, Int>()
    }

    override fun recordPreLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder, changeFlags: Int, payloads: MutableList<Any>): ItemHolderInfo {
        // Exact equality, so flags combined with FLAG_CHANGED take the default path.
        if (changeFlags == FLAG_CHANGED) {
            for (payload in payloads) {
                if (payload is HashMap<*, *>) {
                    // The first HashMap payload wins and later payloads are not looked at.
                    savedHeights = payload as HashMap<Int, Int>
                    return Companion
                }
            }
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        // With this returning true, RecyclerView rebinds the same holder instead of making a copy,
        // so the view still has its pre-change height when playExpandAnimation reads it.
        return true
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preInfo: ItemHolderInfo, postInfo: ItemHolderInfo): Boolean {
        if (preInfo is Companion) {
            (newHolder as AnswerVH).apply {
                // With no key 0 in the map, the holder is released without any animation.
                if (savedHeights.containsKey(0)) {
                    // A holder whose position differs from the value at key 0 fades; the one that
                    // matches expands.
                    if (bindingAdapterPosition != savedHeights[0]) {
                        playFadeAnimation(this)
                    } else {
                        playExpandAnimation(this)
                    }
                }
            }
            // Nothing is queued for runPendingAnimations, because the animators above were already
            // started; the holder is handed back at once so it can be recycled again.
            dispatchAnimationFinished(newHolder)
            return false
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    private fun playFadeAnimation(holder: AnswerVH) {
        createFadeAnimator(holder).start()
    }

    private fun createFadeAnimator(holder: AnswerVH): Animator {
        // Goes from fully opaque to 0.25 and is not reversed here, so faded rows stay dimmed.
        return holder.binding.root.alphaAnimator(to = floatArrayOf(1f, 0.25f))
    }

    private fun playExpandAnimation(holder: AnswerVH) {
        // Read before the new layout pass. The pre-draw listener later reads the laid-out height
        // and tweens between the two, for example 120 to 300.
        val height = holder.binding.root.height
        AnimatorSet().apply {
            playTogether(createIconAnimator(holder), createExplanationAnimator(holder))
            // Both views are made visible only after the icon and explanation animators have
            // finished.
            addListener(CustomAnimatorListener(mOnAnimationEnd = { // show icon and explanation once the animations are done
                holder.binding.answerIcon.visibility = View.VISIBLE
                holder.binding.explanationText.visibility = View.VISIBLE
            }))
            start()
        }
        holder.binding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // remove this listener once executed
                holder.binding.root.viewTreeObserver.removeOnPreDrawListener(this)
                holder.binding.root.heightAnimator(to = intArrayOf(height, holder.binding.root.height)).start()
                // Returning false cancels this draw, so the first frame drawn comes from the
                // height animator rather than the full new height.
                return false
            }
        })
    }

    private fun createIconAnimator(holder: AnswerVH): Animator {
        val view = holder.binding.answerIcon
        return AnimatorSet().apply {
            // All four run together: a half turn from -180 degrees, scaling from zero on both
            // axes, and fading in.
            playTogether(
                    view.rotateAnimator(to = floatArrayOf(-180f, 0f)),
                    view.scaleYAnimator(to = floatArrayOf(0f, 1f)),
                    view.scaleXAnimator(to = floatArrayOf(0f, 1f)),
                    view.alphaAnimator(to = floatArrayOf(0f, 1f)))
            interpolator = FastOutSlowInInterpolator()
        }
    }

    private fun createExplanationAnimator(holder: AnswerVH): AnimatorSet {
        val container = holder.binding.explanationText
        // The current pivot is saved so that the scale-in can start from it.
        val pivotY = container.pivotY
        return AnimatorSet().apply {
            // run scaled text & color animator sequentially
            playSequentially(
                    // scale/expand and fade in new text
                    AnimatorSet().apply {
                        playTogether(
                                container.scaleYAnimator(to = floatArrayOf(0f, 1f)),
                                container.alphaAnimator(to = floatArrayOf(0f, 1f))
                        )
                        interpolator = FastOutSlowInInterpolator()
                        // At the end the pivot is set to 0 and the text is made transparent, so
                        // the color tween that follows starts from a transparent color.
                        addListener(CustomAnimatorListener(mOnAnimationStart = { container.pivotY = pivotY },
                                mOnAnimationEnd = { container.pivotY = 0f; container.setTextColor(Color.TRANSPARENT) }))
                    },
                    // animate new text color from transparent
                    container.textColorAnimator(to = intArrayOf(Color.TRANSPARENT, ContextCompat.getColor(holder.binding.root.context, R.color.newTextColorPrimary)))
            )
        }
    }
}
