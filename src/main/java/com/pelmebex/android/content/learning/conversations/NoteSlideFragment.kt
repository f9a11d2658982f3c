/*
 * Shows a note slide: a subtype label, the note body with a direction mark and tappable spans, and
 * a replay button that restarts playback. Scroll events are forwarded to
 * slidesActivityVM.scrollChangedEvent while the scroll view is attached, and the listener is
 * registered and removed on attach and detach. The slide is taken from the lesson's slides at
 * slideNum and cast to Slide.
 */
package com.pelmebex.android.content.learning.conversations

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.Slide
import com.pelmebex.android.databinding.FragmentSlideNote2Binding
import com.pelmebex.android.ui.spans.ConversationsLinkMovementMethod
import java.text.Bidi

class NoteSlideFragment : SlideFragment() {

    lateinit var binding: FragmentSlideNote2Binding

    /**
     * Fires for a scroll anywhere in the window's view tree, not only in this scroll view.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        slidesActivityVM.scrollChangedEvent.value = Unit
    }

    // The window's observer is only reachable while attached; the view is already detached in onDestroyView.
    private val scrollListenerBinder = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_slide_note2,
            container,
            false
        )

        // The cast throws if the slide at slideNum is not a Slide.
        val slide = slidesActivityVM.lesson.slides[slideNum] as Slide
        binding.setSlide(slide)
        // Any subtype other than cultural, null included, is labelled a grammar note.
        binding.tvNoteSubtype.text = when(slide.subtype){
            "cultural" -> getString(R.string.culture_note)
            else -> getString(R.string.grammar_note)
        }
        binding.tvNote.text = applyDirectionMark(
            SlideWordSpanBuilder
                .buildSpannableText(
                    requireActivity(), slide.body?.bodyParts, "note"
                )
        )
        binding.tvNote.movementMethod = ConversationsLinkMovementMethod(slidesActivityVM)

        // Registration waits for attach, so the listener goes to the window's live observer; it is
        // added on every attach and removed on every detach.
        binding.scrollView.addOnAttachStateChangeListener(scrollListenerBinder)
        binding.ivReplay.setOnClickListener {
            beginPlayback()
        }
        return binding.root
    }

    /**
     * Uses the same rule as the cover view model: a right-to-left mark only for text that needs
     * bidi when hasEnglishTargetDialect is set, a left-to-right mark otherwise. It changes the
     * builder in place and returns that same builder.
     */
    private fun applyDirectionMark(lineText: SpannableStringBuilder): SpannableStringBuilder {

        val eslCourse = slidesActivityVM.lesson.hasEnglishTargetDialect
        if (Bidi.requiresBidi(lineText.toString().toCharArray(), 0, lineText.length) && eslCourse) {
            lineText.insert(0, "\u200F")
        } else {
            lineText.insert(0, "\u200E")
        }
        return lineText
    }

    override fun clearAudioSequence() {
        super.clearAudioSequence()
        // Set after the base call, so state ends at 2 whatever the base clearing did.
        slidesFragmentVM.state = 2
    }

}
