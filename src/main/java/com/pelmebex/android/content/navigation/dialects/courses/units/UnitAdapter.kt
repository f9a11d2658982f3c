/*
 * Builds and shows the rows of a learning tab in a RecyclerView: a dialect header, the main course
 * units with an optional placement-test row and course-assessment row, then an optional divider,
 * the specialty units and a footer. The init block flattens the view model's unit maps into
 * `items`, a list of (view type, optional unit) pairs; the view type chooses which holder
 * `onCreateViewHolder` builds and how `onBindViewHolder` binds it. Placement and assessment rows
 * share one `AssessmentExercise`, made from the last main unit. Two LiveData observers are
 * registered on attach and removed on detach: one rebinds every row when content changes, and one
 * reconnects download progress bars on all assessment holders.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.commons.Task
import com.pelmebex.android.content.learning.assessment.AssessmentActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.databinding.ItemLtAssessmentBinding
import com.pelmebex.android.databinding.ItemLtDialectHeaderBinding
import com.pelmebex.android.databinding.ItemLtUnitHeaderBinding
import com.pelmebex.android.databinding.ItemUnitBinding
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.stats.model.AssessmentExercise
import io.reactivex.rxjava3.disposables.Disposable

class UnitAdapter(
        val languageContentNavVM: LanguageContentNavVM,
        val learnTabFragmentVM: LearnTabFragmentVM)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by the placement and assessment rows and built at most once; it stays null when the
     * course offers neither, and in that case assessment holders get no click listener.
     */
    private var assessmentExercise: AssessmentExercise? = null
    /**
     * The first value is the view type and the second is the unit. The unit is set only for unit
     * rows, which is why unit binding uses `!!` on it.
     */
    private val items: ArrayList<Pair<Int, Unit?>> = arrayListOf()
    /**
     * Every AssessmentViewHolder adds itself here when it is constructed, so `downloadObserver`
     * can reach holders that already exist when a download is started.
     */
    private val assessmentHolders: MutableList<AssessmentViewHolder> = mutableListOf()

    /**
     * Both header types fall through to the `else` branch of `onCreateViewHolder` and share
     * UnitHeaderViewHolder; the binding tells them apart by view type.
     */
    companion object {
        private const val VIEW_TYPE_MAIN_HEADER = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_SPECIALTY_HEADER = 2
        private const val VIEW_TYPE_UNIT = 3
        private const val VIEW_TYPE_SPECIALTY_UNIT = 4
        private const val VIEW_TYPE_MAIN_TO_SPECIALTY_DIVIDER = 5
        private const val VIEW_TYPE_ASSESSMENT = 6
        private const val VIEW_TYPE_PLACEMENT = 7
        private const val VIEW_TYPE_FOOTER = 8
    }

    init {
        // The dialect header is always row 0, even when there are no units at all.
        items.add(VIEW_TYPE_MAIN_HEADER to null)

        if (languageContentNavVM.mainCourseUnits.isNotEmpty()) {
            // The last entry's course decides whether placement and assessment rows are added, so
            // the map's iteration order matters here.
            languageContentNavVM.mainCourseUnits.values.last().let { lastMainUnit ->
                items.add(VIEW_TYPE_HEADER to null)

                languageContentNavVM.mainCourseUnits.entries.forEach {
                    items.add(VIEW_TYPE_UNIT to it.value)
                }

                //Add course assessment and/or placement test
                val course = lastMainUnit.course!!
                if (course.courseAndUserHasPlacement()) {
                    // Inserted at index 1, directly under the dialect header and above the
                    // main-units header. With three units and both tests the list is: main header,
                    // placement, header, unit, unit, unit, assessment.
                    items.add(1, VIEW_TYPE_PLACEMENT to null)
                    // Calling this for both tests is harmless because the exercise is only built
                    // while it is still null.
                    initAssessmentExercise(lastMainUnit, course)
                }
                if (course.courseAndUserHasAssessment()) {
                    items.add(VIEW_TYPE_ASSESSMENT to null)
                    initAssessmentExercise(lastMainUnit, course)
                }
            }
        }

        if (languageContentNavVM.specialtyUnits.isNotEmpty()) {
            // When the main section ends with the assessment row, no divider is added before the
            // specialty header; after any other row, one is.
            if (items.isNotEmpty() && items.last().first != VIEW_TYPE_ASSESSMENT) {
                items.add(VIEW_TYPE_MAIN_TO_SPECIALTY_DIVIDER to null)
            }

            items.add(VIEW_TYPE_SPECIALTY_HEADER to null)
            languageContentNavVM.specialtyUnits.entries.forEach {
                items.add(VIEW_TYPE_SPECIALTY_UNIT to it.value)
            }
        }
        // The footer is always the last row, which also ends the last unit section's dividers.
        items.add(VIEW_TYPE_FOOTER to null)
    }

    //No divider below the last item of a unit list
    private fun shouldShowDivider(position: Int): Boolean {
        // A row shows its divider only when another row follows and that row is not the section
        // divider, footer or assessment. For example, a unit followed by another unit gives true,
        // and the last specialty unit, followed by the footer, gives false. The last position has
        // no next row and gives false.
        items.getOrNull(position + 1)?.let {
            return it.first != VIEW_TYPE_MAIN_TO_SPECIALTY_DIVIDER
                    && it.first != VIEW_TYPE_FOOTER
                    && it.first != VIEW_TYPE_ASSESSMENT
        }
        return false
    }

    private fun initAssessmentExercise(lastMainUnit: Unit, course: Course) {
        if (assessmentExercise == null) {

            // `last()` throws if the unit has no chapters, and `!!` throws if the last chapter is
            // null.
            val lastChapter = lastMainUnit.chapters.last()!!

            assessmentExercise = object : AssessmentExercise(
                    lastChapter,
                    lastMainUnit,
                    course) {
                // Nothing is loaded up front; the row only uses the exercise's id, download state
                // and JSON file path.
                override fun prepareContent() {
                    //Nothing to prepare here
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = items[position].first

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // `observeForever` keeps both observers active until `onDetachedFromRecyclerView` removes
        // them, whatever the lifecycle state.
        languageContentNavVM.contentChangedEvent.observeForever(progressObserver)
        learnTabFragmentVM.updateEvent.observeForever(downloadObserver)
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders for the section divider and the footer match no branch, so they are never bound;
        // their layouts are static.
        if (holder is DialectHeaderViewHolder) {
            holder.bind(languageContentNavVM.targetDialect, languageContentNavVM.sourceDialect)
        } else if (holder is MainUnitViewHolder) {
            holder.bind(items[position].second!!, shouldShowDivider(position))
        } else if (holder is SpecialtyUnitViewHolder) {
            holder.bind(items[position].second!!, shouldShowDivider(position))
        } else if (holder is UnitAdapter.UnitHeaderViewHolder) {
            holder.bind(items[position].first == VIEW_TYPE_SPECIALTY_HEADER)
        } else if (holder is UnitAdapter.AssessmentViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Main and specialty units inflate the same layout and differ only in how the holder
            // subclass shows the unit number. Placement and assessment rows also share one layout
            // and differ only by the boolean flag.
            VIEW_TYPE_MAIN_HEADER -> DialectHeaderViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_lt_dialect_header,
                            parent,
                            false))
            VIEW_TYPE_UNIT -> MainUnitViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_unit,
                            parent,
                            false))
            VIEW_TYPE_SPECIALTY_UNIT -> SpecialtyUnitViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_unit,
                            parent,
                            false))
            VIEW_TYPE_ASSESSMENT -> AssessmentViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_lt_assessment,
                            parent,
                            false), false)
            VIEW_TYPE_PLACEMENT -> AssessmentViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_lt_assessment,
                            parent,
                            false), true)
            VIEW_TYPE_MAIN_TO_SPECIALTY_DIVIDER -> object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_lt_divider, parent, false)) {}
            VIEW_TYPE_FOOTER -> object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_lt_footer_gray, parent, false)) {}
            else -> UnitHeaderViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_lt_unit_header,
                            parent,
                            false))
        }
    }

    /**
     * Observers are removed before the superclass call, mirroring the order used in
     * `onAttachedToRecyclerView`.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        languageContentNavVM.contentChangedEvent.removeObserver(progressObserver)
        learnTabFragmentVM.updateEvent.removeObserver(downloadObserver)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Fires when a download starts (updateEvent) and reattaches progress on every assessment
     * holder created so far.
     */
    private val downloadObserver: Observer<kotlin.Unit> = Observer {
        // Assessment holders are only created for placement or assessment rows, and those rows
        // exist only after `initAssessmentExercise` has run. Within this adapter, that makes the
        // `!!` hold.
        assessmentHolders.forEach {
            it?.observeDownload(assessmentExercise!!)
        }
    }

    private val progressObserver: Observer<kotlin.Unit> = Observer {
        // Any content or progress change rebinds every row, so completion icons and descriptions
        // are read again from courseCompletions.
        notifyDataSetChanged()
    }

    open inner class MainUnitViewHolder(val binding: ItemUnitBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Overridden to true by SpecialtyUnitViewHolder. It decides the title source and is sent
         * along with the unit on click.
         */
        open val isSpecialty = false

        @SuppressLint("CheckResult")
        fun bind(unit: Unit, shouldShowDivider: Boolean) {
            // Specialty rows are titled with the course's localized title, or an empty string when
            // the unit has no course. Main rows use the unit's source name.
            binding.tvUnitName.text = if (isSpecialty) unit.course?.localizedTitle ?: ""
            else unit.sourceName

            // Cleared first because holders are recycled. If the unit has no entry in
            // `unitDataMap`, the row stays blank instead of showing the previous unit's counts.
            binding.tvDescription.text = ""
            //Get the chapter and lesson counts that will be inserted in the description
            languageContentNavVM.courseCompletions.unitDataMap[unit.unitId]?.also {
                // The count is passed both as the plural quantity and as the format argument, so a
                // count of 1 picks the singular form and prints "1".
                val chapters = binding.root.context.resources.getQuantityString(
                        R.plurals.lt_chapters, it.numberOfChapters, it.numberOfChapters)
                val lessons = binding.root.context.resources.getQuantityString(
                        R.plurals.lt_lessons, it.numberOfLessons, it.numberOfLessons)

                binding.tvDescription.text = binding.root.context.getString(
                        R.string.lt_chapter_lessons, chapters, lessons)
            }

            bindUnitNumber(unit)

            // Requires the unit to have a course; a null course throws here.
            binding.ivCompletion.updateCompletion(
                    languageContentNavVM.courseCompletions, unit.course!!.courseId, unit.number)

            // A click publishes the pair (unit, isSpecialty) to `currentUnit`, so observers learn
            // which section the unit came from.
            binding.root.setOnClickListener { view -> onUnitClick(this@UnitAdapter, unit, this, view) }

            if (shouldShowDivider) {
                binding.horizontalDivider.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the divider's space, so rows keep the same height whether or not
                // their divider is shown.
                binding.horizontalDivider.visibility = View.INVISIBLE
            }
        }

        /**
         * Main units show their number in the accent colour, with a content description for
         * accessibility, and hide the star.
         */
        open fun bindUnitNumber(unit: Unit) {
            binding.tvUnit.apply {
                visibility = View.VISIBLE
                text = unit.number.toString()
                setTextColor(languageContentNavVM.accentColor)
                contentDescription = context.getString(R.string.unit, unit.number)
            }
            binding.ivSpecialtyStar.visibility = View.GONE
        }

        private fun onUnitClick(adapter: UnitAdapter, unit: Unit, viewHolder: MainUnitViewHolder, v: View) {
            adapter.languageContentNavVM.currentUnit.value = unit to viewHolder.isSpecialty
        }
    }

    inner class SpecialtyUnitViewHolder(binding: ItemUnitBinding)
        : MainUnitViewHolder(binding) {

        override val isSpecialty = true

        /**
         * Specialty units hide the number and show the star tinted in the accent colour instead.
         */
        override fun bindUnitNumber(unit: Unit) {
            binding.tvUnit.visibility = View.GONE
            binding.ivSpecialtyStar.setColorFilter(languageContentNavVM.accentColor)
            binding.ivSpecialtyStar.visibility = View.VISIBLE
        }
    }

    inner class AssessmentViewHolder(val binding: ItemLtAssessmentBinding, val isPlacement: Boolean)
        : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds at most one download subscription per holder; `observeDownload` disposes the old
         * one before it subscribes again.
         */
        private var downloadDisposable: Disposable? = null

        init {
            assessmentHolders += this

            // If a download is already running when the holder is created, for example after the
            // row scrolls back into view, progress is attached at once instead of waiting for the
            // next update event.
            assessmentExercise?.let { assessment ->
                binding.root.setOnClickListener { view -> onAssessmentClick(assessment, this@UnitAdapter, this, view) }

                if (ContentDownloadManager.isDownloading(assessment.id())) observeDownload(assessment)
            }
        }

        private fun onAssessmentClick(assessment: AssessmentExercise, adapter: UnitAdapter, viewHolder: AssessmentViewHolder, v: View) {
            // Content that requires a login is never downloaded from here. When online, the view
            // model handles the locked content; when offline, only a toast is shown.
            if (assessment.requiresLogin()) {
                if (adapter.learnTabFragmentVM.connectionUtil.isConnected()) {
                    adapter.languageContentNavVM.onLockedContentClicked()
                } else {
                    Toast.makeText(binding.root.context, binding.root.context.getText(R.string.you_must_be_connected), Toast.LENGTH_SHORT).show()
                }
            } else {
                // The download call returns an Int. Code 0 posts `updateEvent`, which makes
                // `downloadObserver` attach progress on every assessment holder. Code 1 posts
                // `Task(2)`, and code 3 opens the assessment. Any other code does nothing.
                when (adapter.learnTabFragmentVM.contentDownloadManager.download(assessment)) {
                    0 -> {

                        adapter.learnTabFragmentVM.updateEvent.value = kotlin.Unit

                    }
                    1 -> {

                        adapter.languageContentNavVM.taskEvent.value = Task(2)

                    }
                    3 -> {

                        // The file path, the test type chosen by `isPlacement`, and the chapter id
                        // all come from the shared exercise.
                        AssessmentActivity.start(
                                binding.root.context,
                                assessment.getJSONFile().path,
                                if (isPlacement) AssessmentActivity.Companion.AssessmentType.PLACEMENT_TEST
                                    else AssessmentActivity.Companion.AssessmentType.COURSE_TEST,
                                assessment.chapterId
                        )
                    }
                }
            }
        }

        /**
         * This method can only make the progress bar visible; it is hidden again only by
         * `resetProgress` or `showError`.
         */
        fun bind() {
            binding.apply {
                title.text = if (isPlacement) {
                    binding.root.context.getString(R.string.placement_test)
                } else {
                    binding.root.context.getString(R.string.course_assessment_title)
                }
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(languageContentNavVM.accentColor))
                assessmentExercise?.let {
                    if (!it.isDownloaded(binding.root.context)) {
                        progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }

        private fun updateProgress(progress: Float) {
            // Scales a fraction to the bar's integer progress, truncating: 0.425 becomes 42.
            binding.progressBar.progress = (progress * 100).toInt()
        }

        /**
         * Logs the error and then clears the bar the same way a finished download does.
         */
        private fun showError(throwable: Throwable) {
            Log.e("UnitAdapter", throwable.message, throwable)
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.GONE
        }

        private fun resetProgress() {
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.GONE
        }

        @SuppressLint("CheckResult")
        fun observeDownload(assessmentExercise: AssessmentExercise) {
            // When no download is tracked for this id, nothing happens and the bar is left as it
            // is.
            ContentDownloadManager.getDownloadObservable(assessmentExercise.id())?.let {
                binding.progressBar.visibility = View.VISIBLE
                // Disposing first keeps repeated update events from stacking several subscriptions
                // on the same bar.
                downloadDisposable?.dispose()
                downloadDisposable = it.subscribe(
                    { progress -> updateProgress(progress) },
                    { throwable -> showError(throwable) },
                    { resetProgress() })

                // The subscription is made before `connect()`, so progress emitted once the source
                // starts reaches this holder.
                it.connect()
            }
        }
    }

    class DialectHeaderViewHolder(val binding: ItemLtDialectHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        fun bind(targetDialect: Dialect, sourceDialect: Dialect) {
            // The photo loads asynchronously and is set when it arrives, while the icon and name
            // below are set immediately. A failure is only logged.
            targetDialect.fetchPhotoBitmap(binding.root.context)
                    .subscribe(::setBitmap, ::logError)

            binding.dialectIcon.setImageDrawable(targetDialect.iconDrawable(binding.root.context))

            binding.language.text = Dialect.pickDisplayName(targetDialect, sourceDialect)
        }

        private fun setBitmap(bitmap: Bitmap) {
            binding.languageImage.setImageBitmap(bitmap)
        }

        private fun logError(throwable: Throwable) {
            Log.e("UnitAdapter", throwable.message, throwable)
        }
    }

    class UnitHeaderViewHolder(private val binding: ItemLtUnitHeaderBinding)
        : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        /**
         * `onBindViewHolder` sets the flag from the row's view type, so one holder class serves
         * both the main-units and specialty-units headers.
         */
        fun bind(isSpecialty: Boolean) {
            binding.title.text = if (isSpecialty) binding.root.context.getString(R.string.specialty_units)
                                 else binding.root.context.getString(R.string.main_units)
            binding.description.text = if (isSpecialty) binding.root.context.getString(R.string.specialty_unit_description)
                                       else binding.root.context.getString(R.string.main_unit_description)
        }
    }
}
