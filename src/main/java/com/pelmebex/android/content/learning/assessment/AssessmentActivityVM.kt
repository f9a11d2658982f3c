/*
 * Loads an assessment on the IO dispatcher and publishes it through `exercise`. Failures are
 * logged, reported to Bugsnag and signalled through loadFailed. One-shot signals go to the
 * activity through SingleLiveEvent fields, and the count of conversation replays lives here so the
 * activity only reads and decrements it. The view model also acts as the media player's sequence
 * listener, so a finished conversation reaches the activity as audioComplete. The StartFragmentVM
 * overrides build the start page's title, subtitle, question count, header image and tutorial from
 * assessmentType and the loaded exercise.
 */
package com.pelmebex.android.content.learning.assessment

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.PaddedAudioPath
import com.pelmebex.android.content.data.rl.StartItem
import com.pelmebex.android.content.learning.assessment.AssessmentActivity.Companion.AssessmentType
import com.pelmebex.android.content.learning.common.StartFragmentVM
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.stats.model.AssessmentDetails
import com.pelmebex.android.stats.model.AssessmentExercise
import com.pelmebex.android.stats.model.PlacementTest
import com.pelmebex.android.ui.util.isTablet
import com.pelmebex.android.util.MangoMediaPlayer
import com.pelmebex.android.util.SharedPreferencesUtil
import com.pelmebex.android.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds one assessment run: the exercise loaded from its file, the answers' details and the
 * conversation audio. Shared by AssessmentActivity and its fragments (activity scope).
 */
class AssessmentActivityVM(application: Application) : StartFragmentVM(application),
    MangoMediaPlayer.AudioSequenceListener {

    enum class AssessmentActivityEvents {
        ANSWER_SELECTED, WORD_BANK_EMPTY, WORD_BANK_NOT_EMPTY, RESTART, SHOW_ANSWER
    }

    @Inject
    lateinit var courseDataDB: CourseDataDB

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    @Inject
    lateinit var mangoMediaPlayer: MangoMediaPlayer

    /**
     * -1 means no chapter id was given in the intent.
     */
    var chapterId = -1
    lateinit var assessmentType: AssessmentType

    /**
     * Set once the exercise is loaded and its slides prepared.
     */
    val exercise = MutableLiveData<AssessmentExercise>()
    val events = SingleLiveEvent<AssessmentActivityEvents>()
    val loadFailed = SingleLiveEvent<Boolean>()
    val audioComplete = SingleLiveEvent<Unit>()

    var sourceDialectLocale = ""
    /**
     * The course's (target) locale.
     */
    var languageCode = ""
    /**
     * The exercise folder; word and conversation audio paths are relative to it.
     */
    var audioBasePath = ""
    var isRtl = false

    var details: AssessmentDetails? = null
    var resultSaved = false

    /**
     * Replays left for the conversation on screen; reset for each conversation.
     */
    var conversationReplaysAllowed = CONVERSATION_REPLAYS

    init {
        // Fields are injected from the app component in the constructor, since the view model is
        // created without an injecting factory.
        MangoApp.mangoAppComponent.injectAssessmentActivityVM(this)
    }

    /**
     * Loads the assessment file off the main thread; the exercise is published when ready.
     */
    fun load(filePath: String, type: AssessmentType, chapterId: Int) {
        // Type and chapter are set at once, before the background load, so the getters that read
        // assessmentType have it when the exercise arrives.
        assessmentType = type
        this.chapterId = chapterId
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadAssessmentExercise(filePath, this@AssessmentActivityVM, getApplication())
            } catch (e: Exception) {
                onError(e)
                // postValue is used because this runs on an IO thread, where LiveData does not
                // allow setValue.
                loadFailed.postValue(true)
            }
        }
    }

    fun playConversation(audioId: String) {
        // The conversation is the one of the chapter whose audio id matches; if none matches,
        // nothing plays and no completion event is sent.
        val chapter = exercise.value?.chapters?.firstOrNull { it.getAudioId() == audioId } ?: return
        mangoMediaPlayer.setAudioSequenceListener(this)
        // Each conversation line becomes one item of the sequence: its target audio under
        // audioBasePath, with its body parts joined by spaces as the text.
        mangoMediaPlayer.playSequence(chapter.conversationQuiz.conversation.map {
            PaddedAudioPath(audioBasePath, it.target.audio, it.target.body.joinToString(" "))
        })
    }

    fun stopConversation() {
        // Detaches this listener, so a sequence that finishes later no longer sends audioComplete.
        mangoMediaPlayer.removeListener(this)
    }

    /**
     * How far the conversation audio has played, in percent.
     */
    fun audioProgress(): Int {
        if (!mangoMediaPlayer.hasAudioSequence()) return 0
        val total = mangoMediaPlayer.getTotalDuration()
        // Integer percent of the total duration: position 3000 of 12000 gives 25. A total of 0
        // gives 0, which avoids dividing by zero.
        return if (total > 0) mangoMediaPlayer.getPositionInSequence() * 100 / total else 0
    }

    override fun onItemChanged(rawIndex: Int, itemText: String?) {}

    override fun onNextItem() {}

    override fun onSequenceComplete() {
        // Uses setValue, which LiveData allows only on the main thread.
        audioComplete.value = Unit
    }

    override fun onSequenceWrapped(sequenceIndex: Int) {}

    override fun onSingleAudioComplete() {}

    override fun onCleared() {
        // Detaches from the player so that it no longer calls back into a cleared view model.
        stopConversation()
        super.onCleared()
    }

    //region StartFragmentVM

    override val items: List<StartItem>?
        get() {
            val ex = exercise.value ?: return null
            // A placement test reports its question limit rather than the size of its question
            // list.
            val count = if (ex is PlacementTest) ex.getQuestionLimit() else ex.questions.size
            return listOf(StartItem(count, getApplication<Application>().getString(R.string.questions)))
        }

    override val title: CharSequence
        get() = getApplication<Application>().getString(when (assessmentType) {
            AssessmentType.CHAPTER_PRE_QUIZ, AssessmentType.CHAPTER_POST_QUIZ -> R.string.chapter_quiz
            AssessmentType.UNIT_PRE_TEST, AssessmentType.UNIT_POST_TEST -> R.string.unit_test
            AssessmentType.COURSE_TEST -> R.string.course_assessment
            AssessmentType.PLACEMENT_TEST -> R.string.placement_test
        }, exercise.value?.unitNumber) // the unit test's title names its unit

    override val subtitle: CharSequence
        get() {
            // Before the exercise and its chapter exist, the subtitle is empty.
            val chapter = exercise.value?.chapter ?: return ""
            val app = getApplication<Application>()
            return when (assessmentType) {
                AssessmentType.CHAPTER_PRE_QUIZ, AssessmentType.CHAPTER_POST_QUIZ ->
                    app.getString(R.string.chapter_num_and_name_assessment, chapter.number, chapter.sourceName)
                AssessmentType.UNIT_PRE_TEST, AssessmentType.UNIT_POST_TEST ->
                    app.getString(R.string.unit_num_and_name_assessment, chapter.unit?.number, chapter.unit?.sourceName)
                else -> ""
            }
        }

    /**
     * The returned subscription is not kept, so the result check is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun loadHeaderImage(imageCallBack: (Bitmap) -> Unit) {
        exercise.value?.chapter?.unit?.course?.targetDialect?.fetchPhotoBitmap(getApplication())
            ?.subscribe({ imageCallBack(it) }, ErrorConsumer.INSTANCE)
    }

    /**
     * The activity's own bottom button starts the assessment.
     */
    override fun startLesson() {}

    override val isNavEnabled: Boolean
        get() = getApplication<Application>().isTablet()

    override val hasStartButton = false

    override val tutorialId: Int
        get() = when (assessmentType) {
            AssessmentType.CHAPTER_PRE_QUIZ, AssessmentType.CHAPTER_POST_QUIZ -> TutorialActivity.TUTORIAL_CHAPTER_QUIZ
            AssessmentType.UNIT_PRE_TEST, AssessmentType.UNIT_POST_TEST -> TutorialActivity.TUTORIAL_UNIT_TEST
            AssessmentType.COURSE_TEST -> TutorialActivity.TUTORIAL_COURSE_TEST
            AssessmentType.PLACEMENT_TEST -> TutorialActivity.TUTORIAL_PLACEMENT_TEST
        }

    override val topMargin: Int
        get() = getApplication<Application>().resources.getDimensionPixelSize(R.dimen.assessment_start_fragment_top_margin)

    //endregion

    companion object {
        // Replays allowed after the first play of a conversation.
        const val CONVERSATION_REPLAYS = 2

        // @JvmStatic lets Java code call it as a plain static method.
        @JvmStatic
        fun onError(throwable: Throwable) {
            Log.e("AssessmentActivityVM", throwable.message, throwable)
            Bugsnag.notify(throwable)
        }
    }
}
