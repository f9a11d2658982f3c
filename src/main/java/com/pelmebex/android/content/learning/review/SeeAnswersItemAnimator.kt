/*
 * Replaces RecyclerView's default change animation for question rows that are notified with an Int
 * payload, playing an expand or collapse animation on the existing QuestionVH instead.
 * recordPreLayoutInformation finds such a payload, saves it in the companion's pendingExpandState
 * and returns the companion object itself as a marker. animateChange then checks for that marker,
 * reads the saved state and starts the arrow, answer and separator animators itself. Each record
 * call must therefore come before its matching animateChange. The saved state lives in the
 * companion, so every instance of this animator shares it.
 */
package com.pelmebex.android.content.learning.review

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.content.learning.review.SeeAnswersAdapter.QuestionVH
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.CustomAnimatorListener

class SeeAnswersItemAnimator: DefaultItemAnimator() {

    // The companion itself is the marker info handed back for expand/collapse payloads
    companion object : RecyclerView.ItemAnimator.ItemHolderInfo() {
        /**
         * Starts at -1, which animateChange treats as a collapse because it is not 0; afterwards
         * it holds the last Int payload that was seen.
         */
        private var pendingExpandState = -1
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: List<Any>
    ): ItemHolderInfo {
        // Only an exact FLAG_CHANGED qualifies, so a change combined with other flags falls
        // through to the default bookkeeping.
        if(changeFlags == FLAG_CHANGED) {
            payloads.forEach { payload ->
                if(payload is Int) {
                    // The first Int payload wins; for example, payloads [\"x\", 0, 1] store 0 and
                    // stop looking.
                    pendingExpandState = payload
                    return Companion
                }
            }
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }

    /**
     * Returning true lets RecyclerView rebind the holder already on screen, so the animations run
     * on the visible views and not on a second copy.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {

        // Changes without the marker get the default change animation.
        if(preInfo == Companion) {
            (newHolder as QuestionVH).apply {
                // 0 means expand; any other value, including the initial -1, rotates the arrow
                // back and fades out the answers.
                if(pendingExpandState != 0) {
                    val arrowAnimator = createArrowAnimator(
                        this,
                        false
                    )
                    arrowAnimator.start()
                    val collapseAnimator = collapseHeightAnimator(this)
                    collapseAnimator.start()
                } else {
                    val arrowAnimator = createArrowAnimator(
                        this,
                        true
                    )
                    arrowAnimator.start()

                    val showAnswersAnimator = showAnswersAnimator(this)
                    showAnswersAnimator.start()

                    val separatorAnimator = createSeparatorAnimator(this)
                    separatorAnimator.start()
                }
            }
            // The animators are already started, so nothing is left for runPendingAnimations;
            // the holder is handed back at once so it can be recycled again.
            dispatchAnimationFinished(newHolder)
            // The animators are already running on their own, so false tells RecyclerView there is
            // nothing to queue for runPendingAnimations.
            return false
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    private fun createArrowAnimator(holder: QuestionVH, isExpand: Boolean): Animator {
        // Expanding turns the button from 270 to 90 degrees and collapsing turns it back from 90
        // to 270, both over 275 ms.
        val endAngle = if (isExpand) 90.0f else 270.0f
        val startAngle = if (isExpand) 270.0f else 90.0f
        return AnimationUtil.createRotateAnimator(
            holder.binding.expandButton,
            startAngle,
            endAngle,
            275L
        )
    }

    private fun showAnswersAnimator(holder: QuestionVH): Animator {
        val answersList = holder.binding.answers
        // Integer division spreads the fade starts over 275 ms; with 4 answers the delay is 68 ms,
        // so the last fade starts at 204 ms and ends at 379 ms.
        val delay = 275L / holder.binding.answers.childCount
        val answerAnimators = mutableListOf<Animator>()

        for(i in 0 until holder.binding.answers.childCount) {

            // Create an animator to fade in the answer at the selected child index
            val view = answersList.getChildAt(i)
            val answerAnimator = AnimationUtil.createFadeInAnimator(
                view,
                175L
            )
            answerAnimator.startDelay = i * delay

            // Make the answer view visible
            val listener = CustomAnimatorListener(mOnAnimationEnd = { view.visibility = View.VISIBLE })
            answerAnimator.addListener(listener)

            answerAnimators.add(answerAnimator)
        }

        // Group the answer animators
        val answersSetAnimator = AnimatorSet()
        answersSetAnimator.playTogether(answerAnimators)

        // Hide every answer except the first one before the fades start; each shows at the end of its own fade
        val listener = CustomAnimatorListener(
            mOnAnimationStart = {
                for(i in 0 until holder.binding.answers.childCount) {
                    // Child 0 is left visible so that the first answer shows immediately while the
                    // rest wait for their staggered fades.
                    if(i != 0) {
                        val view = answersList.getChildAt(i)
                        view.visibility = View.INVISIBLE
                    }
                }
            }
        )
        answersSetAnimator.addListener(listener)

        return answersSetAnimator
    }

    private fun createSeparatorAnimator(holder: QuestionVH): Animator {
        val separatorView = holder.binding.itemSeperator
        // The separator starts shifted along X by minus the measured height of the answers list
        // and slides back to 0.
        val separatorStart = -holder.binding.answers.measuredHeight.toFloat()
        val separatorEnd = 0.0f
        return AnimationUtil.createTranslateXAnimator(
            separatorView,
            separatorStart,
            separatorEnd
        )
    }

    private fun collapseHeightAnimator(holder: QuestionVH): Animator {
        val answersList = holder.binding.answers
        val answersAnimator = AnimationUtil.createFadeOutAnimator(
            answersList,
            275L
        )
        // Alpha is put back to 1 after the fade so that the next expand does not find the list
        // fully transparent.
        val listener = CustomAnimatorListener(
            mOnAnimationEnd = { holder.binding.answers.alpha = 1.0f }
        )
        answersAnimator.addListener(listener)
        return answersAnimator
    }
}
