package com.pelmebex.android.content.navigation.dialects

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LanguageProfile
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.Task
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.navigation.dialects.courses.CourseCompletions
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.content.room.filterCoursesByAppNumber
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.stats.model.CourseNavigation
import com.pelmebex.android.subscriptions.Subscription
import com.pelmebex.android.util.SingleLiveEvent
import com.talmenex.stats.model.CoreStatsSlideRef
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * State of the language content screen for one target/source pair: the user's courses of the
 * pair with their units and chapters, their completion, the exercise to resume and the learn tab's
 * selection. Shared by the activity and its tabs.
 */
class LanguageContentNavVM(
    application: Application,
    val targetLanguage: String,
    val sourceLanguage: String
) : AndroidViewModel(application) {

    @Inject
    lateinit var database: CourseDataDB

    enum class LanguageContentEvents {
        LANGUAGE_SWITCHER,
        SUBSCRIPTION_PAUSED,
        PARENT_CONTENT_LIMIT_REACHED,
        CHILD_CONTENT_LIMIT_REACHED,
        DOWNLOAD_ERROR,
    }

    class LCNVMFactory(
        private val targetLanguage: String,
        private val sourceLanguage: String,
        private val application: Application
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LanguageContentNavVM(application, targetLanguage, sourceLanguage) as T
    }

    /**
     * The courses shown and the most recently studied position among them.
     */
    class NavigationData(val courses: List<Course>, val slideRef: CoreStatsSlideRef?)

    private class LoadedCourses(
        val targetDialect: Dialect,
        val sourceDialect: Dialect,
        val courses: List<Course>,
        val ltrCourse: Course?
    )

    private class Progress(val courseCompletions: CourseCompletions, val currentExercise: LearningExercise?)

    /**
     * Emits once the courses are loaded; the activity builds its views then.
     */
    val setupReady = MutableLiveData<Boolean>()
    val taskEvent = SingleLiveEvent<Task<CourseNavigation>>()
    val contentEvents = SingleLiveEvent<LanguageContentEvents>()

    /**
     * Fired whenever courses, progress or downloaded content changed, so every list refreshes.
     */
    val contentChangedEvent = MutableLiveData<kotlin.Unit>()
    val languageSwitched = SingleLiveEvent<kotlin.Unit>()

    /**
     * The unit opened on the learn tab and whether it is a specialty unit.
     */
    val currentUnit = MutableLiveData<Pair<Unit, Boolean>?>()
    val currentChapter = MutableLiveData<Pair<Unit, Chapter>?>()

    /**
     * The top fragment of the learn tab and whether it was reached by going back.
     */
    val currentFragment = MutableLiveData<Pair<Class<out Fragment>?, Boolean>>()

    lateinit var targetDialect: Dialect
        private set
    lateinit var sourceDialect: Dialect
        private set
    lateinit var courseCompletions: CourseCompletions
        private set
    lateinit var navigationData: NavigationData
        private set

    /**
     * The long-term review course of the pair, if there is one.
     */
    var ltrCourse: Course? = null
        private set
    var currentExercise: LearningExercise? = null
        private set

    /**
     * Units keyed by unitId, in unit order.
     */
    val mainCourseUnits = LinkedHashMap<Int, Unit>()
    val specialtyUnits = LinkedHashMap<Int, Unit>()

    var accentColor: Int = Color.BLACK
        private set

    val targetDialectIcon: Drawable
        get() = targetDialect.iconDrawable(getApplication())

    var reloadNeeded = false
    var languageSwitcherOpen = false
    var selectedPage = 0
        private set

    private val disposables = CompositeDisposable()

    init {
        MangoApp.mangoAppComponent.injectLanguageContentNavVM(this)
        // The opened pair is saved first in the user's language profiles, as a pair picked in sign-up is.
        // A pair that already leads the list (just picked, or opened again) is not sent again.
        val leading = LoginManager.user?.languageProfiles?.firstOrNull()
        if (leading == null || leading.targetDialect != targetLanguage || leading.sourceDialect != sourceLanguage
                || leading.state == LanguageProfile.STATE_UNSYNCED_REMOVED)
            LoginManager.user?.addLanguageProfile(targetLanguage, sourceLanguage)
        loadAll { setupReady.value = false }
    }

    private fun loadCourses(): LoadedCourses {
        val dialectWithCourses = database.getDialectDAO().getDialectWithCoursesUnitsAndChapters(targetLanguage)!!
        val sourceDialect = database.getDialectDAO().getDialectByLocale(sourceLanguage)
        // Main courses come first, then the specialty courses.
        val courses = dialectWithCourses.dialect.courses!!
            .filter { it.sourceDialectLocale == sourceLanguage }
            .filterCoursesByAppNumber(Course.APP_NUMBER_CONVERSATIONS)
            .sortedBy { !it.isMain() }
        courses.forEach { it.sourceDialect = sourceDialect }
        val ltrCourse = database.getCourseDAO()
            .getCoursesFiltered(targetLanguage, sourceLanguage, Course.APP_NUMBER_LTR, false)?.firstOrNull()
        return LoadedCourses(dialectWithCourses.dialect, sourceDialect, courses, ltrCourse)
    }

    private fun loadProgress(courses: List<Course>): Progress {
        val completions = CourseCompletions(courses)
        return Progress(completions, findCurrentExercise(courses, completions.lastSlideRef))
    }

    /**
     * The exercise of the last recorded position, or the first exercise of the first course when
     * nothing is recorded.
     */
    private fun findCurrentExercise(courses: List<Course>, slideRef: CoreStatsSlideRef?): LearningExercise? {
        slideRef?.let { ref ->
            courses.firstOrNull { it.courseId == ref.courseId }?.let { course ->
                course.getUnitsForLoggedInUser().firstOrNull { it.number == ref.unitNum }?.let { unit ->
                    return unit.getChapterByNumOrFirst(ref.chapterNum).getLearningExerciseByNumOrFirst(ref.lessonNum)
                }
            }
        }
        return courses.firstOrNull()?.getUnitsForLoggedInUser()?.firstOrNull()?.firstChapter?.learningExercises()?.firstOrNull()
    }

    private fun applyCourses(loaded: LoadedCourses) {
        targetDialect = loaded.targetDialect
        sourceDialect = loaded.sourceDialect
        ltrCourse = loaded.ltrCourse
        accentColor = try {
            Color.parseColor(loaded.targetDialect.color)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
        mainCourseUnits.clear()
        specialtyUnits.clear()
        loaded.courses.forEach { course ->
            val units = if (course.isMain()) mainCourseUnits else specialtyUnits
            course.getUnitsForLoggedInUser().forEach { units[it.unitId] = it }
        }
    }

    private fun applyProgress(courses: List<Course>, progress: Progress) {
        courseCompletions = progress.courseCompletions
        navigationData = NavigationData(courses, progress.courseCompletions.lastSlideRef)
        currentExercise = progress.currentExercise
    }

    /**
     * Loads on the io thread and applies the result on the main thread.
     */
    private fun loadAll(onLoaded: () -> kotlin.Unit) {
        disposables.add(Single.fromCallable {
            val loaded = loadCourses()
            loaded to loadProgress(loaded.courses)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (loaded, progress) ->
                applyCourses(loaded)
                applyProgress(loaded.courses, progress)
                onLoaded()
            }, ::reportLoadError))
    }

    private fun reportLoadError(throwable: Throwable) {
        Log.e("LanguageContentNavVM", throwable.message, throwable)
        Bugsnag.notify(throwable)
    }

    fun refreshCourses() {
        loadAll { contentChangedEvent.value = kotlin.Unit }
    }

    /**
     * Completion and the exercise to resume are read again from the stats.
     */
    fun refreshProgress() {
        if (!this::navigationData.isInitialized) return
        val courses = navigationData.courses
        disposables.add(Single.fromCallable { loadProgress(courses) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ progress ->
                applyProgress(courses, progress)
                contentChangedEvent.value = kotlin.Unit
            }, ::reportLoadError))
    }

    fun refreshExercise() {
        if (!this::navigationData.isInitialized) return
        currentExercise = findCurrentExercise(navigationData.courses, navigationData.slideRef)
        contentChangedEvent.value = kotlin.Unit
    }

    fun refreshReviewStatus() {
        LongTermReviewManager.loadLongTermReview(ltrCourse)
    }

    fun onPageSelected(position: Int) {
        selectedPage = position
    }

    fun findUnitWithState(unitId: Int): Pair<Unit, Boolean>? {
        mainCourseUnits[unitId]?.let { return it to false }
        specialtyUnits[unitId]?.let { return it to true }
        return null
    }

    private fun navigationFor(exercise: LearningExercise) = CourseNavigation().apply {
        chapterIndex = exercise.unit.unitId
        lessonIndex = exercise.unitNumber
        activityIndex = exercise.chapterId
        slideIndex = exercise.chapterNumber
        questionIndex = exercise.lessonNumber
    }

    /**
     * Where the resume button leads: the current exercise, or an empty navigation without one.
     */
    fun currentNavigation(): CourseNavigation =
        currentExercise?.let { navigationFor(it) } ?: CourseNavigation()

    /**
     * Opens the exercise through the activity, which starts slides or reading/listening.
     */
    fun resumeExercise(exercise: LearningExercise) {
        taskEvent.value = Task(1, navigationFor(exercise))
    }

    fun onLessonClicked(exercise: LearningExercise) {
        if (exercise.isAvailable()) {
            resumeExercise(exercise)
        } else {
            onLockedContentClicked()
        }
    }

    /**
     * Locked content leads to the upgrade path that fits the user: a paused subscription, a
     * limited one that can switch language, a child profile, or a parent account.
     */
    fun onLockedContentClicked() {
        val user = LoginManager.user
        val subscription = user?.subscription
        contentEvents.value = when {
            subscription?.platformState == Subscription.PLATFORM_STATE_PAUSED
                    || subscription?.platformState == Subscription.PLATFORM_STATE_ON_HOLD ->
                LanguageContentEvents.SUBSCRIPTION_PAUSED
            subscription?.limited == true -> LanguageContentEvents.LANGUAGE_SWITCHER
            user?.parentId != null -> LanguageContentEvents.CHILD_CONTENT_LIMIT_REACHED
            else -> LanguageContentEvents.PARENT_CONTENT_LIMIT_REACHED
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
