/*
 * Shows a popup card for a tapped word, slides it in and out with two animator sets, and plays the
 * word's audio. If the card would cover the tapped span, the host view is moved up. It scrolls
 * while it can and otherwise shifts up by negative translation, with each kind tallied in
 * scrollOffset and translationOffset. Hiding reverses those offsets while the card slides down,
 * then hides the views and calls clearPopUpCallback. showWord is the entry point, and show or hide
 * requests are dropped while either animator is running.
 */
package com.pelmebex.android.content.learning.review

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.data.rl.PassageVocab
import com.pelmebex.android.content.data.rl.Word
import com.pelmebex.android.databinding.LayoutRlPhoneticPopupBinding
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.CustomAnimatorListener
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.setOrientation
import com.pelmebex.android.ui.util.unlockOrientation
import com.pelmebex.android.ui.util.isAtBottom
import com.pelmebex.android.ui.widgets.RLBottomBar
import com.pelmebex.android.util.MangoMediaPlayer
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * viewToManipulate must be a ScrollView or a RecyclerView, because animateScrollBy and resetView
 * cast any other view to RecyclerView and the cast fails.
 */
class PhoneticPopupHandler(
    private val incPhoneticPopupBinding: LayoutRlPhoneticPopupBinding,
    private val viewToManipulate: View,
    private val bottomBar: RLBottomBar,
    val clearPopUpCallback: () -> Unit,
    private val baseDirectory: String,
    private val vocabs: List<PassageVocab>,
) {

    /**
     * Set by the injection call in init, so it is ready before any click or animator callback
     * plays audio.
     */
    @Inject
    lateinit var mangoMediaPlayer: MangoMediaPlayer

    /**
     * Built once in setupAnimators, and both are checked before either is started so that the two
     * never overlap.
     */
    private val showAnimator = AnimatorSet()
    private val hideAnimator = AnimatorSet()

    /**
     * Pixels the host has scrolled down to clear the span since the last reset;
     * resetScrollViewPosition and resetRecyclerViewPosition undo them and clear them when their
     * reset animator ends.
     */
    private var scrollOffset = 0
    /**
     * Pixels the host has been shifted up by negative translationY once it could not scroll
     * further.
     */
    private var translationOffset = 0
    /**
     * Bottom edge of the tapped span, compared directly against cardView.top when the show
     * animation starts.
     */
    private var spanBottom = 0

    /**
     * True only when the show start triggered a host movement, so hiding reverses the host only
     * when something was moved.
     */
    private var resetPending = false

    /**
     * Audio path relative to baseDirectory for the current word; when null, neither the play
     * button nor the show end plays anything.
     */
    private var audioFile: String? = null

    init {
        MangoApp.mangoAppComponent.injectPhoneticPopupHandler(this)

        incPhoneticPopupBinding.root.setOnClickListener {
            bottomBar.isEnabled = true
            startHideAnimation()
        }
        incPhoneticPopupBinding.btnHidePhonetic.setOnClickListener {
            bottomBar.isEnabled = true
            startHideAnimation()
        }
        // Replays the same audio that the show animation plays when it ends.
        incPhoneticPopupBinding.btnPlaySound.setOnClickListener { audioFile?.let { mangoMediaPlayer.playAudioPath(baseDirectory + it, true) } }

        setupAnimators()
    }

    private fun animateScrollBy(pixels: Int) {
        viewToManipulate.let { if (it is ScrollView) animateScrollView(it, pixels) else animateRecyclerView(it as RecyclerView, pixels) }
    }

    private fun animateScrollView(scrollView: ScrollView, pixels: Int) {
        // Holds the animated value already applied, so each frame applies only the difference. For
        // example, with pixels 70 and frames at 0, 30 and 70, the view moves by 30 and then by 40.
        val pixelsScrolled = Ref.IntRef()

        ValueAnimator.ofInt(0, pixels).apply {
            addUpdateListener { onScrollViewAnimationUpdate(scrollView, this, pixelsScrolled) }
            start()
        }
    }

    private fun animateRecyclerView(recyclerView: RecyclerView, pixels: Int) {
        val pixelsScrolled = Ref.IntRef()

        ValueAnimator.ofInt(0, pixels).apply {
            addUpdateListener { onRecyclerViewAnimationUpdate(recyclerView, this, pixelsScrolled) }
            start()
        }
    }

    private fun setupAnimators() {
        showAnimator.playTogether(
            AnimationUtil.playSlideIn(arrayOf(incPhoneticPopupBinding.root, incPhoneticPopupBinding.btnHidePhonetic, incPhoneticPopupBinding.cardView), AnimationUtil.TO_UP),
            AnimationUtil.createFadeInAnimator(incPhoneticPopupBinding.root, 175L)
        )

        // On start the views become visible and, if the card's top is above spanBottom, the host
        // moves by the overlap plus 16dp. For example, a top of 500, a spanBottom of 560 and 16dp
        // equal to 32px give a move of 92. On start the orientation is also locked, and the audio
        // plays at the end.
        showAnimator.addListener(
            CustomAnimatorListener(
                mOnAnimationEnd = {
                    audioFile?.let { mangoMediaPlayer.playAudioPath(baseDirectory + it, true) }
                },
                mOnAnimationStart = {
                    incPhoneticPopupBinding.root.visibility = View.VISIBLE
                    incPhoneticPopupBinding.btnHidePhonetic.visibility = View.VISIBLE
                    incPhoneticPopupBinding.cardView.visibility = View.VISIBLE

                    if (incPhoneticPopupBinding.cardView.top < spanBottom) {
                        // Distance to be scrolled
                        val toScroll = (spanBottom - incPhoneticPopupBinding.cardView.top) +
                            UIUtil.dpToPx(16f, incPhoneticPopupBinding.root.context).toInt()

                        // Set before the move starts so the next hide knows to run resetView.
                        resetPending = true

                        // Animate the scroll offset
                        animateScrollBy(toScroll)
                    }

                    (viewToManipulate.context as Activity).setOrientation()
                }
            )
        )

        // Slides the popup views down over 275 ms.
        hideAnimator.playTogether(
            AnimationUtil.playTranslateIn(
                arrayOf(incPhoneticPopupBinding.root, incPhoneticPopupBinding.btnHidePhonetic, incPhoneticPopupBinding.cardView), AnimationUtil.TO_DOWN
            ).apply { duration = 275L }
        )

        // Views end INVISIBLE, not GONE, and the orientation lock set at show start is released
        // here.
        hideAnimator.addListener(
            CustomAnimatorListener(
                mOnAnimationEnd = {
                    incPhoneticPopupBinding.root.visibility = View.INVISIBLE
                    incPhoneticPopupBinding.btnHidePhonetic.visibility = View.INVISIBLE
                    incPhoneticPopupBinding.cardView.visibility = View.INVISIBLE

                    clearPopUpCallback()

                    (viewToManipulate.context as Activity).unlockOrientation()
                },
                mOnAnimationStart = {
                    if (resetPending) {
                        // Runs at hide start so the host moves back while the card slides down,
                        // and the flag is cleared either way.
                        resetView()
                    }
                    resetPending = false
                }
            )
        )
    }

    private fun resetView() {
        viewToManipulate.let { if (it is ScrollView) resetScrollViewPosition(it) else resetRecyclerViewPosition(it as RecyclerView) }
    }

    private fun resetScrollViewPosition(scrollView: ScrollView) {
        val scrollDistance = Ref.IntRef()
        val scrollAmount = Ref.IntRef()

        // Animates from 0 to the total moved, and the offsets are zeroed only when this animator
        // ends.
        ValueAnimator.ofInt(0, scrollOffset + translationOffset).apply {
            addUpdateListener { onScrollViewResetUpdate(scrollDistance, this, scrollAmount, scrollView) }
            addListener(CustomAnimatorListener(mOnAnimationEnd = {
                scrollOffset = 0
                translationOffset = 0
            }))
            start()
        }
    }

    private fun resetRecyclerViewPosition(recyclerView: RecyclerView) {
        val scrollDistance = Ref.IntRef()
        val scrollAmount = Ref.IntRef()

        ValueAnimator.ofInt(0, scrollOffset + translationOffset).apply {
            addUpdateListener { onRecyclerViewResetUpdate(scrollDistance, this, scrollAmount, recyclerView) }
            addListener(CustomAnimatorListener(mOnAnimationEnd = {
                scrollOffset = 0
                translationOffset = 0
            }))
            start()
        }
    }

    /**
     * Each frame applies the step since the last frame. While translationY is negative the step
     * reduces the upward shift, and otherwise it scrolls back up. For example, with translationY
     * at -40, a step of 30 gives -10, and a next step of 30 would pass zero, so that frame sets
     * translationY to 0 and scrolls nothing.
     */
    private fun onScrollViewResetUpdate(
        scrollDistance: Ref.IntRef,
        animator: ValueAnimator,
        scrollAmount: Ref.IntRef,
        scrollView: ScrollView
    ) {
        scrollDistance.element = (animator.animatedValue as Int) - scrollAmount.element

        if (scrollView.translationY < 0) {
            if (scrollDistance.element + scrollView.translationY > 0) {
                scrollView.translationY = 0f
            } else {
                scrollView.translationY += scrollDistance.element
            }
        } else {
            scrollView.scrollBy(0, -scrollDistance.element)
        }

        scrollAmount.element = animator.animatedValue as Int
    }

    /**
     * Same per-frame reversal as onScrollViewResetUpdate, applied to a RecyclerView.
     */
    private fun onRecyclerViewResetUpdate(
        dy: Ref.IntRef,
        animator: ValueAnimator,
        pixelsScrolled: Ref.IntRef,
        recyclerView: RecyclerView
    ) {
        dy.element = (animator.animatedValue as Int) - pixelsScrolled.element

        if (recyclerView.translationY < 0) {
            if (dy.element + recyclerView.translationY > 0) {
                recyclerView.translationY = 0f
            } else {
                recyclerView.translationY += dy.element
            }
        } else {
            recyclerView.scrollBy(0, -dy.element)
        }

        pixelsScrolled.element = animator.animatedValue as Int
    }

    /**
     * tvTop shows the source text of the vocab whose id matches word.vocabId, and it is GONE when
     * the word has no vocabId.
     */
    fun showWord(word: Word, spanBottom: Int) {
        incPhoneticPopupBinding.word = word
        incPhoneticPopupBinding.tvTop.run {
            if (word.vocabId != null) {
                vocabs.firstOrNull { it.id == word.vocabId }?.let { text = it.sourceText }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // Applies the new binding values at once rather than on the next frame.
        incPhoneticPopupBinding.executePendingBindings()

        audioFile = word.audio
        // Stored for the show animator's start action, which reads it later.
        this.spanBottom = spanBottom

        // Starting is posted so that the show animator's start action reads cardView.top on a
        // later pass of the message queue.
        incPhoneticPopupBinding.root.post { startShowAnimation() }
    }

    /**
     * A show request that arrives during either animation is dropped, not queued.
     */
    private fun startShowAnimation() {
        if (!hideAnimator.isRunning && !showAnimator.isRunning) {
            showAnimator.start()
        }
    }

    /**
     * A hide tap during either animation is ignored, so the card cannot start sliding out
     * mid-slide-in.
     */
    private fun startHideAnimation() {
        if (!hideAnimator.isRunning && !showAnimator.isRunning) {
            hideAnimator.start()
        }
    }

    /**
     * Scrolls by the frame step until the list reports it is at its bottom, then shifts the list
     * up by translation instead, and adds each step to the matching offset.
     */
    private fun onRecyclerViewAnimationUpdate(
        recyclerView: RecyclerView,
        animator: ValueAnimator,
        pixelsScrolled: Ref.IntRef
    ) {
        if (!recyclerView.isAtBottom()) {
            recyclerView.scrollBy(0, (animator.animatedValue as Int) - pixelsScrolled.element)

            scrollOffset += (animator.animatedValue as Int) - pixelsScrolled.element
        } else {
            recyclerView.translationY -= (animator.animatedValue as Int) - pixelsScrolled.element

            translationOffset += (animator.animatedValue as Int) - pixelsScrolled.element
        }

        pixelsScrolled.element = animator.animatedValue as Int
    }

    /**
     * Same split as the RecyclerView version, using canScrollVertically to decide when scrolling
     * down is no longer possible.
     */
    private fun onScrollViewAnimationUpdate(
        scrollView: ScrollView,
        animator: ValueAnimator,
        pixelsScrolled: Ref.IntRef
    ) {
        if (!scrollView.canScrollVertically(SCROLL_DOWN)) {
            scrollView.translationY -= (animator.animatedValue as Int) - pixelsScrolled.element

            translationOffset += (animator.animatedValue as Int) - pixelsScrolled.element
        } else {
            scrollView.scrollBy(0, (animator.animatedValue as Int) - pixelsScrolled.element)

            scrollOffset += (animator.animatedValue as Int) - pixelsScrolled.element
        }

        pixelsScrolled.element = animator.animatedValue as Int
    }

    companion object {
        /**
         * A positive direction makes canScrollVertically ask about scrolling down.
         */
        private const val SCROLL_DOWN = 1
    }
}
