/*
 * Lists a chapter's learning exercises in a RecyclerView, binding each row to a new LessonVM and
 * colouring it by completion. A click on a row either opens the lesson through
 * LanguageContentNavVM if it is downloaded, or asks ContentDownloadManager to download it and acts
 * on the returned code. Download progress comes from a shared observable keyed by lesson id and is
 * written into the row's progress bar through a per-holder subscription. The recyclerView captured
 * on attach supplies the context for every status check and launch, so it must be attached before
 * any bind.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.BR
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.commons.Task
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.LessonVM
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.databinding.ItemLessonNewBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.stats.StatsWrapper
import com.pelmebex.android.ui.util.AnimationUtil
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * If the given array is empty, the exercises are loaded from the chapter instead, so an empty
 * array means "use the chapter's own list".
 */
class LessonAdapter(
        val languageContentNavVM: LanguageContentNavVM,
        private val chapter: Chapter,
        private var learningExercises: Array<LearningExercise>): RecyclerView.Adapter<LessonAdapter.LessonViewHolder>() {

    @Inject
    lateinit var contentDownloadManager: ContentDownloadManager
    @Inject
    lateinit var connectionUtil: ConnectionUtil

    /**
     * Construction throws if the chapter has no unit or the unit has no course.
     */
    private val course: Course = chapter.unit!!.course!!

    /**
     * Set in onAttachedToRecyclerView; reading it before then throws because it is lateinit.
     */
    lateinit var recyclerView: RecyclerView

    init {
        // The IDs come from LearningExercise.lessonNumber in getItemId, which is unique within a
        // chapter.
        setHasStableIds(true)
        MangoApp.mangoAppComponent.injectLessonAdapter(this)
        if (learningExercises.isEmpty()) {
            learningExercises = chapter.learningExercises()
        }
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        val lesson = learningExercises[position]

        // Lessons whose status is 2 (downloading) get the progress subscription attached each time
        // they are bound.
        if (lesson.getStatus(recyclerView.context) == 2) {
            downloadLesson(holder, lesson)
        }

        // This runs after downloadLesson, so on a holder's first bind the notify in downloadLesson
        // has no view model to reach.
        holder.binding.lessonVM = LessonVM(lesson)
        if (lesson.isCompleted) {
            holder.binding.title.setTextColor(Color.WHITE)
        } else {
            holder.binding.title.setTextColor(Color.BLACK)
            holder.binding.icon.setColorFilter(Color.BLACK)
        }
        holder.binding.root.setOnClickListener {
            // A downloaded lesson opens without a connection; download() checks the connection
            // for one that is not downloaded.
            if (lesson.isDownloaded(recyclerView.context)) {
                languageContentNavVM.onLessonClicked(lesson)
            } else {
                // Only codes 0, 1 and 3 are handled; any other result, such as 2, does nothing on
                // this click.
                when (contentDownloadManager.download(lesson)) {
                    0 -> {
                        downloadLesson(holder, lesson)
                    }

                    1 -> {
                        languageContentNavVM.taskEvent.value = Task(2)
                    }

                    3 -> {
                        when {
                            // Resumable lessons reopen from the course's saved navigation state;
                            // the others are launched from the exercise's own type, chapter and
                            // number.
                            lesson.isResumable -> startSlidesOrRl()
                            else -> startLessonFlow(lesson)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemLessonNewBinding>(
                inflater, R.layout.item_lesson_new, parent, false)
        val vh = LessonViewHolder(binding)
        // Keeping holders out of the recycled pool means a holder's download subscription never
        // writes progress into a row showing a different lesson.
        vh.setIsRecyclable(false)
        return vh
    }

    fun refreshBoundLessons() {
        // Only attached children are visited. Holders without a view model are skipped.
        val viewHolders = Array(recyclerView.childCount) { recyclerView.getChildViewHolder(recyclerView.getChildAt(it)) }
        for (vh in viewHolders) {
            if (vh is LessonViewHolder) {
                (vh.binding.lessonVM ?: continue).refreshBindings()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * postValue hands the event to the main thread, so this works whichever thread the manager
     * invokes the listener on.
     */
    private val downloadErrorListener: () -> Unit = {
        languageContentNavVM.contentEvents.postValue(LanguageContentNavVM.LanguageContentEvents.DOWNLOAD_ERROR)
        // Unregister so that the error is only reported once
        contentDownloadManager.setErrorListener(null)
    }

    fun downloadAllLessons() {
        // Registered before queueing, so a failure anywhere in the batch is reported, once,
        // through the listener above.
        contentDownloadManager.setErrorListener(downloadErrorListener)
        learningExercises.forEach { contentDownloadManager.download(it, true) }

        // Rebinding every row lets lessons now in status 2 attach their progress subscriptions in
        // onBindViewHolder.
        notifyDataSetChanged()
    }

    private fun startSlidesOrRl() {
        val courseNavigation = StatsWrapper.getCourseNavigation(course)
        val lastActivityType = LearningExercise.activityTypeOf(courseNavigation.questionIndex)
        // Any activity type from the listening constant through the reading constant, inclusive,
        // resumes RLActivity at the saved activityIndex; every other type resumes the slides from
        // the saved navigation.
        val launchReadingListening = LearningExercise.TYPE_LISTENING_ACTIVITY <= lastActivityType && lastActivityType <= LearningExercise.TYPE_READING_ACTIVITY

        if (launchReadingListening) {
            RLActivity.launch(recyclerView.context, lastActivityType, courseNavigation.activityIndex, AnimationUtil.TO_UP)
        } else {
            SlidesActivity.launchWithDefaults(recyclerView.context, courseNavigation, AnimationUtil.TO_UP)
        }
    }

    override fun getItemCount(): Int {
        return learningExercises.size
    }

    /**
     * Stable ids set in init rely on this value being unique per row.
     */
    override fun getItemId(position: Int): Long {
        return learningExercises[position].lessonNumber.toLong()
    }

    private fun startLessonFlow(le: LearningExercise) {
        when (le.exerciseType) {
            LearningExercise.TYPE_LISTENING_ACTIVITY, LearningExercise.TYPE_READING_ACTIVITY -> {
                RLActivity.launch(recyclerView.context, le.exerciseType, le.chapterId, AnimationUtil.TO_UP)
            }
            else -> {
                SlidesActivity.launch(
                        recyclerView.context,
                        le.chapterId,
                        le.lessonNumber,
                        le.exerciseType, AnimationUtil.TO_UP)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun downloadLesson(holder: LessonViewHolder, lesson: LearningExercise) {
        holder.binding.lessonVM?.notifyPropertyChanged(BR.progressBackground)

        // The lookup is by the download id and may return null, in which case no progress is
        // shown.
        val downloadObservable = ContentDownloadManager.getDownloadObservable(lesson.id())

        // Disposing the previous subscription keeps repeated binds of the same holder from
        // stacking several subscribers on one progress bar.
        holder.downloadDisposable?.dispose()
        // Emitted values are scaled by 100 and truncated, so 0.425 shows as 42; an error resets
        // the bar to 0, and completion resets it and refreshes the row's bindings.
        holder.downloadDisposable = downloadObservable?.subscribe(
                { holder.binding.progress.progress = (it * 100).toInt() },
                { holder.binding.progress.progress = 0 },
                {
                    holder.binding.progress.progress = 0
                    holder.binding.lessonVM?.refreshBindings()
                }
        )

        // Connecting only after subscribing means this subscriber is in place before the
        // observable starts emitting.
        ContentDownloadManager.getDownloadObservable(lesson.id())?.connect()
    }

    class LessonViewHolder(val binding: ItemLessonNewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Owned by the holder and replaced on each downloadLesson call for it.
         */
        var downloadDisposable: Disposable? = null
    }
}
