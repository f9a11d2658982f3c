/*
 * Drives a three-page ViewPager where only the middle page shows a review card and the outer pages
 * are blank placeholders. Page 1 inflates the card binding, wires its buttons to both view models
 * and then passes the adapter to bindingReady; only after that may callers use updateCardDisplay,
 * applyUnderstood, resetSlideViews and showSlideViews. Card data, progress and the toggle state
 * live in ReviewSlideViewModel. The built target text and the playing flag live in
 * LTRActivityViewModel. resetSlideViews hides the answer parts of the card, and showSlideViews
 * reveals them with a transition.
 */
package com.pelmebex.android.content.learning.ltr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import androidx.viewpager.widget.PagerAdapter
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.BodyPart
import com.pelmebex.android.content.learning.conversations.SlideWordSpanBuilder
import com.pelmebex.android.databinding.ItemCardSlideBinding
import com.pelmebex.android.longtermreview.model.Card
import com.pelmebex.android.ui.spans.ConversationsLinkMovementMethod
import com.pelmebex.android.ui.util.setSpanClickable

class ReviewCardSlideAdapter(
    private val reviewSlideViewModel: ReviewSlideViewModel,
    val ltrActivityViewModel: LTRActivityViewModel,
    private val bindingReady: (ReviewCardSlideAdapter) -> Unit
) : PagerAdapter() {

    /**
     * Assigned only when page 1 is instantiated, so any public method called before bindingReady
     * has fired throws UninitializedPropertyAccessException. Each new page 1 overwrites it, so it
     * points at the most recently created card view.
     */
    private lateinit var binding: ItemCardSlideBinding

    override fun isViewFromObject(view: View,
                                  `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so a plain equality check
        // matches a view to its page.
        return view == `object`
    }

    override fun getCount(): Int {
        return 3
    }

    override fun instantiateItem(collection: ViewGroup,
                                 position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        val resource: View

        // Pages 0 and 2 get the invisible layout and no listeners.
        if (position == 1) {

            // attachToRoot is false because PagerAdapter requires the adapter to add the view to
            // the pager itself, which happens after this branch.
            binding = DataBindingUtil.inflate(inflater,
                                                        R.layout.item_card_slide,
                                                        collection, false)
            binding.directionSwitch.setToggleListener { state ->
                reviewSlideViewModel.cardReadyData.setValue(state)
            }
            // Hides the direction toggle right away if the current card has no literal
            // translation.
            reviewSlideViewModel.cardData.value?.let { updateLiteralVisibility(it) }

            binding.memorizeButton.setOnClickListener { onMemorizeClick(it) }
            binding.playTargetButton.setOnClickListener { onRevealClick(it) }
            binding.voiceCompareButton.setOnClickListener { onVoiceCompareClick(it) }

            binding.rootLayout.setOnClickListener { onHintToggleClick(it) }
            // Both text views get the custom movement method so that clickable spans inside them
            // react to taps.
            binding.bottomText.setMovementMethod(ConversationsLinkMovementMethod(reviewSlideViewModel))
            binding.topText.setMovementMethod(ConversationsLinkMovementMethod(reviewSlideViewModel))

            // Called only after every listener is set, so the callback receives a fully wired
            // binding.
            bindingReady(this)
            resource = binding.getRoot()

        } else {
            resource = inflater.inflate(R.layout.item_card_slide_invis,
                                                        collection, false)
        }
        collection.addView(resource)
        return resource
    }

    private fun onMemorizeClick(view: View) {
        ltrActivityViewModel.highlightedIndex.setValue(6)
    }

    /**
     * Refreshes the page for a new card: it sets the play button's visibility by direction, plays
     * the padded audio and sets the memory widget to the card's tier with 0 as the second
     * argument. Direction is read from cardData, not from the card parameter. Literal toggle
     * visibility is refreshed only in the source-to-target branch.
     */
    fun updateCardDisplay(card: Card) {

        // For SOURCE_TO_TARGET cards the play button is hidden while the progress is still 0.
        if (reviewSlideViewModel.cardData.value?.direction != Card.DIRECTION_SOURCE_TO_TARGET) {
            binding.playTargetButton.setVisibility(View.VISIBLE)
        } else {
            if (reviewSlideViewModel.progressData.value != null &&
                reviewSlideViewModel.progressData.value == 0) {
                binding.playTargetButton.setVisibility(View.INVISIBLE)
            }
            updateLiteralVisibility(card)
        }

        reviewSlideViewModel.apply {
            playPaddedAudio()
        }

        binding.memoryWidget.updateLevelIndicator(card.tier, 0)
    }

    // Switches the hint text between the understood and the literal translation
    fun applyUnderstood(understood: Boolean) {
        binding.directionSwitch.setState(understood)
        // Throws if cardData is empty. applyCardText also needs the chosen translation and the
        // target line to be non-null.
        applyCardText(reviewSlideViewModel.cardData.value!!, understood)
    }

    private fun onRevealClick(view: View) {
        reviewSlideViewModel.apply {
            playTargetAudio()
        }
    }

    private fun onVoiceCompareClick(view: View) {
        ltrActivityViewModel.highlightedIndex.setValue(4)
    }

    // Moves the card to progress state 1 unless it is already there
    private fun onHintToggleClick(view: View) {
        val cardState = reviewSlideViewModel.progressData.value
        // Skipping the write when the value is already 1 avoids emitting the same value again to
        // observers of progressData.
        if (cardState == null || cardState != 1) {
            reviewSlideViewModel.progressData.setValue(1)
        }
    }

    private fun updateButtonVisibility() {
        val card = reviewSlideViewModel.cardData.value
        // correctlyAnswered counts when it is true or null, so only an explicit false or a stepout
        // card hides the button. For example, correctlyAnswered = null with stepout = false shows
        // it.
        if (card != null && card.correctlyAnswered != false && !card.stepout) {
            binding.memorizeButton.setVisibility(View.VISIBLE)
        } else {
            binding.memorizeButton.setVisibility(View.INVISIBLE)
        }
    }

    private fun updateLiteralVisibility(card: Card) {
        if (card.line.literal == null) {
            binding.directionSwitch.setVisibility(View.INVISIBLE)
        } else {
            binding.directionSwitch.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Builds the target spannable, which is stored on the activity view model, and the hint
     * spannable from either the understood or the literal body parts. Both use the same type
     * string. The two get opposite clickability: while isPlaying is true the hint gets true and
     * the target false, otherwise the reverse. The card's direction then decides which text goes
     * on top.
     */
    private fun applyCardText(card: Card, understood: Boolean) {

        val spanBuilder = SlideWordSpanBuilder

        val bodyParts: List<BodyPart>?
        val type: String
        if (understood) {
            // The !! requires a card shown in understood mode to have an understood line. The
            // literal branch below has the same requirement for the literal line.
            bodyParts = card.line.understood!!.bodyParts
            type = "understood"
        } else {
            bodyParts = card.line.literal!!.bodyParts
            type = "literal"
        }

        ltrActivityViewModel.spannable =
            spanBuilder.buildSpannableText(binding.getRoot().context,
                                           card.line.target!!.bodyParts,
                                           type)

        val hintSpannable = spanBuilder.buildSpannableText(binding.getRoot().context,
                                                bodyParts,
                                                type)

        if (ltrActivityViewModel.isPlaying) {
            setSpanClickable(hintSpannable, true)
            ltrActivityViewModel.spannable?.let { setSpanClickable(it, false) }
        } else {
            setSpanClickable(hintSpannable, false)
            ltrActivityViewModel.spannable?.let { setSpanClickable(it, true) }
        }

        if (reviewSlideViewModel.cardData.value?.direction == Card.DIRECTION_SOURCE_TO_TARGET) {
            // Translation on top-
            binding.topText.text = hintSpannable
            binding.bottomText.text = ltrActivityViewModel.spannable
        } else {
            // Target text on top-
            binding.topText.text = ltrActivityViewModel.spannable
            binding.bottomText.text = hintSpannable
        }
    }

    /**
     * Puts the card into its hidden-answer state. Bottom text and voice compare become GONE so
     * they take no space, while the rest become INVISIBLE and keep their room in the layout. The
     * play button stays visible except on source-to-target cards.
     */
    fun resetSlideViews() {
        binding.directionSwitch.visibility =  View.INVISIBLE
        if (reviewSlideViewModel.cardData.value?.direction == Card.DIRECTION_SOURCE_TO_TARGET) {
            binding.playTargetButton.visibility = View.INVISIBLE
        } else {
            binding.playTargetButton.visibility = View.VISIBLE
        }
        binding.voiceCompareButton.visibility =  View.GONE
        binding.bottomText.visibility = View.GONE
        binding.memoryWidget.visibility = View.INVISIBLE
        binding.memorizeButton.visibility = View.INVISIBLE
    }

    fun showSlideViews() {

        // Must run before the visibility changes so the transition captures the starting state and
        // animates them.
        TransitionManager.beginDelayedTransition(binding.cardContentLayout)
        binding.bottomText.visibility = View.VISIBLE
        binding.playTargetButton.visibility = View.VISIBLE
        binding.voiceCompareButton.visibility =  View.VISIBLE
        binding.memoryWidget.visibility = View.VISIBLE

        // Runs after the blanket reveal because the memorize button and the direction toggle have
        // their own visibility rules.
        updateButtonVisibility()
        reviewSlideViewModel.cardData.value?.let {
            updateLiteralVisibility(it)
        }
    }

    override fun destroyItem(collection: ViewGroup,
                             position: Int,
                             view: Any) {
        // If page 1 is destroyed, the binding field still refers to the removed view.
        collection.removeView(view as View)
    }
}
