/*
 * Builds one chapter's vertical list as a fixed sequence of rows: header, optional pre-quiz, a
 * grid of lesson exercises, a recap row with the last exercise, optional post-quiz and footer. The
 * sequence is decided once in init, and each row fills itself in its holder's constructor rather
 * than on bind. Holders register back into the adapter so that three LiveData events, observed
 * only while it is attached to a RecyclerView, can reach them. Cached exercise statuses and
 * on-disk checks drive the download, delete and locked controls, while quiz download progress
 * arrives through Rx subscriptions.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units

import android.annotation.SuppressLint
import android.app.Application
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bugsnag.android.Bugsnag
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pelmebex.android.BR
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.commons.Task
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.learning.assessment.AssessmentActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.BaseLessonVM
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.ChapterQuizVM
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.databinding.ItemLtChapterQuizBinding
import com.pelmebex.android.databinding.ItemLtLessonHeaderBinding
import com.pelmebex.android.databinding.ItemLtLessonListBinding
import com.pelmebex.android.databinding.ItemLtRecapBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.stats.model.ChapterQuiz
import com.pelmebex.android.util.MangoUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/**
 * Takes the two view models whose events it observes, plus the unit and chapter it shows.
 * unit.course must be non-null, because init and several rows dereference it with !!.
 */
class LessonListAdapter (val languageContentNavVM: LanguageContentNavVM,
                         val  learnTabFragmentVM: LearnTabFragmentVM, val unit: Unit, val chapter: Chapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type for each adapter position, filled once in init: 0 header, 1 pre-quiz, 2 lessons, 3
     * recap, 4 post-quiz, 5 footer. With an assessment this is [0, 1, 2, 3, 4, 5], six rows;
     * without one it is [0, 2, 3, 5], four rows.
     */
    private val viewTypes = ArrayList<Int>()
    /**
     * Set by LessonsViewHolder's own init, so it stays null until the RecyclerView creates that
     * row; every use checks for null or uses a safe call.
     */
    private var lessonsViewHolder: LessonsViewHolder? = null
    /**
     * Set by RecapViewHolder's init in the same way and read by the refresh, delete and download
     * paths.
     */
    private var recapViewHolder: RecapViewHolder? = null
    /**
     * Null when the course and user have no assessment; the quiz rows' click handling and the
     * recap divider both depend on it.
     */
    private var chapterQuiz: ChapterQuiz? = null
    /**
     * Both locales are copied from the unit's course in init.
     */
    val sourceDialectLocale: String
    val targetDialectLocale: String
    /**
     * kotlin.Unit is spelled out because the imported room Unit class shadows the name. The three
     * observers are built once in init, so the same instances can be added on attach and removed
     * on detach.
     */
    private val languageEventObserver: Observer<kotlin.Unit>
    private val lessonStateObserver: Observer<kotlin.Unit>
    private val refreshObserver: Observer<kotlin.Unit>

    // Injected through the app component in init.
    @Inject lateinit var contentDownloadManager: ContentDownloadManager
    /**
     * Checked before opening locked content and before download-all. Like contentDownloadManager,
     * it is usable only after the injection call at the start of init.
     */
    @Inject lateinit var connectionUtil: ConnectionUtil
    /**
     * The last exercise, the review, goes to the recap row and the rest go to the lessons row, so
     * the recap row needs at least one exercise.
     */
    private val learningExercises: Array<LearningExercise> = chapter.learningExercises()

    /**
     * Cached status of each exercise, index-aligned with learningExercises. It is computed only in
     * init and in onRefreshRequested, so content and update events leave it as it was until the
     * next refresh event.
     */
    private var exerciseStatuses: IntArray

    /**
     * Only the download-all action registers this with the download manager. It posts
     * DOWNLOAD_ERROR and then unregisters itself, so one registration reports at most one error.
     */
    private val downloadErrorListener: () -> kotlin.Unit = {
        languageContentNavVM.contentEvents.postValue(
            LanguageContentNavVM.LanguageContentEvents.DOWNLOAD_ERROR)
        contentDownloadManager.setErrorListener(null)
    }

    /**
     * Every quiz holder appends itself here when it is created. refreshQuizzes and
     * onRefreshRequested walk this list so that an event reaches the pre-quiz and post-quiz rows
     * alike.
     */
    private val quizViewHolders = mutableListOf<QuizViewHolder>()

    /**
     * Property initializers and this block run in declaration order, so learningExercises,
     * downloadErrorListener and quizViewHolders already exist when this runs.
     */
    init {
        // Injection comes first so that contentDownloadManager and connectionUtil are set before
        // any row or listener can use them.
        MangoApp.mangoAppComponent.injectLessonListAdapter(this)
        // The header always comes first.
        viewTypes.add(0) // Lesson header
        // Throws if the unit has no course.
        val course = unit.course!!
        sourceDialectLocale = course.sourceDialectLocale
        targetDialectLocale = course.targetDialectLocale

        // Add quizzes, which may or may not appear, using null as a flag
        if(course.courseAndUserHasAssessment()){
            // One quiz object is shared by both quiz rows. Its presence makes the recap row show
            // its divider and lets quiz holders attach a view model and click handler.
            chapterQuiz = ChapterQuiz(chapter, unit, course)
            viewTypes.add(1) // Pre-quiz
        }

        // Then add lessons, recap, the post-quiz if there is one, and the footer
        viewTypes.add(2) // Lessons
        viewTypes.add(3) // Recap
        // The post-quiz row is added under the same check as the pre-quiz row.
        if(course.courseAndUserHasAssessment()){
            viewTypes.add(4) // Post-quiz
        }
        viewTypes.add(5) // Footer


        // Specify how to handle updates from the view models.
        languageEventObserver = Observer<kotlin.Unit> { onLessonStateChanged() }
        // The update event (a quiz click that started a download) only resubscribes the quiz rows
        // to download progress. It does not recompute exerciseStatuses.
        lessonStateObserver = Observer<kotlin.Unit> { refreshQuizzes() }
        // The refresh event (downloads finished) reloads statuses and refreshes every row.
        refreshObserver = Observer<kotlin.Unit> { onRefreshRequested()  }
        // Each exercise's status is read through the application context. This needs
        // learningExercises to be initialised already, and the declaration order above ensures
        // that.
        exerciseStatuses = IntArray(learningExercises.size) { index ->
            learningExercises[index].getStatus(languageContentNavVM.getApplication<Application>()) }

    }
    /**
     * Handles refreshEvent. Statuses are recomputed first because updateLessonState reads
     * exerciseStatuses. Then the nested lesson and recap adapters rebind, and each quiz row's view
     * model refreshes its bindings. Rows that have not been created yet are skipped.
     */
    private fun onRefreshRequested() {
        exerciseStatuses = IntArray(learningExercises.size) { index ->
            learningExercises[index].getStatus(languageContentNavVM.getApplication<Application>()) }
        if(lessonsViewHolder != null){
            lessonsViewHolder!!.updateLessonState()
        }
        if(lessonsViewHolder != null){
            lessonsViewHolder!!.refreshLessonAdapter()
        }
        if(recapViewHolder != null){
            recapViewHolder!!.refreshLessons()
        }
        for (quizViewHolder in quizViewHolders) {
            quizViewHolder.resetQuizVm()
        }
    }


    /**
     * Handles contentChangedEvent. It checks each exercise on disk with isDownloaded, not the
     * cached statuses, and switches the lessons row between its download-all and downloaded
     * layouts. Nothing happens if that row does not exist yet.
     */
    private fun onLessonStateChanged() {

        if (!areAllExercisesDownloaded()   ) {
            lessonsViewHolder?.updateDownloadAllButton()
        } else {
            lessonsViewHolder?.showDownloadedState()
        }
    }

    /**
     * Handles updateEvent, which a quiz click posts after a download starts, by subscribing every
     * quiz row to the quiz's download progress. With no quiz rows the loop body never runs, so the
     * !! is not reached.
     */
    private fun refreshQuizzes() {
        for(quizViewHolder in quizViewHolders) {
            quizViewHolder.observeDownloadProgress(chapterQuiz!!)
        }
    }

    /**
     * Stops at the first exercise that is not on disk. An empty array counts as all downloaded.
     */
    private fun areAllExercisesDownloaded(): Boolean {
        for (exercise in learningExercises)
            if (!exercise.isDownloaded(languageContentNavVM.getApplication<Application>()))
                return false
        return true
    }

    /**
     * The position maps straight into viewTypes. For example, position 1 is type 1 with an
     * assessment and type 2 without one.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypes[position]
    }

    override fun getItemCount(): Int {
        return viewTypes.size
    }

    /**
     * Each type gets its own binding layout. The two quiz types share item_lt_chapter_quiz and
     * differ only in the preQuiz flag. Holder constructors do all the binding work, so creating a
     * row is what fills it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        when {
            viewType == 0 -> {
                // Create a LessonHeaderViewHolder.
                val binding: ItemLtLessonHeaderBinding =
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_lt_lesson_header,
                        parent, false
                    )
                viewHolder =
                    LessonHeaderViewHolder(
                        binding
                    )
            }
            viewType == 1 -> {
                // Create a PreQuizViewHolder.
                val binding: ItemLtChapterQuizBinding =
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_lt_chapter_quiz,
                        parent, false
                    )
                // true marks the pre-quiz, which sets the pre-quiz texts and shows the divider.
                viewHolder =
                    QuizViewHolder(
                        binding, true
                    )
            }
            viewType == 2 -> {
                // Create a LessonsViewHolder.
                val binding: ItemLtLessonListBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.item_lt_lesson_list, parent, false
                    )
                viewHolder =
                    LessonsViewHolder(
                        binding
                    )
            }
            viewType == 3 -> {
                // Create a RecapViewHolder.
                val binding: ItemLtRecapBinding =
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_lt_recap,
                        parent, false
                    )
                viewHolder =
                    RecapViewHolder(
                        binding
                    )
            }
            viewType == 4 -> {
                // Create a PostQuizViewHolder.
                val binding: ItemLtChapterQuizBinding =
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_lt_chapter_quiz,
                        parent, false
                    )
                // preQuiz defaults to false here, which gives the post-quiz texts and a hidden
                // divider.
                viewHolder =
                    QuizViewHolder(
                        binding
                    )
            }
            else -> {
                // Create a FooterViewHolder. This doesn't use data binding.
                val view =
                    layoutInflater.inflate(R.layout.item_lt_footer, parent, false)
                // Type 5, and any value not listed above, gets a plain holder with no behaviour.
                viewHolder =
                    object : RecyclerView.ViewHolder(view) {}
            }
        }
        return viewHolder
    }

    /**
     * Left empty because each row is filled when its holder is constructed and is updated later
     * through the observers, not through binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * observeForever ignores lifecycle, so registration is tied to attach and must be matched by
     * the removals in onDetachedFromRecyclerView. The same observer instances are used for both.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Register observers when adapter is attached to RecyclerView.
        learnTabFragmentVM.refreshEvent.observeForever(refreshObserver)
        learnTabFragmentVM.updateEvent.observeForever(lessonStateObserver)
        languageContentNavVM.contentChangedEvent.observeForever(languageEventObserver)
    }

    /**
     * Removes exactly the instances added on attach. Without this, the view models would keep
     * calling into this adapter and its holders after detachment.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Remove observers when adapter is detached from RecyclerView.
        learnTabFragmentVM.refreshEvent.removeObserver(refreshObserver)
        learnTabFragmentVM.updateEvent.removeObserver(lessonStateObserver)
        languageContentNavVM.contentChangedEvent.removeObserver(languageEventObserver)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // Item ViewHolders

    /** Displays number, name, and completion information for a chapter. */
    inner class LessonHeaderViewHolder internal constructor(private val binding: ItemLtLessonHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the header once from the chapter and the view model's course completions. None of
         * the adapter's events refresh it afterwards.
         */
        init {
            val context = binding.root.context
            binding.chapter.text = context.getString(R.string.chapter_num, chapter.number)
            binding.chapterName.text = chapter.sourceName
            binding.completionView.updateCompletion(languageContentNavVM.courseCompletions, unit.course!!.courseId,
                    unit.number, chapter.number, false)
        }
    }

    /**
     * Shows only the last exercise, the review, in a horizontal list.
     */
    @SuppressLint("SyntheticAccessor")
    inner class RecapViewHolder internal constructor(private val recapBinding: ItemLtRecapBinding) :
        RecyclerView.ViewHolder(recapBinding.root) {
        init {
            // Publishing this holder lets onRefreshRequested, refreshAfterDelete and
            // downloadAllLessons reach the recap row.
            recapViewHolder = this
            // Configure RecyclerView for the recap lesson
            recapBinding.recapList.layoutManager =
                LinearLayoutManager(recapBinding.root.context,
                    LinearLayoutManager.HORIZONTAL, false)
            // The nested adapter gets a one-element array holding only the last exercise.
            // learningExercises.last() throws if the chapter has none.
            recapBinding.recapList.adapter =
                LessonAdapter(
                    languageContentNavVM, chapter, arrayOf(learningExercises.last())
                )
            // The divider is visible only when a chapter quiz exists.
            if(chapterQuiz == null)
                recapBinding.horizontalDivider.visibility = View.INVISIBLE
            else {
                recapBinding.horizontalDivider.visibility = View.VISIBLE
            }
        }
        /**
         * Called by downloadAllLessons after the recap exercise's download is requested. It
         * rebinds every item of the nested adapter.
         */
        fun notifyLessonsChanged() {
            val adapter = recapBinding.recapList.adapter as LessonAdapter
            adapter.notifyDataSetChanged()

        }
        /**
         * Called on refresh and after deletion. The cast assumes the adapter set in init.
         */
        fun refreshLessons() {
            val adapter = recapBinding.recapList.adapter as LessonAdapter
            adapter.refreshBoundLessons()
        }
    }

    inner class QuizViewHolder internal constructor(private val quizBinding: ItemLtChapterQuizBinding,
                                                         preQuiz: Boolean = false) :
        RecyclerView.ViewHolder(quizBinding.root) {
        /**
         * Holds the current progress subscription, so that a repeated observeDownloadProgress call
         * can dispose of the old one first.
         */
        private var progressDisposable: Disposable? = null
        init {
            // Registering here is what lets updateEvent and refreshEvent reach this row.
            quizViewHolders.add(this)
            val context = quizBinding.root.context
            if(preQuiz) {
                quizBinding.description.text =
                    context.getString(R.string.chapter_pre_quiz)
                quizBinding.description.contentDescription =
                    context.getString(R.string.pre_quiz)
                quizBinding.horizontalDivider.visibility = View.VISIBLE
            }
            else {
                quizBinding.description.text = context.getString(R.string.chapter_post_quiz)
                quizBinding.description.contentDescription =
                    context.getString(R.string.post_quiz)
                quizBinding.horizontalDivider.visibility = View.INVISIBLE
            }

            // Set click handlers
            val quiz:ChapterQuiz? = chapterQuiz
            // Without a chapter quiz, the row keeps its texts but gets no view model and no click
            // handler.
            if (quiz != null) {
                quizBinding.lessonNew.lessonVM = ChapterQuizVM(quiz)
                quizBinding.root.setOnClickListener{
                    onQuizClick(quiz, this@LessonListAdapter, this, preQuiz)
                }
                // Display progress if quiz is downloading.
                if (ContentDownloadManager.isDownloading(quiz.id())) {
                    // Resumes the progress display for a download that is already running when
                    // this row is created.
                    observeDownloadProgress(quiz)
                }
            }
        }

        /**
         * A locked quiz goes to the locked-content flow when online and shows a short connection
         * toast when offline. Otherwise the integer result from the download manager picks the
         * next step: 0 posts updateEvent, 1 raises Task(2) on the content view model, and 3 opens
         * the assessment with the quiz's JSON file path, typed pre or post by preQuiz. Any other
         * result does nothing.
         */
        private fun onQuizClick(chapQuiz: ChapterQuiz, adapter: LessonListAdapter, holder: QuizViewHolder, preQuiz: Boolean) {
            val locked = chapQuiz.requiresLogin()
            if(locked) {
                if(adapter.connectionUtil.isConnected()) {
                    adapter.languageContentNavVM.onLockedContentClicked()
                }
                else {
                    val toast = Toast.makeText(
                        holder.getBinding().root.context,
                        holder.getBinding().root.context.getText(R.string.you_must_be_connected), Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
            else {

                val downloadResult =
                    adapter.contentDownloadManager.download(chapQuiz)
                // LiveData observers run synchronously on setValue, so for result 0 refreshQuizzes
                // has already subscribed every quiz row by the time the assignment returns. The
                // click handler runs on the main thread, as setValue requires.
                when(downloadResult) {
                    // Triggers refreshQuizzes through lessonStateObserver.
                    0 -> adapter.learnTabFragmentVM.updateEvent.value = kotlin.Unit
                    1 -> adapter.languageContentNavVM.taskEvent.value = Task(2)
                    3 -> AssessmentActivity.start(
                        holder.getBinding().root.context, chapQuiz.getJSONFile().path, if(preQuiz) AssessmentActivity.Companion.AssessmentType.CHAPTER_PRE_QUIZ
                        else AssessmentActivity.Companion.AssessmentType.CHAPTER_POST_QUIZ,
                        adapter.chapter.chapterId)
                }
            }
        }

        fun getBinding(): ItemLtChapterQuizBinding {
            return quizBinding
        }

        /**
         * Asks the row's lesson view model, if there is one, to re-read its bound values. It is
         * used on the refresh event.
         */
        fun resetQuizVm(){
            val quizViewModel = quizBinding.lessonNew.lessonVM
            quizViewModel?.refreshBindings()
        }
        /** Subscribes to the quiz's download progress, if it is downloading. */
        @SuppressLint("CheckResult")
        fun observeDownloadProgress(chapQuiz: ChapterQuiz) {
            // A null observable means no download is running for this quiz, and the call then does
            // nothing.
            val downloadObservable = ContentDownloadManager.getDownloadObservable(chapQuiz.id())

            if (downloadObservable != null) {
                val quizViewModel: BaseObservable? = quizBinding.lessonNew.lessonVM
                // Notifies the progress background binding before any progress values arrive.
                quizViewModel?.notifyPropertyChanged(BR.progressBackground)
                // The previous subscription is disposed so that each call keeps only one.
                progressDisposable?.dispose()
                // Each event goes to a helper below: progress values move the bar, an error clears
                // it, and completion clears it and refreshes the bindings.
                progressDisposable = downloadObservable.subscribe(
                    { progress -> setQuizProgress(this, progress) },
                    { clearProgressOnError(this, it) },
                    { resetQuizProgress(this) })
                // Subscribing before connect() means this subscriber is already attached when a
                // newly started shared source begins emitting.
                downloadObservable.connect()
            }
        }

        /** Updates UI with download progress. */
        private fun setQuizProgress(holder: QuizViewHolder, progress: Float) {

            // Scales to a whole percent by truncation, so 0.425 becomes 42.
            holder.getBinding().lessonNew.horizontalDivider.progress = (progress * 100).toInt()
        }

        /** Clears the progress UI to indicate that the download was interrupted. */
        private fun clearProgressOnError(holder: QuizViewHolder, throwable: Throwable) {
            // Only the bar is reset; the view model's bindings are left as they were.
            holder.getBinding().lessonNew.horizontalDivider.progress = 0
        }

        /** Resets the progress UI to indicate that the content has been downloaded. */
        private fun resetQuizProgress(holder: QuizViewHolder) {
            // Completion resets the bar and then refreshes the view model's bindings, so bound
            // values are re-read after the download ends.
            val quizViewModel: BaseLessonVM?
            holder.getBinding().lessonNew.horizontalDivider.progress = 0
            quizViewModel = (holder.getBinding().lessonNew.lessonVM)
            quizViewModel?.refreshBindings()
        }
    }

    /** Displays buttons for opening all lessons in a chapter. */
    @SuppressLint("SyntheticAccessor")
    inner class LessonsViewHolder internal constructor(private val lessonsBinding: ItemLtLessonListBinding) :
        RecyclerView.ViewHolder(lessonsBinding.root) {
        /**
         * Lists every exercise except the last, which the recap row shows. A single-exercise
         * chapter leaves this list empty.
         */
        init {
            // Configure RecyclerView.
            lessonsViewHolder = this
            // Flexbox in row direction, with items starting at the start edge, lays the exercise
            // buttons out along rows instead of in a single column.
            val flexboxLayoutManager = FlexboxLayoutManager(
                lessonsBinding.root.context
            )
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)
            lessonsBinding.lessonsList.layoutManager = flexboxLayoutManager
            // dropLast(1) builds a new array, so this adapter never sees the recap exercise.
            lessonsBinding.lessonsList.adapter = LessonAdapter(
                languageContentNavVM,
                chapter,
          learningExercises.dropLast(1).toTypedArray())

            // Show the download, delete and unlock controls for the chapter's state.
            updateLessonState()
        }

        fun getBinding(): ItemLtLessonListBinding {
            return lessonsBinding
        }

        /**
         * Deletes the chapter's content directories in the background, then refreshes the UI.
         */
        @SuppressLint("CheckResult")
        private fun deleteChapterFiles(chapterDir: String) {
            // Two locations are removed: chapterDir directly under filesDir, and chapterDir under
            // content/courses. Each path is joined with Constants.fileSeparator.
            val separator = Constants.fileSeparator
            val legacyDirectory = File(
                lessonsBinding.root.context.filesDir.toString() + separator + chapterDir)
            val directory = File(lessonsBinding.root.context.filesDir.toString() + separator +
                    "content" + separator + "courses" + separator + chapterDir)
            // The size text and lock icon are disabled and greyed before the background work
            // starts, so they cannot open another delete while it runs. showDownloadedState
            // enables them again.
            lessonsBinding.dataSizeText.isEnabled = false
            lessonsBinding.lockIcon.isEnabled = false
            lessonsBinding.lockIcon.setColorFilter(ContextCompat.getColor(lessonsBinding.root.context, R.color.gray_secondary))

            // Deletion runs on the io scheduler. onErrorComplete logs any error and turns it into
            // completion, so the main-thread refresh and the button update still run when deletion
            // fails.
            Completable.create { e: CompletableEmitter ->
                if (directory.exists()) directory.deleteRecursively()
                if (legacyDirectory.exists()) legacyDirectory.deleteRecursively()
                e.onComplete()
            }
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete { e: Throwable ->
                        Log.e(TAG, e.message, e)
                        true
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // Runs on the main thread because of observeOn, and before the subscribe
                        // callback.
                        refreshAfterDelete(this, this@LessonListAdapter)
                    }
                    .subscribe {
                        onDeleteCompleted(this)
                    }
        }
        /**
         * Rebinds the lessons adapter and the recap adapter. The instance check skips the lessons
         * rebind if the list holds some other adapter.
         */
        private fun refreshAfterDelete(holder: LessonsViewHolder, adapter: LessonListAdapter) {
            val lessonAdapter = holder.getBinding().lessonsList.adapter
            if(lessonAdapter != null) {
                if(lessonAdapter is LessonAdapter) {
                    lessonAdapter.refreshBoundLessons()
                }
            }
            adapter.recapViewHolder?.refreshLessons()
        }

        /**
         * Switches back to the download-all button using the cached statuses, which the deletion
         * does not recompute.
         */
        private fun onDeleteCompleted(holder: LessonsViewHolder) {
            holder.updateDownloadAllButton()
        }
        /** Adds a dialog for confirming deletion of a chapter. */
        private fun showDeleteDialog(chapterDir: String
                                     ) {
            val builder =
                AlertDialog.Builder(lessonsBinding.root.context)
            builder.setMessage(lessonsBinding.root.context.getString(R.string.are_you_sure))
            builder.setTitle(lessonsBinding.root.context.getString(R.string.delete_downloaded_lessons))
            builder.setNegativeButton(
                builder.context.getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
            // Deletion starts only from the positive button; the negative button just cancels the
            // dialog.
            builder.setPositiveButton(
                builder.context.getString(R.string.delete),
                { dialog, id -> confirmDeleteLessons(this, chapterDir) }
    )
            val dialog = builder.create()
            dialog.show()
            // AlertDialog.getButton returns the buttons only once the dialog has been shown, so
            // the colours are set after show().
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(ContextCompat.getColor(dialog.context, R.color.blue))
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton.setTextColor(ContextCompat.getColor(dialog.context, R.color.blue))
        }

        private fun confirmDeleteLessons(
            holder: LessonsViewHolder,
            chapterDir: String
        ) {
            holder.deleteChapterFiles(chapterDir)
        }

        /** Shows the calculated size of the chapter's downloaded data. */
        private fun showDataSize(holder: LessonsViewHolder, dataSize: String) {
            holder.lessonsBinding.dataSizeText.text = dataSize
        }

        private fun onDataSizeError(e: Throwable) {
            // Size failures are reported to Bugsnag and logged, and the size text keeps whatever
            // it showed before.
            Bugsnag.notify(e)
            Log.e(TAG, e.message, e)
        }

        /**
         * The size text handler routes here and the lock icon handler routes to the next method.
         * Both open the same dialog.
         */
        private fun showDeleteDialogFromButton(
            holder: LessonsViewHolder,
            chapterDir: String
        ) {
            holder.showDeleteDialog(chapterDir)
        }

        private fun showDeleteDialogFromIcon(
            holder: LessonsViewHolder,
            chapterDir: String
        ) {
            holder.showDeleteDialog(chapterDir)
        }

        /**
         * Reached from the unlock button, which updateLessonState wires only while every exercise
         * has status 6.
         */
        private fun openCourse(adapter: LessonListAdapter) {
            adapter.languageContentNavVM.onLockedContentClicked()
        }

        /** Starts downloading the chapter's lessons, or reports that there is no connection. */
        private fun downloadAllLessons(adapter: LessonListAdapter, holder: LessonsViewHolder) {
            // The button is disabled at once, which blocks repeated taps. The nested adapter
            // downloads the exercises it lists, and the recap exercise is requested separately
            // with the true flag. Without a connection, Task(2) is raised instead.
            if (adapter.connectionUtil.isConnected()) {
                holder.getBinding().downloadAllText.isEnabled = false
                holder.getBinding().downloadAllText.setTextColor(
                    ContextCompat.getColor(
                        holder.getBinding().root.context,
                        R.color.gray_secondary
                    )
                )
                (holder.getBinding().lessonsList.adapter as LessonAdapter).downloadAllLessons()
                // This is the only place the error listener is registered, and the listener
                // removes itself after its first error.
                adapter.contentDownloadManager.setErrorListener(adapter.downloadErrorListener)
                // The recap exercise, which the lessons row does not cover, is passed to download here.
                adapter.contentDownloadManager.download(adapter.learningExercises.last(), true)
                adapter.recapViewHolder?.notifyLessonsChanged()
                // The recap list is also looked up by id from the root view and rebound. The safe
                // calls make this step do nothing if no such view is found.
                val recapList = holder.getBinding().root.rootView.findViewById<RecyclerView>(R.id.rvRecap)
                recapList?.adapter?.notifyDataSetChanged()
            } else {
                adapter.languageContentNavVM.taskEvent.value = Task(2)
            }
        }

        /** Shows the download-all button, enabled only when no exercise has status 6. */
        fun updateDownloadAllButton() {
            // For example, statuses [1, 6, 1] leave the button grey with no new click handler,
            // while [1, 2, 1] enable it and attach download-all. An empty status array also
            // enables it, because all() is true for no elements.
            lessonsBinding.downloadedDataGroup.visibility = View.GONE
            val canDownload = exerciseStatuses.all { it != 6 }
            if (canDownload) {
                lessonsBinding.downloadAllText.isEnabled = true
                lessonsBinding.downloadAllText.setTextColor(
                    ContextCompat.getColor(
                        lessonsBinding.root.context,
                        R.color.blue
                    )
                )
                lessonsBinding.downloadAllText.setOnClickListener {
                    downloadAllLessons(this@LessonListAdapter, this@LessonsViewHolder)
                }
            }
            else {
                lessonsBinding.downloadAllText.isEnabled = false
                lessonsBinding.downloadAllText.setTextColor(
                    ContextCompat.getColor(
                        lessonsBinding.root.context,
                        R.color.gray_secondary
                    )
                )
            }
            lessonsBinding.downloadAllText.visibility = View.VISIBLE
        }

        /** Shows the download data size and delete controls for downloaded chapters. */
        @SuppressLint("CheckResult")
        fun showDownloadedState() {


            // Throws if the unit has no course.
            val course = unit.course!!
            // chapterDir starts with a slash; course number 3, unit 12 and chapter 40 give
            // /3/12/40. The same string is used to size the data here and is handed to the delete
            // dialog.
            val chapterDir = "/" + course.courseNumber + "/" +
                    (unit.unitId ) + "/" + (chapter.chapterId )



            // The callbacks either update the size text or report the failure; the subscription is
            // not kept.
            MangoUtil.loadDataSize(lessonsBinding.root.context, chapterDir)
                    .subscribe(
                            { dataSize -> showDataSize(this, dataSize) },
                            { e -> onDataSizeError(e) })

            lessonsBinding.downloadAllText.visibility = View.GONE
            lessonsBinding.downloadedDataGroup.visibility = View.VISIBLE
            lessonsBinding.dataSizeText.isEnabled = true
            lessonsBinding.lockIcon.isEnabled = true
            lessonsBinding.lockIcon.setColorFilter(
                ContextCompat.getColor(
                    lessonsBinding.root.context,
                    R.color.blue
                )
            )
            // Both the size text and the lock icon open the delete confirmation for this
            // chapterDir.
            lessonsBinding.dataSizeText.setOnClickListener { v: View ->
                showDeleteDialogFromButton(this, chapterDir)
            }

            lessonsBinding.lockIcon.setOnClickListener { v: View ->
                showDeleteDialogFromIcon(this, chapterDir)
            }
        }

        /** Chooses UI and click handlers based on chapter download status. */
        fun updateLessonState() {
            // The layout choice reads isDownloaded on disk, whereas the locked overlay below reads
            // the cached exerciseStatuses.
            if (!areAllExercisesDownloaded() ) {
                updateDownloadAllButton()
            } else {
                showDownloadedState()

            }

            // The locked layout shows only when every exercise has status 6.
            val allLocked = exerciseStatuses.all { it == 6 }
            // Statuses [6, 6, 6] show the locked group with a working unlock button, while [6, 2,
            // 6] hide it. all() is true for an empty array, so a chapter with no statuses shows
            // the group too.
            if (allLocked) {

                lessonsBinding.lockedChapterGroup.visibility = View.VISIBLE
                lessonsBinding.unlockLanguageButton.setOnClickListener { v: View
                    -> openCourse(this@LessonListAdapter)
                }
            }
            else {
                lessonsBinding.lockedChapterGroup.visibility = View.GONE
                // The empty listener replaces any earlier unlock handler once the chapter is no
                // longer fully locked.
                lessonsBinding.unlockLanguageButton.setOnClickListener { v: View
                    -> }
            }
        }

        /** Refreshes the data binding on the exercise RecyclerView. */
        fun refreshLessonAdapter() {
            // The cast throws if the list's adapter is not the LessonAdapter set in init.
            val lessonAdapter = lessonsBinding.lessonsList.adapter
            (lessonAdapter as LessonAdapter).refreshBoundLessons()
        }
    }


    companion object {
        /**
         * Log tag for the deletion and data-size errors.
         */
        private const val TAG = "LessonListAdapter"
    }

}
