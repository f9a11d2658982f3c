/*
 * View model for the start screen and session of a reading or listening exercise. It extends
 * StartFragmentVM and fills in the title, subtitle, word-count items, header image and tutorial id
 * from the current exercise and from modeReading. The app component injects courseDataDB in init.
 * Set exercise before calling beginLoad or any member that dereferences it with !!. Most of the
 * remaining members are LiveData and plain fields that the screens observe and update.
 */
package com.pelmebex.android.content.learning.review

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.content.data.rl.StartItem
import com.pelmebex.android.content.data.rl.Word
import com.pelmebex.android.content.learning.common.StartFragmentVM
import com.pelmebex.android.content.learning.rl.listening.ListeningItem
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.ui.popups.RLPopupGenerator
import com.pelmebex.android.ui.util.isTablet
import com.pelmebex.android.util.SingleLiveEvent
import com.talmenex.stats.model.exercise.CoreRLExercise
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class RLActivityVM(application:Application) : StartFragmentVM(application) {

    @Inject lateinit var courseDataDB: CourseDataDB

    var exercise: LearningExercise? = null
    var relatedExercise: LearningExercise? = null
        private set
    var ready = false
    var loading = false
    var showingPopup = false
    var finished = false

    var coreExercise: CoreRLExercise? = null
    /**
     * -1 marks that no item is current yet, the same convention used by pendingIndex, position,
     * selectedIndex and lastIndex.
     */
    var currentIndex = -1

    var pendingIndex = -1
    var repeatCount = 1

    var popupDismissCallback: () -> Unit = {}

    val counterLiveData = MutableLiveData<Int>()
    val submitLiveData = MutableLiveData<Boolean>()
    val showPopupLiveData = MutableLiveData<Boolean>()
    val closeLiveData = MutableLiveData<Boolean>()
    val loadedLiveData = MutableLiveData<Boolean>()
    val showProgress = MutableLiveData<Boolean>()
    val startLiveData = MutableLiveData<Boolean>()
    val retryLiveData = MutableLiveData<Boolean>()

    init {
        MangoApp.mangoAppComponent
            .injectRLActivityVM(this)
    }

    /**
     * Marks loading and records the exercise after this one as relatedExercise. It then looks up
     * the exercise's course on the IO scheduler and hands it to LongTermReviewManager. Only the
     * error path sets loading back to false; a missing course is reported there as a thrown null
     * error.
     */
    fun beginLoad() {
        loading = true
        relatedExercise = exercise!!.next
        Single.create<Course> { emitter ->
            emitter.onSuccess(courseDataDB.getCourseDAO().getCourseForExercise(exercise!!)!!)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ course ->
                LongTermReviewManager.loadLongTermReview(course)
            }, { throwable ->
                loading = false
                Log.e("RLActivityVM", throwable.message, throwable)
            })
    }

    /**
     * Walks chapter, then unit, course and target dialect. If any link is null, nothing is fetched
     * and imageCallBack is never called. A fetch failure is logged and left as a breadcrumb
     * instead of reaching the callback.
     */
    @SuppressLint("CheckResult")
    override fun loadHeaderImage(imageCallBack: (Bitmap) -> Unit) {
        exercise!!.chapter
            .unit?.course?.targetDialect?.fetchPhotoBitmap(getApplication())?.subscribe({ imageCallBack(it) }, { throwable ->
                Log.e("RLStartFragment", throwable.message, throwable)
                Bugsnag.leaveBreadcrumb("Could not fetch photo for recent language.")
            })
    }

    /**
     * Chosen by the modeReading flag, not by the exercise's actual type.
     */
    override val title: CharSequence get() = getApplication<Application>().getString(if (modeReading) R.string.reading else R.string.listening)

    /**
     * Returns null unless the exercise is a listening or reading exercise with a passage.
     * Otherwise it gives three counts in a fixed order: total, unique and new words. Only the
     * new-words entry is clickable, and clicking it posts true to closeLiveData.
     */
    override val items: List<StartItem>? get() {
        val lesson = when (val current = exercise) {
            is ListeningExercise -> current.rlPassage
            is ReadingExercise -> current.rlPassage
            else -> null
        } ?: return null
        return mutableListOf(
            StartItem(lesson.totalWords, getApplication<Application>().getString(R.string.rl_total_words)),
            StartItem(lesson.uniqueWords, getApplication<Application>().getString(R.string.rl_unique_words)),
            StartItem(lesson.vocabs.size, getApplication<Application>().getString(R.string.rl_new_words)) { closeLiveData.value = true },
        )
    }

    override val subtitle: CharSequence get() {
        // Formats the chapter number and source name into one string and throws if exercise is
        // still null.
        return getApplication<Application>().getString(R.string.chapter_num_and_name, exercise!!.chapter.number, exercise!!.chapter.sourceName)
    }

    override val topMargin: Int
        get() = getApplication<Application>().resources.getDimensionPixelSize(R.dimen.rl_start_fragment_top_margin)

    override val hasStartButton = true


    /**
     * An unset page counts as -1, so this is true once any page index of 0 or more is posted, or
     * once completion is flagged true.
     */
    fun hasProgress(): Boolean {
        return pageLiveData.value ?: -1 >= 0 || completedLiveData.value ?: false
    }

    override val isNavEnabled: Boolean
        get() = getApplication<Application>().isTablet()

    override val tutorialId: Int
        get() = if (modeReading) TutorialActivity.TUTORIAL_READING else TutorialActivity.TUTORIAL_LISTENING

    /**
     * Starting only posts true to showProgress; no lesson state changes here.
     */
    override fun startLesson() {
        showProgress.value = true
    }

    var position = -1
    val countLiveData = MutableLiveData<Int>()

    /**
     * Defaults to reading; title and tutorialId both switch on this flag.
     */
    var modeReading: Boolean = true
    val pageLiveData = MutableLiveData<Int>()

    val completedLiveData = MutableLiveData<Boolean>()
    val scoreLiveData = MutableLiveData<Int>()
    val timerLiveData = MutableLiveData<Int>()

    val readingLiveData = MutableLiveData<Boolean>()
    val listeningLiveData = MutableLiveData<Boolean>()
    val practiceLiveData = MutableLiveData<Boolean>()
    val modeLiveData = MutableLiveData<Boolean>()


    val vocabLiveData = MutableLiveData<Pair<Word, Int>>()
    val serviceConnectedLiveData = MutableLiveData<Boolean>()
    val errorEvent = SingleLiveEvent<String>()

    val popupGenerator = RLPopupGenerator()

    val interactiveLiveData = MutableLiveData<Boolean>()
    /**
     * Starts empty, so it must be replaced with a sized array before any index is read.
     */
    var selectedItems: BooleanArray = BooleanArray(0)
    var selectedIndex: Int = -1

    var lastIndex: Int = -1

    val listeningItems = ArrayList<ListeningItem>()

    /**
     * True while all lines of the listening passage play one after another.
     */
    val playingAll = MutableLiveData(false)


    companion object
}
