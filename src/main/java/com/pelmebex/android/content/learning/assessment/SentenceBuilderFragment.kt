/*
 * Lets a learner build an answer sentence by moving word views between two ConstraintLayout Flow
 * helpers: flowTwo holds the unused words and flowOne holds the chosen ones. Each word can be
 * tapped to jump to the other flow, double-tapped to show a popup and play its audio, or
 * long-pressed to drag it (a long press on a virtual device shows the popup instead). During a
 * drag, entering a flow computes candidate insertion points with their list indices, each location
 * event moves the indicator viewTwo to the nearest point, and a drop inserts the word at that
 * point's index. Every move ends in updateWordBankState, which parks an invisible placeholder in
 * an empty flow and reports the state to the activity's view model. submitAnswer reads flowOne's
 * order back out as WordBank tags.
 */
package com.pelmebex.android.content.learning.assessment

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.view.DragEvent
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.conversations.SlideFragment
import com.pelmebex.android.databinding.FragmentSentenceBuilderBinding
import com.pelmebex.android.stats.model.SentenceBuilder
import com.pelmebex.android.stats.model.WordBank
import com.pelmebex.android.ui.popups.PopupGenerator
import com.pelmebex.android.ui.util.getReferencedViews
import com.pelmebex.android.util.MangoMediaPlayer

import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.hypot

/**
 * One assessment page. It must be created through newInstance, because onCreate force-unwraps the
 * parcelled SentenceBuilder from its arguments.
 */
class SentenceBuilderFragment : Fragment() {

    /**
     * Filled by the component injection at the start of onCreate, so it is not usable before then.
     */
    @Inject
    lateinit var mangoMediaPlayer: MangoMediaPlayer

    lateinit var binding: FragmentSentenceBuilderBinding
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with the hosting activity and
     * its other fragments. It carries the rtl flag, the audio base path and the event stream.
     */
    lateinit var assessmentActivityVM: AssessmentActivityVM
    /**
     * Scoped to this fragment and built by SBVMFactory from the arguments. It holds the word lists
     * used to rebuild both flows when the view is recreated.
     */
    lateinit var sentenceBuilderFragmentVM: SentenceBuilderFragmentVM

    /**
     * Placeholder inflated once per populateWordBanks call. updateWordBankState keeps it
     * referenced by whichever flow has no words, and the tag filters in onSaveInstanceState and
     * submitAnswer leave it out.
     */
    private var invisView: View? = null
    /**
     * Pixel gap, read from a dimension in onCreateView, that pushes a row's outer insertion points
     * past the first and last word's edges.
     */
    private var wordIndicatorOffset = 0

    /**
     * Candidate drop spots for the flow most recently entered during a drag. Each pair holds a
     * point in parent coordinates and the index in that flow's referenced ids where a word dropped
     * there is inserted.
     */
    private var placementPoints: List<Pair<PointF, Int>>? = null
    /**
     * Left and top of the flow last entered. It is added to DragEvent coordinates, which are
     * relative to the flow, so they can be compared with the placement points.
     */
    private var touchOffset = Point(0, 0)
    private val popupGenerator = PopupGenerator()

    /**
     * Every word view made by inflateWord. updateWordLabels walks this list to swap labels. It is
     * cleared at the start of populateWordBanks so views from an earlier view hierarchy are
     * dropped.
     */
    private val wordViews = ArrayList<TextView>()

    companion object {
        private const val EXTRA_SENTENCE_BUILDER = "EXTRA_SENTENCE_BUILDER"
        private const val EXTRA_HASH_CODE = "EXTRA_HASH_CODE"

        // The hash code is stored next to the parcelled exercise and handed to the view model
        // factory in onCreate.
        @JvmStatic
        fun newInstance(sentenceBuilder: SentenceBuilder, hashcode: Int):
                SentenceBuilderFragment {
            return SentenceBuilderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_SENTENCE_BUILDER, sentenceBuilder)
                    putInt(EXTRA_HASH_CODE, hashcode)
                }
            }
        }
    }

    /**
     * Single-tap and accessibility-click path. It swaps the word to the end of the other flow,
     * because Flow.addView appends the id, and restyles it. A view referenced by neither flow is
     * left alone, but the bank state is still refreshed.
     */
    private fun moveWordBetweenBanks(word: View) {
        // The checks read the current referenced ids, so only the flow that holds the word at this
        // moment is changed.
        if (binding.flowTwo.referencedIds.contains(word.id)) {
            binding.flowTwo.removeView(word)
            binding.flowOne.addView(word)
            // Words in flowOne get the answer background and plain white text. Words in flowTwo
            // get a color state list instead.
            word.setBackgroundResource(R.drawable.bg_assessment_answer)
            (word as TextView).setTextColor(ContextCompat.getColor(word.getContext(), R.color.white))
        } else if (binding.flowOne.referencedIds.contains(word.id)) {
            binding.flowOne.removeView(word)
            binding.flowTwo.addView(word)
            word.setBackgroundResource(R.drawable.bg_assessment_word)
            (word as TextView).setTextColor(
                ContextCompat.getColorStateList(
                    word.getContext(),
                    R.color.activated_word_text_color
                )
            )
        }
        // Runs after either branch, so the placeholder and the empty-bank events always reflect
        // the new contents.
        updateWordBankState(true)
    }

    /**
     * Drop path. The word is inserted at index in targetFlow's ids. If it was already in this
     * flow, its old id is removed afterwards. If it came from the other flow, it is taken out of
     * that flow and restyled. Index may equal the list size, which appends. The ids were computed
     * while the dragged word was still present. Example: moving A in [A,B,C] to index 2 gives
     * [A,B,A,C], then removing the old A gives [B,A,C], which puts A in the gap between B and C
     * that the point marked.
     */
    private fun placeWord(word: View, targetFlow: Flow, index: Int) {
        val referencedIds = targetFlow.referencedIds.toMutableList()
        // A word dropped on its own current slot skips all edits and only rewrites the same ids.
        if (referencedIds.indexOf(word.id) != index) {
            referencedIds.add(index, word.id)
            // A second occurrence means the word only moved inside this flow
            var oldIndex = -1
            // The new copy sits at index, so any other match is the word's previous position. The
            // first such match wins.
            for (i in 0..referencedIds.size - 1) {
                if (referencedIds[i] == word.id && i != index) {
                    oldIndex = i
                    break
                }
            }
            if (oldIndex != -1) {
                referencedIds.removeAt(oldIndex)
            } else {
                // The target id is compared against flowAnswerbank. A match means the word is
                // taken out of flowTwo and given the answer style. Any other target means it is
                // taken out of flowOne and given the word-bank style.
                if (targetFlow.id == R.id.flowAnswerbank) {
                    binding.flowTwo.removeView(word)
                    word.setBackgroundResource(R.drawable.bg_assessment_answer)
                    (word as TextView).setTextColor(ContextCompat.getColor(word.getContext(), R.color.white))
                } else {
                    binding.flowOne.removeView(word)
                    word.setBackgroundResource(R.drawable.bg_assessment_word)
                    (word as TextView).setTextColor(
                        ContextCompat.getColorStateList(
                            word.getContext(),
                            R.color.activated_word_text_color
                        )
                    )
                }
            }
            targetFlow.requestLayout()
        }
        // Writing the edited id array back is what makes the Flow lay out the new order.
        targetFlow.setReferencedIds(referencedIds.toIntArray())
        updateWordBankState(true)
    }

    private fun setDragListeners() {
        // One listener serves both flows. handleDragEvent tells them apart by the view it
        // receives.
        val dragListener = View.OnDragListener { v, event -> handleDragEvent(this, v, event) }

        binding.flowOne.setOnDragListener(dragListener)
        binding.flowTwo.setOnDragListener(dragListener)
    }

    @SuppressLint("InflateParams")
    private fun populateWordBanks(inflater: LayoutInflater) {
        // Clearing first keeps wordViews in step with the views that exist in the current layout.
        wordViews.clear()
        // Bank words keep the default style from the word layout. Only the selected words below
        // are restyled as answers.
        for (wordBank in sentenceBuilderFragmentVM.getWordBank()) {
            val wordView: TextView = inflateWord(inflater, wordBank)
            binding.flowTwo.addView(wordView)
        }

        for (wordBank in sentenceBuilderFragmentVM.getSelectedWords()) {
            val wordView: TextView = inflateWord(inflater, wordBank)
            binding.flowOne.addView(wordView)
            wordView.setBackgroundResource(R.drawable.bg_assessment_answer)
            wordView.setTextColor(ContextCompat.getColor(wordView.getContext(), R.color.white))
        }

        // Inflated without a parent and given a fresh id, because Flow can only reference views by
        // id. It is added to rootLayout here and then moved between flows by updateWordBankState.
        invisView = inflater.inflate(R.layout.layout_invis_element_flow, null)
        invisView!!.id = View.generateViewId()
        binding.rootLayout.addView(invisView)

        setDragListeners()

        // false here means the initial layout does not post bank events to the activity. Only user
        // moves do.
        updateWordBankState(false)
    }

    // Keeps the invisible placeholder in whichever flow is empty so it can still receive drops
    private fun updateWordBankState(userAction: Boolean) {
        // The placeholder is removed from both flows first, so the size checks below count only
        // real words, and it is added back to at most one flow.
        binding.flowOne.removeView(invisView)
        binding.flowTwo.removeView(invisView)
        // flowTwo is checked first. When it has no words, flowOne's emptiness is never tested, so
        // with zero words overall the placeholder lands in flowTwo.
        if (binding.flowTwo.referencedIds.size == 0) {
            invisView!!.visibility = View.INVISIBLE
            // group is only made visible while flowOne has no words, next to the gray rounded
            // background set on viewOne.
            binding.group.visibility = View.GONE
            if (userAction) {
                assessmentActivityVM.events.setValue(AssessmentActivityVM
                    .AssessmentActivityEvents.WORD_BANK_NOT_EMPTY)
            }
            binding.flowTwo.addView(invisView)
        } else if (binding.flowOne.referencedIds.isEmpty()) {
            invisView!!.visibility = View.INVISIBLE
            binding.viewOne.setBackgroundResource(R.drawable.bg_assessment_gray_rounded)
            binding.group.visibility = View.VISIBLE
            if (userAction) {
                assessmentActivityVM.events.setValue(AssessmentActivityVM
                    .AssessmentActivityEvents.WORD_BANK_EMPTY)
            }
            binding.flowOne.addView(invisView)
        } else {
            // When both flows hold words, no flow needs the placeholder. It stays detached and is
            // hidden.
            invisView!!.visibility = View.GONE
            binding.group.visibility = View.GONE
            if (userAction) {
                assessmentActivityVM.events.setValue(AssessmentActivityVM
                    .AssessmentActivityEvents.WORD_BANK_NOT_EMPTY)
            }
        }
    }

    // Groups the flow's words into rows and collects the points where a dragged word may be inserted
    private fun computePlacementPoints(parentView: View): MutableList<Pair<PointF, Int>> {
        // The result is empty for any view that is not a Flow, so DRAG_LOCATION and DROP then find
        // no nearest point and do nothing.
        val wordPlacementPoints = ArrayList<Pair<PointF, Int>>()
        val flow = if (parentView is Flow) parentView else null
        var references: Array<View>? = null
        flow?.let {
            references = it.getReferencedViews()
        }
        references?.let {
            // Views whose vertical centers match exactly share a row. The linked map keeps rows in
            // the order their first view appears in the referenced-view array.
            val groupedRows = linkedMapOf<Int, MutableList<View>>()
            for (view in references!!) {
                val y = (view.top + view.bottom) / 2
                groupedRows.getOrPut(y) { mutableListOf() }.add(view)
            }
            for (entry in groupedRows.entries) {
                // The row's first view's position in the whole array is where its indices start,
                // so indices stay global to the flow rather than per row. The last point of one
                // row and the first point of the next can share an index.
                val firstIndex = references!!.indexOf(entry.value.first())
                if (assessmentActivityVM.isRtl) {
                    collectRowPlacementPointsRtl(entry, wordPlacementPoints, firstIndex)
                } else {
                    collectRowPlacementPoints(entry, wordPlacementPoints, firstIndex)
                }
            }
        }
        return wordPlacementPoints
    }

    /**
     * Left-to-right row. A row of n words (n > 1) yields n + 1 points: one left of the first word,
     * one in each gap, and one right of the last word. Indices run from index to index + n.
     * Example: three words starting at index 2 give indices 2, 3, 4 and 5. Y is the row's shared
     * center.
     */
    private fun collectRowPlacementPoints(
        entry: Map.Entry<Int, List<View>>,
        wordPlacementPoints: MutableList<Pair<PointF, Int>>,
        index: Int,
        )
    {
        var oldIndex =  index
        val y = entry.key.toFloat()
        for (rowIndex in 0..entry.value.size - 1) {
            when {
                // A lone view narrower than 2 px gets a single point at its center with the start
                // index. Any other lone word gets points on both sides with index and index + 1.
                entry.value.size == 1 -> {
                    if (entry.value[rowIndex].width <= 1) {
                        val middleX = (entry.value[rowIndex].left.toFloat() +
                                entry.value[rowIndex].right.toFloat()) / 2f
                        wordPlacementPoints.add(Pair(PointF(middleX, y), oldIndex))
                    } else {
                        wordPlacementPoints.add(
                            Pair(
                                PointF(
                                    entry.value[rowIndex].left.toFloat() - wordIndicatorOffset,
                                    y
                                ),
                                oldIndex++
                            )
                        )
                        wordPlacementPoints.add(
                            Pair(
                                PointF(
                                    entry.value[rowIndex].right.toFloat() + wordIndicatorOffset,
                                    y
                                ),
                                oldIndex++
                            )
                        )
                    }
                }
                // The first word of a longer row only contributes the point before it, pulled left
                // by wordIndicatorOffset.
                rowIndex == 0 -> {
                    wordPlacementPoints.add(
                        Pair(
                            PointF(
                                entry.value[rowIndex].left.toFloat() - wordIndicatorOffset,
                                y
                            ),
                            oldIndex++
                        )
                    )
                }
                // The last word contributes both the gap before it and the trailing point after
                // it, so the row ends with one more point than it has words.
                rowIndex == entry.value.size - 1 -> {
                    wordPlacementPoints.add(
                        Pair(
                            PointF(
                                (entry.value[rowIndex - 1].right.toFloat() +
                                        entry.value[rowIndex].left.toFloat()) / 2f,
                                y
                            ),
                            oldIndex++
                        )
                    )
                    wordPlacementPoints.add(
                        Pair(
                            PointF(
                                entry.value[rowIndex].right.toFloat() + wordIndicatorOffset,
                                y
                            ),
                            oldIndex++
                        )
                    )
                }
                else -> {
                    // A gap point sits halfway between the previous word's right edge and this
                    // word's left edge.
                    wordPlacementPoints.add(
                        Pair(
                            PointF(
                                (entry.value[rowIndex - 1].right.toFloat() +
                                        entry.value[rowIndex].left.toFloat()) / 2f,
                                y
                            ),
                            oldIndex++
                        )
                    )
                }
            }
        }
    }

    /**
     * Mirror of collectRowPlacementPoints for right-to-left rows. The first word's leading point
     * is at its right edge plus the offset, gaps run from the previous word's left edge to this
     * word's right edge, and the trailing point is left of the last word. Indices follow the same
     * sequence as in the left-to-right case.
     */
    private fun collectRowPlacementPointsRtl(
        entry: Map.Entry<Int, List<View>>,
        wordPlacementPoints: MutableList<Pair<PointF, Int>>,
        index: Int
    )

            {
        val y = entry.key.toFloat()
        var oldIndex = index
        for (rowIndex in 0..entry.value.size - 1) {
            when {
                entry.value.size == 1 -> {
                    if (entry.value[rowIndex].width <= 1) {
                        val middleX = (entry.value[rowIndex].right.toFloat() + entry.value[rowIndex].left.toFloat()) / 2f
                        wordPlacementPoints.add(Pair(PointF(middleX, y), oldIndex))
                    } else {
                        // The lone-word case adds index and index + 1 directly rather than
                        // incrementing, which gives the same two indices.
                        wordPlacementPoints.add(
                            Pair(
                                PointF(
                                    entry.value[rowIndex].right.toFloat() + wordIndicatorOffset,
                                    y
                                ),
                                oldIndex
                            )
                        )
                        wordPlacementPoints.add(
                            Pair(
                                PointF(
                                    entry.value[rowIndex].left.toFloat() - wordIndicatorOffset,
                                    y
                                ),
                                oldIndex + 1
                            )
                        )
                    }
                }

                rowIndex == 0 -> {
                    wordPlacementPoints.add(
                        Pair(
                            PointF(
                                entry.value[rowIndex].right.toFloat() + wordIndicatorOffset,
                                y
                            ),
                            oldIndex++
                        )
                    )
                }
                rowIndex == entry.value.size - 1 -> {
                    wordPlacementPoints.add(
                        Pair(
                            PointF(
                                (entry.value[rowIndex - 1].left.toFloat() +
                                        entry.value[rowIndex].right.toFloat()) / 2f,
                                y
                            ),
                            oldIndex++
                        )
                    )
                    wordPlacementPoints.add(
                        Pair(
                            PointF(
                                entry.value[rowIndex].left.toFloat() - wordIndicatorOffset,
                                y
                            ),
                            oldIndex++
                        )
                    )
                }
                else -> {
                    wordPlacementPoints.add(
                        Pair(
                            PointF(
                                (entry.value[rowIndex - 1].left.toFloat() +
                                        entry.value[rowIndex].right.toFloat()) / 2f,
                                y
                            ),
                            oldIndex++
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the point with the smallest straight-line distance to the touch. An earlier point
     * wins a tie, and an empty list gives null.
     */
    private fun findNearestPlacement(
        touchX: Float,
        touchY: Float,
        points: List<Pair<PointF, Int>>
    ): Pair<PointF, Int>? {
        var nearest: Pair<PointF, Int>? = null
        var minDistance = Float.MAX_VALUE

        for (point in points) {
            val dx = hypot(abs(point.first.x - touchX).toDouble(),
                abs(point.first.y - touchY).toDouble()
            ).toFloat()

            if (dx < minDistance) {
                minDistance = dx
                nearest = point
            }
        }
        return nearest
    }

    // Create the view for each word
    @SuppressLint("InflateParams")
    private fun inflateWord(inflater: LayoutInflater, wordBank: WordBank): TextView {
        // Inflated without a parent (hence the lint suppression) and given a generated id, because
        // both Flows reference words by id.
        val wordView = inflater.inflate(R.layout.layout_assessment_word, null) as TextView
        wordView.id = View.generateViewId()

        wordView.text = wordBank.text
        // The WordBank tag is what updateWordLabels, onSaveInstanceState and submitAnswer read
        // back. The displayed text alone is not used.
        wordView.tag = wordBank
        wordView.isClickable = true

        // The accessibility click is rerouted to the same move as a confirmed single tap.
        val singleTapAccessibility = AccessibilityViewCommand { host, arguments ->
            accessibilityMoveWordAction(this, wordView, host, arguments)
        }
        ViewCompat.replaceAccessibilityAction(
            wordView,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            null,
            singleTapAccessibility
        )

        // The accessibility long click is rerouted to the popup and audio used by a double tap.
        val doubleTapAccessibility = AccessibilityViewCommand { host, arguments ->
            accessibilityPlayWordAction(this, wordBank, wordView, host, arguments)
        }
        ViewCompat.replaceAccessibilityAction(
            wordView,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK,
            null,
            doubleTapAccessibility
        )

        // Single taps are only reported once the double-tap window has passed, so a double tap
        // never also moves the word.
        val gestureDetector = GestureDetectorCompat(inflater.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                    selectWordWithTransition(this@SentenceBuilderFragment, wordView)
                    return super.onSingleTapConfirmed(e)
                }

                override fun onDoubleTap(e: MotionEvent?): Boolean {
                    showWordPopupAndPlay(this@SentenceBuilderFragment, wordBank, wordView)
                    return super.onDoubleTap(e)
                }

                override fun onLongPress(e: MotionEvent?) {
                    // On a virtual input device a long press shows the popup instead of dragging
                    if (e?.device?.isVirtual == true) {
                        showWordPopupAndPlay(this@SentenceBuilderFragment, wordBank, wordView)
                    } else {
                        startWordDrag(wordView)
                    }
                }
            }
        )

        // Each touch goes through handleWordTouch, which forwards it to this word's own detector.
        wordView.setOnTouchListener { view, event -> handleWordTouch(this, gestureDetector, view, event) }
        // The word is attached to rootLayout before any flow references it, because a Flow only
        // arranges views that are already in a layout.
        binding.rootLayout.addView(wordView)
        wordViews.add(wordView)
        return wordView
    }

    private fun startWordDrag(view: View) {
        val shadow = View.DragShadowBuilder(view)
        // The dragged view itself is passed as local state. handleDragEvent casts localState back
        // to View to fade it and to place it.
        ViewCompat.startDragAndDrop(view, null, shadow, view, 0)
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    /**
     * Dismisses any popup, then starts a delayed AutoTransition on rootLayout before the move, so
     * the change in the flows animates. The four excluded ids are not animated.
     */
    private fun selectWordWithTransition(fragment: SentenceBuilderFragment, view: View) {
        fragment.popupGenerator.dismiss(true)
        val transitionSet = AutoTransition().apply {
            excludeTarget(R.id.tvAnswerBG, true)
            excludeTarget(R.id.tvPlusMinus, true)
            excludeTarget(R.id.tvTapDrag, true)
            excludeTarget(R.id.grAnswerBG, true)
        }
        TransitionManager.beginDelayedTransition(fragment.binding.rootLayout, transitionSet)
        fragment.moveWordBetweenBanks(view)
    }

    private fun showWordPopupAndPlay(fragment: SentenceBuilderFragment, wordBank: WordBank, view: View) {
        // With the switch checked, the labels show phonetic text (see updateWordLabels), so the
        // popup shows the plain text. With it unchecked, the popup shows the phonetic text, always
        // the form not on the label.
        val message =
            if (fragment.binding.switchCompat.isChecked) wordBank.text
            else wordBank.phonetic
        fragment.popupGenerator.showPopup(
            message,
            ContextCompat.getColor((view as TextView).context, R.color.black),
            view
        )
        // The audio path is the activity's base path joined directly with the word's audio value,
        // with no separator added.
        fragment.mangoMediaPlayer.playAudioPath(
            "${fragment.assessmentActivityVM.audioBasePath}${wordBank.audio}",
            true
        )
    }

    /**
     * Swaps every word's label between phonetic (checked) and plain text (unchecked) from its
     * WordBank tag, animating the change. Views with any other tag are skipped.
     */
    private fun updateWordLabels(
        fragment: SentenceBuilderFragment,
        button: CompoundButton?,
        isChecked: Boolean
    ) {
        TransitionManager.beginDelayedTransition(fragment.binding.rootLayout)
        if (isChecked) {
            for (wordView in fragment.wordViews) {
                val tag = wordView.tag
                if (tag is WordBank) {
                    wordView.text = tag.phonetic
                }
            }
        } else {
            for (wordView in fragment.wordViews) {
                val tag = wordView.tag
                if (tag is WordBank) {
                    wordView.text = tag.text
                }
            }
        }
    }

    /**
     * Every touch event dismisses the popup and calls performClick before the gesture detector
     * sees it. The detector's result decides whether the event is consumed.
     */
    private fun handleWordTouch(
        fragment: SentenceBuilderFragment,
        gestureDetector: GestureDetectorCompat,
        view: View,
        event: MotionEvent
    ): Boolean {
        fragment.popupGenerator.dismiss(true)
        view.performClick()
        return gestureDetector.onTouchEvent(event)
    }

    private fun accessibilityMoveWordAction(
        fragment: SentenceBuilderFragment,
        view: View,
        host: View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        // Returns true so the accessibility service treats the click as handled.
        selectWordWithTransition(fragment, view)
        return true
    }

    private fun accessibilityPlayWordAction(
        fragment: SentenceBuilderFragment,
        wordBank: WordBank,
        view: View,
        host: View,
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        showWordPopupAndPlay(fragment, wordBank, view)
        return true
    }

    /**
     * Shared by both flows. The drag runs in this order: STARTED reaches every listener, ENTERED
     * and LOCATION follow while the drag is over a flow, then DROP, EXITED and ENDED. A false
     * return is only reached for an action outside the six handled here.
     */
    private fun handleDragEvent(
        fragment: SentenceBuilderFragment,
        view: View,
        event: DragEvent
    ): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                (event.localState as View).setAlpha(0.5f)
                // The dashed outline is only shown on flowOne and only when the view model's
                // selected-word list is empty.
                if (view.getId() == fragment.binding.flowOne.getId() &&
                    fragment.sentenceBuilderFragmentVM.getSelectedWords().isEmpty()
                ) {
                    fragment.binding.viewOne.setBackgroundResource(R.drawable.bg_assessment_dashed_line)
                }
                return true
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                // Example: a nearest point at (120, 80) with a 10×40 indicator gives leftMargin
                // 115 and topMargin 60, centering the indicator on the point.
                fragment.binding.viewTwo.setVisibility(View.VISIBLE)
                // Until a flow has been entered, no points exist and location events only show the
                // indicator.
                val placementPoints = fragment.placementPoints ?: return true
                val x = event.x + fragment.touchOffset.x
                val y = event.y + fragment.touchOffset.y
                val nearestPoint = fragment.findNearestPlacement(x, y, placementPoints) ?: return true
                val layoutParams = fragment.binding.viewTwo.layoutParams
                val marginParams =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams
                    else null
                marginParams?.apply {
                    topMargin = nearestPoint.first.y.toInt() - fragment.binding.viewTwo.height / 2
                    leftMargin = nearestPoint.first.x.toInt() - fragment.binding.viewTwo.width / 2
                    fragment.binding.viewTwo.layoutParams = this
                }
                return true
            }

            DragEvent.ACTION_DROP -> {
                // A drop is only placed when the receiving view is a Flow and points exist. The
                // popup is dismissed either way.
                val targetFlow = if (view is Flow) view else null
                targetFlow?.let {
                    fragment.placementPoints?.let { points ->
                        val x = event.x + fragment.touchOffset.x
                        val y = event.y + fragment.touchOffset.y
                        fragment.findNearestPlacement(x, y, points)?.let { nearestPoint ->
                            fragment.binding.viewTwo.setVisibility(View.GONE)
                            // The nearest point's index is the insertion slot in this flow's
                            // referenced ids, computed on ENTERED for this same flow.
                            fragment.placeWord(event.localState as View, it, nearestPoint.second)
                        }
                    }
                }
                fragment.popupGenerator.dismiss(true)
                return true
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                // Points are rebuilt on every entry from the live layout, so they match the flow
                // under the finger, including the word being dragged if it belongs to that flow.
                fragment.placementPoints = fragment.computePlacementPoints(view)
                fragment.touchOffset.set(view.left, view.top)
                return true
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                (event.localState as View).setAlpha(1.0f)
                if (view.getId() == fragment.binding.flowOne.getId() &&
                    fragment.sentenceBuilderFragmentVM.getSelectedWords().isEmpty()
                ) {
                    // Mirrors the STARTED branch and returns flowOne's empty outline to the gray
                    // rounded background.
                    fragment.binding.viewOne.setBackgroundResource(R.drawable.bg_assessment_gray_rounded)
                }
                fragment.binding.viewTwo.setVisibility(View.GONE)
                return true
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                fragment.binding.viewTwo.setVisibility(View.GONE)
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mangoMediaPlayer is set before any restored
        // state is handled.
        MangoApp.mangoAppComponent.injectSentenceBuilderFragment(this)
        super.onCreate(savedInstanceState)
        assessmentActivityVM = ViewModelProvider(requireActivity()).get(AssessmentActivityVM::class.java)

        val sentenceBuilder = requireArguments().getParcelable<SentenceBuilder>(EXTRA_SENTENCE_BUILDER)!!
        val hashcode = requireArguments().getInt(EXTRA_HASH_CODE)
        // The factory receives the exercise and hash from the arguments. ViewModelProvider only
        // calls the factory when no view model exists yet for this fragment.
        sentenceBuilderFragmentVM = ViewModelProvider(
                this, SentenceBuilderFragmentVM
                    .SBVMFactory(sentenceBuilder, hashcode)
            )
            .get(SentenceBuilderFragmentVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil
            .inflate<FragmentSentenceBuilderBinding>(inflater,
                R.layout.fragment_sentence_builder,
                container,
                false
            )

        // The layout's rtl flag and computePlacementPoints both read isRtl from the shared view
        // model.
        binding.rootLayout.rtl = assessmentActivityVM.isRtl
        binding.fontFallbackTextView.setText(sentenceBuilderFragmentVM.getSentenceBuilder().question)
        wordIndicatorOffset = requireContext().resources.getDimensionPixelSize(R.dimen.word_indicator_offset)

        // An empty metadata list becomes null, so populateMetaData is only called when there is
        // metadata.
        val metaData =
            sentenceBuilderFragmentVM.getSentenceBuilder().metadatas.ifEmpty { null }
        metaData?.let {
            SlideFragment.populateMetaData(binding.flexboxLayout, it,
                Constants.rightToLeftLanguages.contains(assessmentActivityVM.languageCode))
        }

        // The flows must be filled before the switch listener is set. The listener only relabels
        // words already in wordViews, and only when the switch changes.
        populateWordBanks(inflater)
        binding.switchCompat.setOnCheckedChangeListener { button, isChecked ->
            updateWordLabels(this, button, isChecked)
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The current flow contents, in flow order, are written back to the view model.
        // populateWordBanks then rebuilds the same arrangement when the view is created again.
        // Non-WordBank tags such as the placeholder's are dropped.
        sentenceBuilderFragmentVM.setSelectedWords(binding.flowOne.getReferencedViews().map {
            (it.tag as? WordBank)
        }.filterNotNull().toList())
        sentenceBuilderFragmentVM.setWordBank(binding.flowTwo.getReferencedViews().map {
            (it.tag as? WordBank)
        }.filterNotNull().toList())
    }

    fun submitAnswer() {
        // Requires the activity's exercise to be set, and throws otherwise.
        val assessmentExercise = assessmentActivityVM.exercise.value!!
        val quizHash = sentenceBuilderFragmentVM.getQuizHash()
        // The learner's answer is flowOne's referenced words in their on-screen order, without the
        // placeholder.
        val submittedAnswer = binding.flowOne.getReferencedViews().map {
            (it.tag as? WordBank)
        }.filterNotNull()
        // Only answer body items with a non-null id count, and items whose lc is null are then
        // dropped.
        val correctAnswers = sentenceBuilderFragmentVM.getSentenceBuilder().answerText.body
            .filter { it.id != null }
            .mapNotNull { it.lc }
        assessmentExercise.submitAnswer(quizHash, submittedAnswer, correctAnswers)
        // ANSWER_SELECTED is posted after the exercise has recorded the submission.
        assessmentActivityVM.events.setValue(
            AssessmentActivityVM.AssessmentActivityEvents.ANSWER_SELECTED
        )
    }
}
