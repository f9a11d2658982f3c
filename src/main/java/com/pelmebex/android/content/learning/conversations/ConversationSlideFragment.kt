/*
 * Shows one conversation slide: each line of the slide's dialogue is inflated into a colored row
 * in a scrolling list, and a chat bubble shows whichever line the audio sequence is currently on.
 * Lines come from the lesson held in slidesActivityVM, while playback state lives in
 * slidesFragmentVM, whose audioSequenceData drives showLine and the subtitle message. The controls
 * move between an idle state with everything hidden and a shown state, marked as state 2, with the
 * scroller, pause and replay buttons visible. onCreateView must run before any control method,
 * since they all go through binding.
 */
package com.pelmebex.android.content.learning.conversations

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentSlideConversationBinding
import com.pelmebex.android.ui.widgets.FontFallbackTextView

class ConversationSlideFragment : SlideFragment() {

    /**
     * Set in onCreateView; any method touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSlideConversationBinding

    /**
     * Marks state 2, then either hides the scroller if it is showing or brings back the full control set
     * through resetControls.
     */
    private fun toggleControls() {
        slidesFragmentVM.state = 2
        if (binding.scroller.visibility == View.VISIBLE) {
            binding.scroller.visibility = View.INVISIBLE
        } else {
            resetControls()
        }
    }

    /**
     * Puts the controls in their shown state: the bubble group hidden, the scroller, pause and replay buttons visible, and the service
     * stopped.
     */
    private fun resetControls() {
        binding.chatBubbleGroup.visibility = View.GONE
        binding.scroller.visibility = View.VISIBLE
        stopService()
        binding.pausePlayButton.visibility = View.VISIBLE
        binding.replayButton.visibility = View.VISIBLE
    }

    override fun setIdleState() {
        super.setIdleState()
        // Resetting audioFile and audioActive together restarts the speaker alternation that
        // showLine uses to pick bubble colors.
        slidesFragmentVM.audioFile = ""
        slidesFragmentVM.audioActive = false
        binding.chatBubbleGroup.visibility = View.GONE
        binding.scroller.visibility = View.INVISIBLE
        binding.replayButton.visibility = View.INVISIBLE
        binding.pausePlayButton.visibility = View.INVISIBLE
    }

    /**
     * Ends in the same visible layout as resetControls, but the service is not stopped here.
     */
    override fun clearAudioSequence() {
        super.clearAudioSequence()
        slidesFragmentVM.state = 2
        binding.chatBubbleGroup.visibility = View.GONE
        binding.scroller.visibility = View.VISIBLE
        binding.pausePlayButton.visibility = View.VISIBLE
        binding.replayButton.visibility = View.VISIBLE
    }

    /**
     * The !! and [0] lookups throw if the slide has no lines, or a line lacks a speaker, target,
     * understood text or body parts. audioActive flips only when the speaker differs from the one
     * stored in audioFile, so repeated lines by one speaker keep one color. Starting from false
     * with speakers A, A, B, the values are true, true, false, giving green, green, orange.
     */
    private fun showLine(index: Int) {
        val line = slidesActivityVM.lesson.slides[slideNum].lines!![index]
        if (slidesFragmentVM.audioFile != line.speaker) {
            slidesFragmentVM.audioFile = line.speaker!!
            slidesFragmentVM.audioActive = !slidesFragmentVM.audioActive
        }
        binding.speakerTitle.text = line.speaker
        binding.speakerText.text = line.target!!.bodyParts!![0].text
        binding.conversationText.text = line.understood!!.bodyParts!![0].text
        // Both the bubble image and its tint follow audioActive, so they always agree.
        binding.backgroundView.setImageResource(if (slidesFragmentVM.audioActive) R.drawable.green_speech_bubble else R.drawable.orange_speech_bubble)
        binding.backgroundView.setColorFilter(if (slidesFragmentVM.audioActive) slidesFragmentVM.greenColor else slidesFragmentVM.orangeColor)
        binding.chatBubbleGroup.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slide_conversation, container, false)
        binding.dropdownButton.setOnClickListener { toggleControls() }
        binding.replayButton.setOnClickListener { beginPlayback() }
        // Only the current slide reacts. A null emission also clears the subtitle.
        slidesFragmentVM.audioSequenceData.observe(viewLifecycleOwner) { data ->
            if (isCurrentSlide()) {
                // A non-negative index shows that line; otherwise the narrator's text goes to the subtitle
                if (data == null) {
                    slidesActivityVM.errorMessage.value = null
                } else if (data.audioIndex >= 0) {
                    showLine(data.audioIndex)
                    slidesActivityVM.errorMessage.value = null
                } else {
                    slidesActivityVM.errorMessage.value = data.text
                }
            }
        }
        // Rows go into the freshly inflated container, so recreating the view does not duplicate
        // them.
        populateLines(inflater)
        // If the view is recreated while the current slide is in state 2, the shown controls are
        // restored instead of the layout defaults.
        if (isCurrentSlide() && slidesFragmentVM.state == 2) {
            resetControls()
        }
        return binding.root
    }

    @SuppressLint("InflateParams")
    private fun populateLines(inflater: LayoutInflater) {
        val slide = slidesActivityVM.lesson.slides[slideNum]
        val lines = slide.lines!!
        // The flag flips on each speaker change. For speakers A, B, B, A it reads true, false,
        // false, true, so the rows are green, orange, orange, green.
        var alternativeChatRoomColors = false
        var tempSpeaker = ""
        for (i in lines.indices) {
            // Colors alternate each time the speaker changes
            if (tempSpeaker != lines[i].speaker) {
                alternativeChatRoomColors = !alternativeChatRoomColors
                tempSpeaker = lines[i].speaker!!
            }
            // Inflating with a null parent means the root's layout attributes are not applied. The
            // row is attached to the conversation container at the end of the loop.
            val conversationRow = inflater.inflate(R.layout.conversation_text_panel, null)
            conversationRow.setOnClickListener {
                // Plays that line's target audio without going through the sequence. Nothing plays
                // while lessonService is null.
                slidesActivityVM.lessonService?.playAudio(lines[i].target!!.audioFile!!, false)
            }
            // The first row always gets the lime top-rounded background whatever its color. A
            // one-line slide takes only this branch, so it gets no rounded bottom.
            if (i == 0) {
                conversationRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_top_corner_tangy_lime)
            } else if (i == lines.size - 1) {
                conversationRow.background = ContextCompat.getDrawable(requireContext(),
                        if (alternativeChatRoomColors) R.drawable.rounded_bottom_corner_tangy_lime else R.drawable.rounded_bottom_corner_ripe_orange)
            } else {
                conversationRow.setBackgroundColor(ContextCompat.getColor(requireContext(), if (alternativeChatRoomColors) R.color.green else R.color.orange))
            }
            val speaker = lines[i].speaker
            val speakerTitle = conversationRow.findViewById<TextView>(R.id.speaker_title)
            speakerTitle.setTextColor(ContextCompat.getColor(requireContext(), if (alternativeChatRoomColors) R.color.green else R.color.orange))
            val sourceText = conversationRow.findViewById<FontFallbackTextView>(R.id.source_text)
            val translatedText = conversationRow.findViewById<TextView>(R.id.translated_text)
            speakerTitle.text = speaker
            sourceText.text = lines[i].target!!.bodyParts!![0].text
            // The position is 1-based, so the third row is described with 3.
            sourceText.contentDescription = getString(R.string.target_text_panel_desc, speaker, i + 1)
            translatedText.text = lines[i].understood!!.bodyParts!![0].text
            translatedText.contentDescription = getString(R.string.source_text_panel_desc, speaker, i + 1)
            binding.conversationContainer.addView(conversationRow)
        }
    }

    override fun onHidden() {
        // Going off screen drops the slide back to idle, clearing its speaker state and hiding
        // every control.
        setIdleState()
    }

}
