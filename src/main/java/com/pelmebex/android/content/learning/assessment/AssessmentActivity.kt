/*
 * Runs one assessment inside a ViewPager2 whose pages can only be changed in code, by the bottom
 * buttons. The activity watches AssessmentActivityVM: `exercise` builds the adapter once, `events`
 * turns the primary button on or off, restarts or shows answers, `audioComplete` ends a
 * conversation play, and `loadFailed` closes the screen. Each page change goes through
 * configureBottomButtonsForFragment, which resets both buttons and the conversation audio for the
 * new page. A placement test can add slides while it runs, in goToNextSlide. Two timers are kept
 * here: a Timer that polls audio progress and a main-thread Handler loop that shows the elapsed
 * time.
 */
package com.pelmebex.android.content.learning.assessment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.learning.assessment.slides.AssessmentEndSlide
import com.pelmebex.android.content.learning.assessment.slides.AssessmentStartSlide
import com.pelmebex.android.content.learning.assessment.slides.ConversationIntroSlide
import com.pelmebex.android.content.learning.assessment.slides.SentenceBuilderSlide
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import com.pelmebex.android.databinding.ActivityAssessmentBinding
import com.pelmebex.android.stats.model.AssessmentExercise
import com.pelmebex.android.stats.model.PlacementTest
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.showDialog
import com.pelmebex.android.util.SharedPreferencesUtil
import dagger.android.AndroidInjection
import java.util.Timer
import javax.inject.Inject

/**
 * Pages through an assessment (chapter quiz, unit test, course test or placement test): start,
 * conversations with their questions, sentence builders, cultural questions and the end with the
 * score. The bottom buttons move on: the primary one continues, the secondary one skips a
 * question or replays a conversation.
 */
class AssessmentActivity : MangoActivity() {

    enum class ButtonStyle { PRIMARY, SECONDARY }

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    lateinit var binding: ActivityAssessmentBinding
    lateinit var assessmentActivityVM: AssessmentActivityVM

    /**
     * Non-null only while a conversation is playing; every path that stops or restarts playback
     * cancels it first, so at most one runs.
     */
    private var audioProgressTimer: Timer? = null
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Elapsed-realtime mark of when the assessment was first shown; 0 means not started yet, which
     * also keeps the timer hidden.
     */
    private var startTime = 0L
    /**
     * The last page whose buttons were set, so a repeated onPageSelected for the same page does
     * not reset them.
     */
    private var configuredPosition = -1

    companion object {
        enum class AssessmentType {
            CHAPTER_PRE_QUIZ, CHAPTER_POST_QUIZ, UNIT_PRE_TEST, UNIT_POST_TEST, COURSE_TEST, PLACEMENT_TEST
        }

        private const val EXTRA_FILE_PATH = "EXTRA_FILE_PATH"
        private const val EXTRA_ASSESSMENT_TYPE = "EXTRA_ASSESSMENT_TYPE"
        private const val EXTRA_CHAPTER_ID = "EXTRA_CHAPTER_ID"
        private const val STATE_START_TIME = "STATE_START_TIME"

        /**
         * The chapter is the one the exercise was built on; its unit and course are read from it.
         */
        fun start(context: Context, filePath: String, assessmentType: AssessmentType, chapterId: Int) {
            context.startActivity(Intent(context, AssessmentActivity::class.java).apply {
                putExtra(EXTRA_FILE_PATH, filePath)
                putExtra(EXTRA_ASSESSMENT_TYPE, assessmentType)
                putExtra(EXTRA_CHAPTER_ID, chapterId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so that sharedPreferencesUtil is set before
        // anything can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Restoring the saved mark keeps the elapsed time running across recreation instead of
        // starting again from zero.
        startTime = savedInstanceState?.getLong(STATE_START_TIME) ?: 0L
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assessment)
        assessmentActivityVM = ViewModelProvider(this).get(AssessmentActivityVM::class.java)

        // Pages move only through the bottom buttons, once a page allows it.
        binding.vp.isUserInputEnabled = false
        binding.btnExit.setOnClickListener { confirmExit() }
        binding.btnSettings.setOnClickListener { TutorialActivity.start(this, assessmentActivityVM.tutorialId) }
        binding.playingProgressBar.max = 100
        binding.btnPrimary.visibility = View.GONE
        binding.btnSkip.visibility = View.GONE
        binding.ivSpeaker.visibility = View.GONE
        binding.playingProgressBar.visibility = View.GONE

        assessmentActivityVM.exercise.observe(this) { onExerciseChanged(it) }
        assessmentActivityVM.events.observe(this) { onActivityEvent(it) }
        assessmentActivityVM.audioComplete.observe(this) { onAudioComplete() }
        assessmentActivityVM.loadFailed.observe(this) {
            Toast.makeText(this, R.string.looks_like_error, Toast.LENGTH_SHORT).show()
            finish()
        }

        // The view model outlives recreation; if it already holds the exercise, loading again
        // would replace the run in progress.
        if (assessmentActivityVM.exercise.value == null) {
            assessmentActivityVM.load(
                intent.getStringExtra(EXTRA_FILE_PATH)!!,
                intent.getSerializableExtra(EXTRA_ASSESSMENT_TYPE) as AssessmentType,
                intent.getIntExtra(EXTRA_CHAPTER_ID, -1)
            )
        }
    }

    override fun onBackPressed() {
        // Back asks for confirmation through the same dialog as the exit button instead of closing
        // at once.
        confirmExit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(STATE_START_TIME, startTime)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the conversation; it can be replayed on return.
        if (isConversationPage()) enableReplay(false)
        // Stops the elapsed-time loop while the screen is paused; onResume starts it again from
        // the saved startTime.
        timerHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Coming back to a conversation page with replays left brings the replay handling back.
        if (isConversationPage() && assessmentActivityVM.conversationReplaysAllowed > 0) ReplayButtonAction(this).invoke()
        startElapsedTimer()
    }

    private fun confirmExit() {
        showDialog(
            getString(R.string.are_you_sure),
            getString(R.string.sure_you_want_to_exit),
            getString(R.string.exit),
            { finish() },
            getString(R.string.cancel)
        )
    }

    private fun onExerciseChanged(exercise: AssessmentExercise) {
        // The adapter is built only once per activity, so a repeated emission of the same exercise
        // does not reset the pager or the current page.
        if (binding.vp.adapter != null) return
        binding.vp.adapter = AssessmentAdapter(this, exercise.slides)
        // The maximum is the last index, so the bar is full on the last slide: with 10 slides the
        // max is 9 and position 9 fills it.
        binding.progressBar.max = exercise.slides.size - 1
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // ViewPager2 reports the page shown again after a relayout; an answer given there
                // must keep its buttons.
                if (position != configuredPosition) configureBottomButtonsForFragment(position)
            }
        })
        configureBottomButtonsForFragment(binding.vp.currentItem)
        // Only the first load sets the mark; after recreation the restored value is kept.
        if (startTime == 0L) startTime = SystemClock.elapsedRealtime()
        startElapsedTimer()
        TutorialActivity.startIfFirstUse(this, assessmentActivityVM.tutorialId)
    }

    private fun onActivityEvent(event: AssessmentActivityVM.AssessmentActivityEvents) {
        when (event) {
            AssessmentActivityVM.AssessmentActivityEvents.ANSWER_SELECTED,
            AssessmentActivityVM.AssessmentActivityEvents.WORD_BANK_NOT_EMPTY -> binding.btnPrimary.isEnabled = true
            AssessmentActivityVM.AssessmentActivityEvents.WORD_BANK_EMPTY -> binding.btnPrimary.isEnabled = false
            AssessmentActivityVM.AssessmentActivityEvents.RESTART -> {
                // A new run builds new slides, so the screen starts again from its intent.
                startActivity(intent)
                finish()
            }
            AssessmentActivityVM.AssessmentActivityEvents.SHOW_ANSWER -> showAnswers()
        }
    }

    private fun showAnswers() {
        // With no details yet there is nothing to list, so no dialog is shown.
        val questions = assessmentActivityVM.details?.answeredQuestions ?: return
        // Each answered question becomes one formatted block, with blocks separated by a blank
        // line.
        val text = questions.joinToString("\n\n") {
            getString(R.string.assessment_answer_summary, it.questionText, it.answerText, it.correctAnswerText)
        }
        showDialog(getString(R.string.see_answers), text)
    }

    /**
     * Null while the exercise is loading or when the pager index is past the slides.
     */
    private fun currentSlide() = assessmentActivityVM.exercise.value?.slides?.getOrNull(binding.vp.currentItem)

    /**
     * Checks that binding is initialized, so the lifecycle callbacks can call this before onCreate
     * has set the binding.
     */
    private fun isConversationPage() = this::binding.isInitialized && currentSlide() is ConversationIntroSlide

    /**
     * Sets the buttons for the page now shown: start, continue after a conversation, answer or
     * skip a question, or finish.
     */
    private fun configureBottomButtonsForFragment(position: Int) {
        // Recorded first, so that the onPageSelected check skips a repeat of this position.
        configuredPosition = position
        // Stops any conversation left from the previous page before this page's buttons are set.
        enableReplay(false)
        binding.progressBar.progress = position
        binding.btnSkip.visibility = View.GONE
        binding.btnPrimary.visibility = View.VISIBLE
        binding.btnPrimary.isEnabled = true
        when (val slide = currentSlide()) {
            is AssessmentStartSlide -> setPrimaryButton(getString(R.string.start)) { goToNextSlide() }
            is ConversationIntroSlide -> {
                // Set one above CONVERSATION_REPLAYS because the enableReplay(true) just below
                // uses one for the first play: with 2 replays this sets 3, and 2 are left after
                // the first play.
                assessmentActivityVM.conversationReplaysAllowed = AssessmentActivityVM.CONVERSATION_REPLAYS + 1
                resetNavigation()
                enableReplay(true)
            }
            is AssessmentEndSlide -> setPrimaryButton(getString(R.string.done)) { finish() }
            else -> {
                // A question: it must be answered before moving on, or skipped.
                setPrimaryButton(getString(R.string.next)) {
                    if (slide is SentenceBuilderSlide) {
                        (supportFragmentManager.findFragmentByTag("f${binding.vp.currentItem}") as? SentenceBuilderFragment)?.submitAnswer()
                    }
                    goToNextSlide()
                }
                // Questions start with Next disabled; ANSWER_SELECTED or WORD_BANK_NOT_EMPTY turns
                // it on and WORD_BANK_EMPTY turns it off again.
                binding.btnPrimary.isEnabled = false
                configureBottomButtons(getString(R.string.skip), View.OnClickListener { skipQuestion() }, ButtonStyle.SECONDARY)
            }
        }
    }

    private fun setPrimaryButton(text: String, action: () -> Unit) {
        binding.btnPrimary.text = text
        binding.btnPrimary.setBackgroundResource(R.drawable.bg_primary_button_blue)
        binding.btnPrimary.setOnClickListener { action() }
    }

    /**
     * Shows the secondary bottom button with the given text, action and look.
     */
    fun configureBottomButtons(text: String, listener: View.OnClickListener, style: ButtonStyle) {
        binding.btnSkip.text = text
        binding.btnSkip.setOnClickListener(listener)
        // The secondary button can also take the primary look, for callers that pass PRIMARY.
        binding.btnSkip.setBackgroundResource(
            if (style == ButtonStyle.PRIMARY) R.drawable.bg_primary_button_blue else R.drawable.bg_secondary_button
        )
        binding.btnSkip.visibility = View.VISIBLE
    }

    /**
     * Lets the user continue past the conversation page.
     */
    fun resetNavigation() {
        binding.btnPrimary.visibility = View.VISIBLE
        binding.btnPrimary.isEnabled = true
        setPrimaryButton(getString(R.string.continue_cta)) { goToNextSlide() }
    }

    /**
     * true plays the conversation of the page shown (using up one replay) with its audio controls;
     * false stops it.
     */
    fun enableReplay(enabled: Boolean) {
        // Any earlier progress timer is cancelled in both branches, so replaying never leaves two
        // timers running.
        audioProgressTimer?.cancel()
        audioProgressTimer = null
        val slide = currentSlide()
        // A play needs all three: the request, a conversation page and a replay left. Otherwise
        // the audio is stopped and its controls hidden.
        if (enabled && slide is ConversationIntroSlide && assessmentActivityVM.conversationReplaysAllowed > 0) {
            assessmentActivityVM.conversationReplaysAllowed--
            binding.btnSkip.visibility = View.GONE
            binding.ivSpeaker.visibility = View.VISIBLE
            binding.ivSpeaker.playAnimation()
            binding.playingProgressBar.visibility = View.VISIBLE
            binding.playingProgressBar.progress = 0
            assessmentActivityVM.playConversation(slide.audioId)
            enableAudioProgressUpdates()
        } else {
            assessmentActivityVM.stopConversation()
            binding.ivSpeaker.cancelAnimation()
            binding.ivSpeaker.visibility = View.GONE
            binding.playingProgressBar.visibility = View.GONE
        }
    }

    private fun enableAudioProgressUpdates() {
        // Fires at once and then every 100 ms on the Timer's own thread, not the main thread.
        audioProgressTimer = Timer().apply { scheduleAtFixedRate(AudioProgressTimerTask(this@AssessmentActivity), 0, 100) }
    }

    private fun onAudioComplete() {
        audioProgressTimer?.cancel()
        audioProgressTimer = null
        binding.ivSpeaker.cancelAnimation()
        // With replays left the replay handling is offered; with none left the audio controls go
        // away and only Continue remains.
        if (assessmentActivityVM.conversationReplaysAllowed > 0) {
            ReplayButtonAction(this).invoke()
        } else {
            enableReplay(false)
            resetNavigation()
        }
    }

    private fun skipQuestion() {
        val exercise = assessmentActivityVM.exercise.value
        val slide = currentSlide()
        // Other assessments count an unanswered question as wrong already.
        if (exercise is PlacementTest && slide != null) exercise.skipQuestion(slide.hashCode())
        goToNextSlide()
    }

    private fun goToNextSlide() {
        val exercise = assessmentActivityVM.exercise.value ?: return
        val position = binding.vp.currentItem
        // The passing state is checked only after question pages, never after the start slide or a
        // conversation.
        if (exercise is PlacementTest && currentSlide() !is AssessmentStartSlide && currentSlide() !is ConversationIntroSlide) {
            val state = exercise.getPassingState()
            if (state != PlacementTest.PassingState.IN_PROGRESS) {
                // The chapter is settled: the search moves on with new slides (or the end slide)
                // after the ones of this chapter, which are left out.
                val oldSize = exercise.slides.size
                // advanceSearch returns how many slides it appended. With 12 slides and 5 added,
                // items 12 to 16 are reported as inserted, the progress max becomes 16 and the
                // pager jumps to index 12.
                val added = exercise.advanceSearch(state == PlacementTest.PassingState.PASSED)
                binding.vp.adapter?.notifyItemRangeInserted(oldSize, added)
                binding.progressBar.max = exercise.slides.size - 1
                binding.vp.setCurrentItem(oldSize, true)
                return
            }
        }
        // Every other case simply moves one page forward.
        binding.vp.setCurrentItem(position + 1, true)
    }

    /**
     * Shows the time spent on the assessment when the quiz timer is on.
     */
    private fun startElapsedTimer() {
        // Clears any earlier tick first, because this is called from both onResume and
        // onExerciseChanged and two loops would otherwise run together.
        timerHandler.removeCallbacksAndMessages(null)
        if (startTime == 0L || !sharedPreferencesUtil.isQuizTimerEnabled()) {
            binding.tvTimer.visibility = View.GONE
            return
        }
        binding.tvTimer.visibility = View.VISIBLE
        val tick = object : Runnable {
            override fun run() {
                // Shows whole seconds since startTime: started at 10000 ms and now 75500 ms gives
                // 65.
                binding.tvTimer.text = UIUtil.formatElapsedTime((SystemClock.elapsedRealtime() - startTime) / 1000)
                timerHandler.postDelayed(this, 1000)
            }
        }
        // The first run shows the time at once; each run then posts the next one a second later.
        tick.run()
    }

    override fun onDestroy() {
        // Stops both timers so that neither touches the views after the activity is gone.
        audioProgressTimer?.cancel()
        timerHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
