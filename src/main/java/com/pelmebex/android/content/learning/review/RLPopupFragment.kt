/*
 * Shows a modal popup whose texts and button actions depend on a pending-popup code kept in the
 * activity-scoped RLActivityVM. onCreateView either records that code from a preset mode or, when
 * mode is null, uses the code already stored in the view model. configureMode then fills the
 * texts, builds mode where needed and binds the clicks. Each click goes to the current Mode, which
 * reports its result through the view model's LiveData fields or a callback. For a preset to take
 * effect, mode has to be set before the view is created.
 */
package com.pelmebex.android.content.learning.review

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.appstores.AppRater
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.databinding.FragmentRlPopupBinding

class RLPopupFragment : Fragment() {

    lateinit var rlActivityVM: RLActivityVM
    lateinit var binding: FragmentRlPopupBinding

    /**
     * When null, the kind of popup comes from rlActivityVM.pendingIndex instead.
     */
    var mode: Mode? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rl_popup, container, false)
        rlActivityVM = ViewModelProvider(requireActivity()).get(RLActivityVM::class.java)
        val currentMode = mode
        // With no mode and no queued popup (pendingIndex below zero), retryLiveData is cleared.
        // pendingIndex then matches no branch in configureMode, so the texts stay as laid out and
        // mode stays null, which makes every click do nothing.
        if (currentMode == null) {
            // If mode is null, ensure retry value is false if a pending popup is not queued.
            if (rlActivityVM.pendingIndex < 0) {
                rlActivityVM.retryLiveData.value = false
            }
        } else {
            // Any mode other than the two checked maps to PENDING_LEAVE; for example, a
            // ModeMissedFewQuestions sets pendingIndex to 2. The review request's callback is
            // stored in the view model because configureMode rebuilds that mode from it.
            rlActivityVM.pendingIndex = when (currentMode) {
                is Mode.ModeReviewRequest -> {
                    rlActivityVM.popupDismissCallback = currentMode.cb
                    PENDING_RATE
                }
                is Mode.ModeMissedFewQuestions -> PENDING_INCOMPLETE
                else -> PENDING_LEAVE
            }
        }
        configureMode()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Moves accessibility focus to the card each time the fragment resumes.
        binding.cardViewWrapper.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    private fun configureMode() {
        val settingMode = mode
        // For LEAVE and INCOMPLETE, a preset mode is kept and only a missing one is built. RATE
        // always builds a new ModeReviewRequest from the current activity and
        // popupDismissCallback, so that callback must already be in the view model.
        when (rlActivityVM.pendingIndex) {
            PENDING_LEAVE -> {
                if (settingMode == null) {
                    mode = Mode.ModeHaventCompleted(rlActivityVM)
                }
                binding.headerText.text = getString(R.string.looks_like_you_havent_completed)
                binding.subheaderText.text = getString(R.string.sure_you_want_to_exit)
                binding.primaryButton.text = getString(R.string.exit)
                binding.secondaryButton.text = getString(R.string.resume_activity)
                binding.secondaryButton.contentDescription =  getString(R.string.cd_resume)
            }
            PENDING_INCOMPLETE -> {
                if (settingMode == null) {
                    mode = Mode.ModeMissedFewQuestions(rlActivityVM)
                }
                binding.headerText.text = getString(R.string.rl_oops_it_appears_you_missed_a_few_questions)
                binding.subheaderText.text = getString(R.string.rl_are_you_sure_you_want_to_continue_without_answering_all_the_questions)
                binding.primaryButton.text = getString(R.string.rl_submit_anyway)
                binding.secondaryButton.text = getString(R.string.go_back)
            }
            PENDING_RATE -> {
                mode = Mode.ModeReviewRequest(requireActivity(), rlActivityVM.popupDismissCallback)
                binding.headerText.text = getString(R.string.are_you_enjoying_mango)
                binding.subheaderText.text = getString(R.string.share_the_love_by_rating_us)
                binding.primaryButton.text = getString(R.string.rate_us)
                binding.secondaryButton.text = getString(R.string.need_help_contact_support)
            }
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Each listener reads mode at click time through a safe call, so with a null mode the
        // clicks are ignored. A tap outside the card and the close button both dismiss.
        binding.root.setOnClickListener { mode?.onDismissAction(it) }
        binding.closeButton.setOnClickListener { mode?.onDismissAction(it) }
        binding.secondaryButton.setOnClickListener { mode?.onAlternateAction(it) }
        binding.primaryButton.setOnClickListener { mode?.onPrimaryAction(it) }
        // Swallows clicks on the card so they don't reach the dismissing root view.
        binding.cardViewWrapper.setOnClickListener { }
    }

    companion object {
        /**
         * Codes stored in RLActivityVM.pendingIndex to pick which popup configureMode shows.
         */
        private const val PENDING_LEAVE = 1
        private const val PENDING_INCOMPLETE = 2
        private const val PENDING_RATE = 3

        /**
         * Results written to counterLiveData by ModeHaventCompleted.
         */
        private const val OPTION_INVALID = -1
        private const val OPTION_EXIT_FINISHED = 2
        private const val OPTION_RESUME_ACTIVITY = 3
    }

    /**
     * Each mode maps the primary, alternate and dismiss clicks to a result, and its primary and
     * alternate actions both finish by calling onDismissAction.
     */
    sealed class Mode: ClickHandler {

        class ModeHaventCompleted(private val vm: RLActivityVM): Mode() {

            /**
             * Stays OPTION_INVALID until a button is pressed, so a plain dismiss reports -1, Exit
             * reports 2 and Resume reports 3. Once set, later dismisses report the same option.
             */
            private var selectedOption = OPTION_INVALID

            override fun onPrimaryAction(view: View) {
                selectedOption = OPTION_EXIT_FINISHED
                onDismissAction(view)
            }

            override fun onDismissAction(view: View) {
                vm.counterLiveData.value = selectedOption
            }

            override fun onAlternateAction(view: View) {
                selectedOption = OPTION_RESUME_ACTIVITY
                onDismissAction(view)
            }

        }

        class ModeMissedFewQuestions(private val vm: RLActivityVM): Mode() {

            override fun onPrimaryAction(view: View) {
                // ready is set before retryLiveData changes, so it is already true when that
                // change is delivered.
                vm.ready = true
                onDismissAction(view)
            }

            override fun onDismissAction(view: View) {
                vm.retryLiveData.value = false
            }

            override fun onAlternateAction(view: View) {
                // no different action for alternate
                onDismissAction(view)
            }

        }

        class ModeReviewRequest(private val activity: Activity, val cb: () -> Unit): Mode() {

            override fun onPrimaryAction(view: View) {
                // Opens the store page first, then runs the dismiss callback.
                AppRater.openStoreForRating(view.context)
                onDismissAction(view)
            }

            override fun onDismissAction(view: View) {
                cb()
            }

            override fun onAlternateAction(view: View) {
                // Starts the support screen, then runs the dismiss callback.
                ContactSupportActivity.start(activity)
                onDismissAction(view)
            }

        }
    }

    interface ClickHandler {

        fun onPrimaryAction(view: View)

        fun onDismissAction(view: View)

        fun onAlternateAction(view: View)

    }
}
