/*
 * Shows three mode checkboxes (speaking, reading, listening) whose state is kept in an
 * activity-scoped view model rather than in the fragment. Each real change is written to that view
 * model, the lesson's test slide display types are reassigned from the resulting set, and
 * finishEvent is fired on the activity view model. A touch listener stops the user from unchecking
 * the last checked box. onCreateView must run first, because onActivityCreated uses the binding
 * and view models it sets.
 */
package com.pelmebex.android.content.learning.conversations

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentStartSlideOptionsBinding

class StartSlideOptionsFragment : Fragment() {

    lateinit var binding: FragmentStartSlideOptionsBinding
    lateinit var slidesActivityVM: SlidesActivityVM
    lateinit var startSlideOptionsFragmentVM: StartSlideOptionsFragmentVM

    /**
     * Returning true from this listener consumes the touch, so the checkbox does not toggle;
     * handleTouchEvent decides when that happens.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val defaultTouchListener = View.OnTouchListener { v, event ->
        handleTouchEvent(v, event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start_slide_options, container, false)
        // Both view models come from requireActivity(), so they are shared with the activity and
        // its other fragments and outlive this fragment's view.
        slidesActivityVM = ViewModelProvider(requireActivity()).get(SlidesActivityVM::class.java)
        startSlideOptionsFragmentVM = ViewModelProvider(requireActivity()).get(StartSlideOptionsFragmentVM::class.java)
        // only reset values for new lesson
        startSlideOptionsFragmentVM.setLastValue(slidesActivityVM.lesson.id())

        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // restore state of checkboxes from VM
        binding.speakingCheckBox.isChecked = startSlideOptionsFragmentVM.getLearningEnabled()
        binding.readingCheckBox.isChecked = startSlideOptionsFragmentVM.getReadingEnabled()
        binding.listeningCheckBox.isChecked = startSlideOptionsFragmentVM.getListeningEnabled()

        // All three boxes share one listener, which tells them apart by the view it receives.
        binding.speakingCheckBox.setOnTouchListener(defaultTouchListener)
        binding.listeningCheckBox.setOnTouchListener(defaultTouchListener)
        binding.readingCheckBox.setOnTouchListener(defaultTouchListener)

        // The change listeners are attached only after the checked states are restored above, so
        // the restore does not trigger them; the comparison with the view model also ignores any
        // set that leaves the value unchanged.
        binding.speakingCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != startSlideOptionsFragmentVM.getLearningEnabled()) {
                // only react when the value actually changed
                startSlideOptionsFragmentVM.setLearningEnabled(isChecked)
                // The set is rebuilt from all three flags; for example, speaking and reading
                // checked gives {NONE, READING}.
                slidesActivityVM.lesson.assignTestSlideDisplayTypes(startSlideOptionsFragmentVM.getDisplayTypes())
                // Assigning Unit notifies whoever observes finishEvent on the activity view model.
                slidesActivityVM.finishEvent.value = Unit
            }
        }

        binding.readingCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != startSlideOptionsFragmentVM.getReadingEnabled()) {
                // only react when the value actually changed
                startSlideOptionsFragmentVM.setReadingEnabled(isChecked)
                slidesActivityVM.lesson.assignTestSlideDisplayTypes(startSlideOptionsFragmentVM.getDisplayTypes())
                slidesActivityVM.finishEvent.value = Unit
            }
        }

        binding.listeningCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != startSlideOptionsFragmentVM.getListeningEnabled()) {
                // only react when the value actually changed
                startSlideOptionsFragmentVM.setListeningEnabled(isChecked)
                slidesActivityVM.lesson.assignTestSlideDisplayTypes(startSlideOptionsFragmentVM.getDisplayTypes())
                slidesActivityVM.finishEvent.value = Unit
            }
        }
    }

    /**
     * Returns true (blocking the toggle) only when v is the only checked box. For example, with
     * only speaking checked, touching speaking returns true and it stays checked, while touching
     * reading returns false so reading can be checked. Other views always get false.
     */
    private fun handleTouchEvent(v: View?, event: MotionEvent): Boolean {
        when (v) {
            binding.speakingCheckBox -> {
                // the last checked checkbox cannot be unchecked
                return binding.speakingCheckBox.isChecked && !binding.listeningCheckBox.isChecked && !binding.readingCheckBox.isChecked
            }

            binding.readingCheckBox -> {
                // the last checked checkbox cannot be unchecked
                return !binding.speakingCheckBox.isChecked && !binding.listeningCheckBox.isChecked && binding.readingCheckBox.isChecked
            }

            binding.listeningCheckBox -> {
                // the last checked checkbox cannot be unchecked
                return !binding.speakingCheckBox.isChecked && binding.listeningCheckBox.isChecked && !binding.readingCheckBox.isChecked
            }

            else -> return false
        }
    }
}
