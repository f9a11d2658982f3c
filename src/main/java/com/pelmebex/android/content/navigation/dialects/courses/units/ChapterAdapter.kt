/*
 * Shows one unit of a course as a vertical list: a header, one row per chapter, an optional
 * pre-test and post-test, and a gray footer. The init block fixes the row order once in items, and
 * each entry's first value is both its kind and its RecyclerView view type. While attached to a
 * RecyclerView, the adapter listens to two view-model events: content changes rebind every row,
 * and update events make each test row re-observe its download. Test rows start, follow and open
 * the unit test through the companion's private extension helpers, and detaching disposes their
 * download subscriptions.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.commons.Task
import com.pelmebex.android.content.learning.assessment.AssessmentActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.CourseCompletions
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.databinding.ItemLtChapterBinding
import com.pelmebex.android.databinding.ItemLtChapterHeaderBinding
import com.pelmebex.android.databinding.ItemLtUnitTestBinding
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.stats.model.UnitTest
import io.reactivex.rxjava3.disposables.Disposable

class ChapterAdapter (
        val languageContentNavVM: LanguageContentNavVM,
        val learnTabFragmentVM: LearnTabFragmentVM,
        val unit: Unit,
        val isSpecialty: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row-kind codes used directly as view types; they only need to be distinct, and any value not
     * matched in onCreateViewHolder falls to the footer branch.
     */
    private val FOOTER = 4
    private val CHAPTER = 2
    private val POST_TEST = 3
    private val PRE_TEST = 1
    private val HEADER = 0

    /**
     * Row order, with a chapter only on CHAPTER rows; a unit with three chapters and a test gives
     * HEADER, PRE_TEST, CH1, CH2, CH3, POST_TEST, FOOTER (7 rows), and without a test HEADER, CH1,
     * CH2, CH3, FOOTER (5 rows).
     */
    private val items = ArrayList<Pair<Int, Chapter?>>()
    /**
     * Every test holder created registers itself here so that detaching can dispose its download
     * and update events can re-observe it.
     */
    private val unitTestViewHolders = mutableListOf<UnitTestViewHolder>()
    private val navUnitObserver = Observer<kotlin.Unit> { this.notifyDataSetChanged() }
    private val unitTestsObserver = Observer<kotlin.Unit> { this.refreshUnitTests() }
    /**
     * Set only when the course has a test; both test rows share this one object.
     */
    private var unitTest: UnitTest? = null

    init {
        items.add(Pair(HEADER, null))
        // Test rows are added only when the course and user have an assessment, and building the
        // UnitTest then needs at least one chapter for first().
        val courseHasTest = unit.course!!.courseAndUserHasAssessment()
        if (courseHasTest) {
            items.add(Pair(PRE_TEST, null))
            unitTest = UnitTest(unit.chapters.first(), unit, unit.course!!)
        }
        for (chapter in unit.chapters) {
            items.add(Pair(CHAPTER, chapter))
        }
        if (courseHasTest) {
            items.add(Pair(POST_TEST, null))
        }
        items.add(Pair(FOOTER, null))
    }

    /**
     * True only when a following row exists and is not the footer; in the 7-row example CH3 at
     * position 4 is followed by POST_TEST and gets a divider, but without a test CH3 at position 3
     * is followed by FOOTER and gets none.
     */
    private fun isNextItemNotFooter(position: Int) = items.getOrNull(position + 1)?.let { it.first != FOOTER } ?: false

    override fun getItemCount() = items.count()

    override fun getItemViewType(position: Int) = items[position].first

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // observeForever is not tied to a lifecycle, so both observers must be removed in
        // onDetachedFromRecyclerView.
        languageContentNavVM.contentChangedEvent.observeForever(navUnitObserver)
        learnTabFragmentVM.updateEvent.observeForever(unitTestsObserver)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UnitHeaderViewHolder -> holder.bind()
            is ChapterViewHolder -> holder.bind(
                    items[position].second!!, isNextItemNotFooter(position))
            is UnitTestViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                HEADER -> UnitHeaderViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_lt_chapter_header,
                        parent, false))
                PRE_TEST -> UnitTestViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_lt_unit_test,
                        parent, false), isPreTest = true)
                CHAPTER -> ChapterViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_lt_chapter,
                        parent, false))
                POST_TEST -> UnitTestViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.item_lt_unit_test, parent, false))
                else -> object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.item_lt_footer_gray, parent, false)) {}
            }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        languageContentNavVM.contentChangedEvent.removeObserver(navUnitObserver)
        learnTabFragmentVM.updateEvent.removeObserver(unitTestsObserver)
        // Clears each reference after disposing so a later observeDownload does not dispose an
        // already finished subscription.
        unitTestViewHolders.forEach {
            it.downloadDisposable?.dispose()
            it.downloadDisposable = null
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    inner class UnitHeaderViewHolder(val binding: ItemLtChapterHeaderBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Specialty units show a tinted icon and the course title, and hide the "Unit N" title
            // with INVISIBLE so it keeps its space; other units show the title and drop the icon
            // with GONE.
            if (isSpecialty) {
                binding.unitIcon.setColorFilter(languageContentNavVM.accentColor)
                binding.unitIcon.visibility = View.VISIBLE
                binding.unitTitle.visibility = View.INVISIBLE
                binding.unitName.text = unit.course?.localizedTitle ?: ""
            } else {
                binding.unitTitle.text = binding.root.context.getString(R.string.unit, unit.number)
                binding.unitTitle.setTextColor(languageContentNavVM.accentColor)
                binding.unitIcon.visibility = View.GONE
                binding.unitName.text = unit.sourceName
            }
            languageContentNavVM.courseCompletions.let {
                // The chapters and lessons text is set only when completion data exists for this
                // unit; otherwise the view keeps whatever text it had.
                it.unitDataMap[unit.unitId]?.let { unitData: CourseCompletions.UnitData ->
                    val numChaps = binding.root.context.resources.getQuantityString(
                            R.plurals.lt_chapters, unitData.numberOfChapters, unitData.numberOfChapters)
                    val numLessons = binding.root.context.resources.getQuantityString(
                            R.plurals.lt_lessons, unitData.numberOfLessons, unitData.numberOfLessons)
                    binding.chaptersLessonsText.text = binding.root.context.getString(
                            R.string.lt_chapter_lessons, numChaps, numLessons)
                }
                // A null chapter number makes this completion view unit-level, unlike the
                // per-chapter call in ChapterViewHolder.
                binding.completionView.updateCompletion(it, unit.course!!.courseId, unit.number, null, false)
            }
        }
    }

    inner class ChapterViewHolder(val binding: ItemLtChapterBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(chapter: Chapter, displayDivider: Boolean) {
            binding.chapterNumber.text = binding.root.context.getString(
                    R.string.chapter_num, chapter.number)
            binding.chapterName.text = chapter.sourceName
            binding.horizontalDivider.visibility = if (displayDivider) View.VISIBLE else View.INVISIBLE
            binding.completionView.updateCompletion(
                    languageContentNavVM.courseCompletions,
                    unit.course!!.courseId,
                    unit.number,
                    chapter.number)
            // Clicking sets currentChapter on the shared view model to this unit and chapter; the
            // view argument goes unused.
            binding.root.setOnClickListener { publishChapterSelection(chapter, it) }
        }
    }

    inner class UnitTestViewHolder(val binding: ItemLtUnitTestBinding, val isPreTest: Boolean = false)
        : RecyclerView.ViewHolder(binding.root) {
        var downloadDisposable: Disposable? = null

        /**
         * The click listener and any resumed download observation are set once at creation,
         * because unitTest is fixed for the adapter's lifetime.
         */
        init {
            unitTestViewHolders.add(this)
            unitTest?.let {
                // handleTestClick resolves through the inner class's implicit ChapterAdapter
                // receiver.
                binding.root.setOnClickListener { view -> handleTestClick(it, this, view) }
                // If a download for this test is already running when the holder is created, the
                // row joins it and shows its progress.
                if (ContentDownloadManager.isDownloading(it.id())) {
                    observeDownload(it)
                }
            }
        }

        fun bind() {
            binding.unit.text = binding.root.context.getString(R.string.unit, unit.number)
            binding.testType.text = binding.root.context.getString(
                    if (isPreTest) R.string.pre_test else R.string.post_test)
            unitTest?.let {
                // The download group is only made visible here, never hidden; resetViews and
                // showDownloadError hide it again.
                if (!it.isDownloaded(binding.root.context)) {
                    binding.downloadStateGroup.visibility = View.VISIBLE
                }
            }
            binding.divider.visibility = if (isPreTest) View.VISIBLE else View.INVISIBLE
        }

        @SuppressLint("CheckResult")
        fun observeDownload(unitTest: UnitTest) {
            // A null observable means there is nothing to follow, and the row is left unchanged.
            ContentDownloadManager.getDownloadObservable(unitTest.id())?.let {
                binding.downloadStateGroup.visibility = View.VISIBLE
                // Disposing first keeps at most one live subscription per holder when update
                // events call this again.
                downloadDisposable?.dispose()
                downloadDisposable = it.subscribe({ progress -> setDownloadProgress(progress) },
                        { error -> showDownloadError(error) },
                        { resetViews() })
                // Connecting only after subscribing puts the subscriber in place before the source
                // starts emitting.
                it.connect()
            }
        }
    }

    companion object {
        /**
         * Private extension helpers in the companion act on an adapter or holder receiver, so the
         * inner classes can call them as if they were members.
         */
        private fun ChapterAdapter.publishChapterSelection(chapter: Chapter, details: View) =
                languageContentNavVM.currentChapter.setValue(unit to chapter)

        /**
         * Runs when the download completes: it hides and zeroes the progress UI and sets the
         * accessibility text for taking the matching test.
         */
        private fun UnitTestViewHolder.resetViews() {
            binding.downloadStateGroup.visibility = View.GONE
            binding.progress.progress = 0
            binding.testType.contentDescription = binding.root.context.getString(
                    if (isPreTest) {
                        R.string.take_pre_test
                    } else {
                        R.string.take_post_test
                    })
        }

        private fun ChapterAdapter.handleTestClick(
                unitTest: UnitTest,
                holder: UnitTestViewHolder,
                view: View
        ) {
            // Tests needing login never start a download: when online the view model handles the
            // locked content, and when offline only a toast appears.
            if (unitTest.requiresLogin()) {
                if (learnTabFragmentVM.connectionUtil.isConnected()) {
                    languageContentNavVM.onLockedContentClicked()
                } else {
                    Toast.makeText(holder.binding.root.context,
                            holder.binding.root.context.getText(R.string.you_must_be_connected),
                            Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            // download() reports a state code; codes not listed here need no action
            when (learnTabFragmentVM.contentDownloadManager.download(unitTest)) {
                0 -> learnTabFragmentVM.updateEvent.value = kotlin.Unit
                1 -> languageContentNavVM.taskEvent.value = Task(2)
                3 -> {
                    AssessmentActivity.start(
                            holder.binding.root.context,
                            unitTest.getJSONFile().path,
                            if (holder.isPreTest)
                                AssessmentActivity.Companion.AssessmentType.UNIT_PRE_TEST
                            else
                                AssessmentActivity.Companion.AssessmentType.UNIT_POST_TEST,
                            unitTest.chapterId)
                }
           }
        }

        /**
         * Re-subscribes every registered holder, including those currently off-screen.
         */
        private fun ChapterAdapter.refreshUnitTests() =
                unitTestViewHolders.forEach { holder ->
                    holder?.observeDownload(unitTest!!)
                }

        /**
         * Maps a fraction from 0 to 1 onto a percent bar, truncating: 0.375 becomes 37.
         */
        private fun UnitTestViewHolder.setDownloadProgress(progressFraction: Float) =
                binding.progress.setProgress((progressFraction * 100).toInt())

        /**
         * Resets the UI like resetViews but leaves the content description as it was.
         */
        private fun UnitTestViewHolder.showDownloadError(it: Throwable) {
            binding.downloadStateGroup.visibility = View.GONE
            binding.progress.progress = 0
        }
    }

}
