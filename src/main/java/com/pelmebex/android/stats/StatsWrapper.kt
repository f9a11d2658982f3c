/*
 * Wraps the stats library in one app-wide object. It starts a stats session for the logged-in
 * user, downloads user stats, and offers exercise recorders, progress queries and event senders.
 * getStatsSingle chains the two phases: it subscribes to the shared session stream and, when that
 * completes, subscribes to the cached download stream, succeeding when the download finishes. The
 * session stream is held in a volatile field that the library callbacks clear on completion or
 * error. waitForStats blocks on that field, so the download and some queries wait until the
 * session stream has ended, and many calls pass failures to reportError instead of throwing.
 */
package com.pelmebex.android.stats

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.pelmebex.android.Constants
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.filterCoursesByAppNumber
import com.pelmebex.android.longtermreview.model.Card
import com.pelmebex.android.stats.model.CourseNavigation
import com.pelmebex.android.util.toCachedObservable
import com.talmenex.stats.CoreLifecycleCallback
import com.talmenex.stats.android.StatsManager
import com.talmenex.stats.android.model.StatsLessonRef
import com.talmenex.stats.android.model.event.CardInteractionEvent
import com.talmenex.stats.android.model.event.CardRef
import com.talmenex.stats.android.model.event.ConversationsLessonCompletionEvent
import com.talmenex.stats.android.model.event.ConversationsLessonRef
import com.talmenex.stats.android.model.event.ConversationsSlideEvent
import com.talmenex.stats.android.model.event.InteractionType
import com.talmenex.stats.model.CoreStatsLessonRef
import com.talmenex.stats.model.CoreStatsSlideRef
import com.talmenex.stats.model.Lessons
import com.talmenex.stats.model.event.ConversationsLessons
import com.talmenex.stats.model.exercise.CoreConversationsExercise
import com.talmenex.stats.model.exercise.CoreRLExercise
import com.talmenex.stats.model.exercise.CoreReviewExercise
import com.talmenex.stats.network.CoreDownloadCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.concurrent.TimeUnit

object StatsWrapper {

    /**
     * Null when no session stream is held, which lets getStatsObservable build a fresh one;
     * volatile so writes made from the library callbacks are visible to other threads.
     */
    @Volatile
    private var statsObservable: Observable<CoreLifecycleCallback.Event>? = null

    /**
     * Only getStatsDownloadObservable assigns this field, so after the first call the same
     * instance is returned every time.
     */
    @Volatile
    private var statsDownloadObservable: Observable<Unit>? = null

    /**
     * Never fails: onErrorReturn turns a session or download error into a logged Unit success, so
     * callers cannot tell failure from success through this Single.
     */
    fun getStatsSingle(): Single<Unit> = Single.create<Unit> { emitter ->
        subscribeToStats(emitter)
    }.onErrorReturn { logLoginError(it) }

    private fun logLoginError(e: Throwable) {
        Log.e(LoginManager.TAG, e.message, e)
    }

    /**
     * Each call adds another subscriber to the shared session stream. The download is subscribed
     * only from the completion handler, so it starts after the session stream completes, and a
     * session error ends the Single without any download.
     */
    private fun subscribeToStats(emitter: SingleEmitter<Unit>) {
        getStatsObservable().subscribe(
            this::onStatsEvent,
            { onStatsError(emitter, it) },
            { subscribeToDownload(emitter) }
        )
    }

    private fun onStatsEvent(event: CoreLifecycleCallback.Event) {
        // handle event if desired
    }

    private fun onStatsError(emitter: SingleEmitter<Unit>, e: Throwable) {
        emitter.onError(e)
    }

    private fun subscribeToDownload(emitter: SingleEmitter<Unit>) {
        getStatsDownloadObservable()
            .subscribe(
                this::onUnitNext,
                { onDownloadError(emitter, it) },
                { onDownloadComplete(emitter) }
            )
    }

    private fun onDownloadComplete(emitter: SingleEmitter<Unit>) {
        emitter.onSuccess(Unit)
    }

    private fun onDownloadError(emitter: SingleEmitter<Unit>, e: Throwable) {
        emitter.onError(e)
    }

    private fun onUnitNext(unit: Unit) {
        // handle next if desired
    }

    /**
     * Runs when the download source is subscribed: it first blocks until any held session stream
     * ends, then starts the library download and completes or fails the emitter from the library
     * callback.
     */
    private fun startDownload(emitter: ObservableEmitter<Unit>) {
        waitForStats()
        val statsCallback = object : CoreDownloadCallback {
            override fun onComplete() {
                Log.d(LoginManager.TAG, "Stats download successful")
                emitter.onComplete()
            }

            override fun onError(throwable: Throwable) {
                Log.d(LoginManager.TAG, "Stats download Failed")
                emitter.onError(throwable)
            }
        }
        download(statsCallback)
    }

    private fun waitForStats() {
        // Blocks the calling thread until the held session stream terminates, and returns at once
        // when the field is null. If the held stream has no subscriber yet, this subscription
        // connects it through autoConnect and so starts the session.
        statsObservable?.blockingSubscribe()
    }

    private fun download(cb: CoreDownloadCallback) {
        StatsManager.startDownload(cb)
    }

    /**
     * When statsObservable is already set, it is returned as is. The field holds the
     * publish().autoConnect() view, which connects on its first subscriber, so every caller shares
     * one session. The field is cleared on completion or error, so the next call builds a new session.
     */
    fun getStatsObservable(): Observable<CoreLifecycleCallback.Event> {
        var loginObservable = statsObservable
        if (loginObservable == null) {
            loginObservable = Observable.create<CoreLifecycleCallback.Event> { emitter ->
                connectStats(emitter)
            }
                .publish()
                .autoConnect()
            statsObservable = loginObservable
        }
        return loginObservable!!
    }

    private fun connectStats(emitter: ObservableEmitter<CoreLifecycleCallback.Event>) {
        // When isEnabled reports true no session is started: the field is cleared and the stream
        // completes at once, which in getStatsSingle leads straight to the download.
        if (StatsManager.isEnabled()) {
            statsObservable = null
            emitter.onComplete()
            return
        }

        val callback = object : CoreLifecycleCallback {
            @SuppressLint("LogConditional")
            override fun onEvent(event: CoreLifecycleCallback.Event) {
                Log.d("ML:StatsWrapper", "onNext(...), event name: '${event.name}'")
                emitter.onNext(event)
            }

            @SuppressLint("SyntheticAccessor")
            override fun onComplete() {
                Log.d("ML:StatsWrapper", "onComplete()")
                // Clearing before emitting completion means any reaction to completion finds no
                // held stream, so waitForStats returns at once and the next getStatsObservable
                // builds a new session.
                statsObservable = null
                emitter.onComplete()
            }

            @SuppressLint("SyntheticAccessor")
            override fun onError(throwable: Throwable) {
                Log.e("ML:StatsWrapper", throwable.message, throwable)
                statsObservable = null
                emitter.onError(throwable)
            }
        }
        try {
            // A missing user or token throws NullPointerException from the !! operators; the catch
            // below clears the field and turns it into a stream error.
            val apiToken = LoginManager.user!!.apiToken!!
            StatsManager.startSession(
                LoginManager.user!!.uuid,
                apiToken,
                callback
            )
        } catch (e: Exception) {
            statsObservable = null
            emitter.onError(e)
        }
    }

    fun initialize(context: Context) {
        try {
            // Any code other than 0 or 1, for example 5, falls through to PRODUCTION.
            val env = when (Constants.environment) {
                0 -> StatsManager.Environment.QA
                1 -> StatsManager.Environment.STAGING
                else -> StatsManager.Environment.PRODUCTION
            }
            // Bugsnag::notify is handed to the library as its error reporter; a failure during
            // setup is reported rather than thrown, so the caller continues.
            StatsManager.initialize(context, env, Bugsnag::notify)
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    fun getStatsDownloadObservable(): Observable<Unit> {
        var observable = statsDownloadObservable

        if (observable == null) {
            // Wraps startDownload with toCachedObservable and stores the result, so later calls
            // and getStatsSingle share this one instance.
            statsDownloadObservable = Observable.create<Unit> { emitter ->
                startDownload(emitter)
            }.toCachedObservable(5, TimeUnit.SECONDS)

            observable = statsDownloadObservable!!
        }
        return observable
    }

    fun getCompletedLessons(courseId: String): Set<CoreStatsLessonRef> {
        // Blocks until the held session stream ends before reading completed lessons.
        waitForStats()
        return StatsManager.getUserStats().getCompletedLessons(courseId)
    }

    fun flushStats() {
        try {
            StatsManager.getUserStats().awaitIdle()
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    fun closeReviewExercise(reviewExercise: CoreReviewExercise?) {
        try {
            // A null exercise throws NullPointerException from !!, which is caught and reported
            // like any library failure.
            reviewExercise!!.onAnswerShown()
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    fun getReviewExercise(): CoreReviewExercise? {
        return try {
            // Returns null when the library fails; the review calls that take this exercise accept
            // that null and report the resulting error.
            StatsManager.createReviewExercise()
        } catch (t: Throwable) {
            reportError(t)
            null
        }
    }

    fun getRLExercise(learningExercise: LearningExercise): CoreRLExercise {
        val lessonRef = Lessons.createLessonRef(
            learningExercise.courseId,
            learningExercise.unitNumber,
            learningExercise.chapterNumber,
            learningExercise.lessonNumber
        )
        // Failures are not caught here: a lesson ref that is not a StatsLessonRef throws
        // ClassCastException to the caller.
        return StatsManager.createRLExercise(lessonRef as StatsLessonRef)
    }

    fun getConversationsExercise(): CoreConversationsExercise {
        return StatsManager.createConversationsExercise()
    }

    fun resetStats() {
        try {
            // endSession runs first, so if it throws the field keeps the old stream. On success,
            // clearing the field lets the next getStatsObservable start a new session.
            StatsManager.endSession()
            statsObservable = null
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    fun completeRLExercise(rlExercise: CoreRLExercise?) {
        try {
            // Null or failing exercises are reported, not thrown.
            rlExercise!!.stop()
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    fun completeReviewExercise(reviewExercise: CoreReviewExercise?) {
        try {
            // Calls onCardStarted on the exercise; a null exercise or a library failure is
            // reported, not thrown.
            reviewExercise!!.onCardStarted()
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    fun getCourseNavigation(course: Course): CourseNavigation {
        waitForStats()
        // Returned with its default values when no position is stored for the course.
        val courseNav = CourseNavigation()

        StatsManager.getUserStats().getPosition(course.courseId)?.let { lastSlideRef ->
            populateNavigation(course, courseNav, lastSlideRef)
        }

        return courseNav
    }

    private fun populateNavigation(
        course: Course,
        courseNav: CourseNavigation,
        slideRef: CoreStatsSlideRef
    ) {
        val unit = course.getUnitByNumOrFirst(slideRef.unitNum)
        val chapter = unit.getChapterByNumOrFirst(slideRef.chapterNum)
        // a lesson number of -1 points at the chapter review
        val exercise = when (slideRef.lessonNum) {
            -1 -> chapter.getReview()
            else -> chapter.getLearningExerciseByNumOrFirst(slideRef.lessonNum)
        }
        courseNav.apply {
            // For a position with unitNum 2 and lessonNum -1, lessonIndex becomes 2 and
            // questionIndex takes the lesson number of the chapter review.
            chapterIndex = unit.unitId
            lessonIndex = slideRef.unitNum

            activityIndex = chapter.chapterId
            slideIndex = chapter.number
            questionIndex = exercise.lessonNumber
            // The timestamp comes from a second query, separate from the position lookup in
            // getCourseNavigation.
            timestamp = StatsManager.getUserStats().getPositionTimestamp(course.courseId)
        }
    }

    fun getCurrentSlideNum(learningExercise: LearningExercise): Int {
        // Does not call waitForStats, so it reads whatever position the library holds at call
        // time.
        val lastLesson = StatsManager.getUserStats().getPosition(learningExercise.courseId)
        val lessonIsCurrent = lastLesson?.let { stats ->
            stats.courseId == learningExercise.courseId &&
                stats.unitNum == learningExercise.unitNumber &&
                stats.chapterNum == learningExercise.chapterNumber &&
                stats.lessonNum == learningExercise.lessonNumber
        } ?: false

        // Take a stored position at unit 2, chapter 3, lesson 1, slide 7, and an exercise at unit
        // 2, chapter 3, lesson 1 of the same course: this returns 7. With lesson 2 it returns -1,
        // as it also does when no position is stored.
        return if (lessonIsCurrent) {
            lastLesson!!.slideNum
        } else {
            -1
        }
    }

    /**
     * Catches Exception only, and returns null both when no position exists and when the lookup
     * fails.
     */
    fun getLastSlideRef(courseId: String): CoreStatsSlideRef? = try {
        StatsManager.getUserStats().getPosition(courseId)
    } catch (e: Exception) {
        null
    }

    fun sendCardInteraction(
        reviewExercise: CoreReviewExercise?,
        card: Card,
        answer: Int
    ) {
        try {
            val commonParams = CardInteractionEvent().apply {
                setCourseId(card.courseId)
                setCardId(card.id)
                setInitialRevision(card.revision)
                // True only when the count is exactly 1; a count of 0 or 2 gives false.
                setFirstInteraction(card.interactionCount == 1)
                // Any answer code outside 0 to 2, for example -1, is sent as
                // INTERACTION_TYPE_UNSPECIFIED.
                setInteraction(
                    when (answer) {
                        0 ->
                            InteractionType.MEMORIZED
                        1 ->
                            InteractionType.CORRECT
                        2 ->
                            InteractionType.INCORRECT
                        else ->
                            InteractionType.INTERACTION_TYPE_UNSPECIFIED
                    }
                )
            }

            // A null exercise throws here after the event is built; the throw is caught and
            // reported, so the interaction is dropped.
            reviewExercise!!.recordInteraction(commonParams)
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    fun sendConversationsSlide(
        conversationsExercise: CoreConversationsExercise?,
        learningExercise: LearningExercise,
        slideNum: Int
    ) {
        try {
            val slideLessonRef = ConversationsLessonRef().apply {
                setChapterNum(learningExercise.chapterNumber)
                setUnitNum(learningExercise.unitNumber)
                setLessonNum(learningExercise.lessonNumber)
            }

            val slideEvent = ConversationsSlideEvent().apply {
                setCourseId(learningExercise.courseId)
                setLesson(slideLessonRef)
                setSlideNum(slideNum)

                if (learningExercise is Lesson) {
                    // slideNum is used as a list index, so an out-of-range value throws and the
                    // slide is not recorded. A card ref is attached only for Lesson slides whose
                    // line carries one.
                    learningExercise.slides[slideNum].line?.cardRef?.let { slideEventCardRef ->
                        setCard(CardRef().apply {
                            setCardId(slideEventCardRef.cardId)
                            setSequenceId(slideEventCardRef.sequenceId)
                        })
                    }
                }
            }
            conversationsExercise!!.recordSlide(slideEvent)
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    fun sendLessonCompletion(
        conversationsExercise: CoreConversationsExercise?,
        learningExercise: LearningExercise
    ) {
        // No try block here: a null exercise, or a Lesson with no slides, throws to the caller
        // instead of being reported.
        conversationsExercise!!.recordLessonCompletion(ConversationsLessonCompletionEvent().apply {
            setCourseId(learningExercise.courseId)
            if (learningExercise is Lesson) {
                // Sequence ids come from the last slide only.
                learningExercise.slides.last().sequenceIds?.let { sequenceIds ->
                    setSequenceIds(sequenceIds.toList())
                }
            }
            setLesson(
                ConversationsLessons.createConversationsLessonRef(
                    learningExercise.unitNumber,
                    learningExercise.chapterNumber,
                    learningExercise.lessonNumber
                )
            )
        })
    }

    private fun getTotalStudyTime(courseId: String): Long =
        StatsManager.getUserStats().getStudyTime(courseId)

    /**
     * Goes through getCompletedLessons, so each call blocks until the session stream ends.
     */
    private fun countCompletedLessons(courseId: String) = getCompletedLessons(courseId).size

    data class AggregateCourseStatsData(
        val totalStudyTime: Long,
        val completedLessons: Int
    )

    fun aggregateCourseStats(courses: List<Course>): AggregateCourseStatsData {
        var totalStudyTime = 0L
        /**
         * Study time is summed over every course passed in; for example, 100 and 250 give 350.
         */
        courses.forEach {
            totalStudyTime += getTotalStudyTime(it.courseId)
        }

        var completedLessons = 0
        /**
         * Completed lessons are counted only over the filtered courses, so the two totals can
         * cover different course sets.
         */
        courses.filterCoursesByAppNumber().forEach {
            completedLessons += countCompletedLessons(it.courseId)
        }

        return AggregateCourseStatsData(totalStudyTime, completedLessons)
    }

    /**
     * Builds the same four-part lesson ref as getRLExercise, but without the cast and without
     * waiting for the session stream.
     */
    fun isLessonCompleted(learningExercise: LearningExercise): Boolean =
        StatsManager.getUserStats().isLessonCompleted(
            Lessons.createLessonRef(
                learningExercise.courseId,
                learningExercise.unitNumber,
                learningExercise.chapterNumber,
                learningExercise.lessonNumber
            )
        )

    private fun reportError(t: Throwable) {
        Log.e("ML:StatsWrapper", t.message, t)

        // IllegalStateExceptions are only logged, not reported to Bugsnag
        if (t !is IllegalStateException) Bugsnag.notify(t) { event ->
            event.markAsError()
            // Returning true from the callback lets Bugsnag send the event, now with ERROR
            // severity.
            return@notify true
        }
    }

    private fun Event.markAsError() {
        severity = Severity.ERROR
    }
}
