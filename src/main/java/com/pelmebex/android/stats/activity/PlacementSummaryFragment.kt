/*
 * Shows the summary of one placement assessment: its title, details, placed dialect name, time
 * taken and the answered questions in a list. fetchAndShow loads the details from the API and
 * looks up the course's dialect display name in the database. It then switches to the main thread
 * and adds this fragment to the back stack, passing both values in its arguments. onCreate reads
 * the details argument and onCreateView reads the dialect title, so a fragment built without these
 * arguments fails with a null assertion. The close button and a tap on the root background both
 * pop the fragment off the back stack.
 */
package com.pelmebex.android.stats.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bugsnag.android.Bugsnag
import com.fasterxml.jackson.databind.util.StdDateFormat
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.databinding.FragmentPlacementSummaryBinding
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.stats.model.AssessmentDetails
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.isTablet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlacementSummaryFragment @JvmOverloads constructor(
    private val setSheetFullHeight: Boolean = false
) : Fragment() {

    @Inject
    lateinit var courseDataDB: CourseDataDB

    private lateinit var assessmentDetails: AssessmentDetails
    lateinit var binding: FragmentPlacementSummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the arguments are read. The details parcelable must be present, or
        // the !! throws before super.onCreate is reached.
        MangoApp.mangoAppComponent.injectPlacementSummaryFragment(this)
        assessmentDetails = arguments
            ?.getParcelable<AssessmentDetails>(EXTRA_ASSESSMENT_DETAILS)!!

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_placement_summary, container, false)

        binding.titleText.text = assessmentDetails.getTitle(binding.rootBG.context)
        binding.courseText.text = assessmentDetails.getDetailsString(binding.rootBG.context)
        // The dialect title comes from the first value of the pair that showSummaryFragment puts
        // in the arguments.
        binding.placedText.text = requireArguments().getString(EXTRA_DIALECT_TITLE)!!
        binding.timeText.text = buildTimeString()

        if (setSheetFullHeight) {
            binding.contentWrapper.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = 0
            }
        }

        // On tablets or a full-height sheet the close button is hidden, so a tap on the background
        // is the only click that closes the fragment.
        if (requireContext().isTablet() || setSheetFullHeight) {
            UIUtil.hide(binding.btnClose)
        }

        binding.btnClose.setOnClickListener(this::onCloseClick)
        binding.rootBG.setOnClickListener(this::onContentClick)

        binding.rvPlacementResults.apply {
            layoutManager = LinearLayoutManager(binding.rootBG.context)
            adapter = AssessmentDetailAdapter(assessmentDetails.answeredQuestions)
            UIUtil.addRecyclerDivider(this, R.drawable.assessment_detail_divider)
        }

        return binding.rootBG
    }

    /**
     * Both dates are parsed with Jackson's StdDateFormat, and the duration is truncated to whole
     * minutes. For example, a start of 10:00:00 and an end of 10:12:45 give 765000 ms, which
     * becomes 12 minutes. The end date supplies both the "MMM d, yyyy" day and the "HH:mm" time,
     * formatted in the default locale.
     */
    private fun buildTimeString(): String {
        return try {
            val startedDate = StdDateFormat().parse(assessmentDetails.dateStarted!!)!!
            val endedDate = StdDateFormat().parse(assessmentDetails.dateEnded!!)!!
            val timeTaken = endedDate.time - startedDate.time
            val minutesTaken = TimeUnit.MILLISECONDS.toMinutes(timeTaken)
            val dayOfTime = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(endedDate)
            val timeOfDay = SimpleDateFormat("HH:mm", Locale.getDefault()).format(endedDate)

            requireContext().getString(R.string.placement_time_string, minutesTaken, timeOfDay, dayOfTime)
        } catch (e: Exception) {
            val exception = Exception("Could not generate time string for assessment: " +
                    assessmentDetails.assessmentId)
            Bugsnag.notify(exception)
            ""
        }
    }

    private fun onCloseClick(view: View) = parentFragmentManager.popBackStack()

    private fun onContentClick(view: View) = parentFragmentManager.popBackStack()

    /**
     * On tablets the content slides in from the END edge with an accelerate-decelerate
     * interpolator; on other devices UIUtil's default transition set is used.
     */
    override fun getEnterTransition(): Any {
        return if (requireContext().isTablet()) {
            UIUtil.createTransitionSet(R.id.rootBG, R.id.contentWrapper, Gravity.END, AccelerateDecelerateInterpolator())
        } else {
            UIUtil.createTransitionSet(R.id.rootBG, R.id.contentWrapper)
        }
    }

    companion object {
        private const val EXTRA_ASSESSMENT_DETAILS = "EXTRA_ASSESSMENT_DETAILS"
        private const val EXTRA_DIALECT_TITLE = "EXTRA_DIALECT_TITLE"

        @JvmStatic
        fun fetchAndShow(
            assessmentId: String,
            fragmentManager: FragmentManager,
            parentViewId: Int
        ): Completable {
            // A logged-in user with an API token is required, or !! throws. The database lookup in
            // createDetailsPair runs before observeOn, so only the fragment transaction is moved
            // to the main thread.
            return RetrofitUtil.getApi()
                .getAssessmentDetails(assessmentId, LoginManager.user!!.apiToken!!)
                .map(::createDetailsPair)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { showSummaryFragment(fragmentManager, parentViewId, it) }
        }

        private fun createDetailsPair(details: AssessmentDetails): Pair<String, AssessmentDetails> {
            // The course must exist in the local database, or !! throws inside the stream and the
            // Completable ends with that error.
            val course = MangoApp.mangoAppComponent.getCourseDataDB().getCourseDAO().findCourseWithDialects(details.courseId)!!
            return Pair(Dialect.pickDisplayName(course.targetDialect, course.sourceDialect), details)
        }

        private fun showSummaryFragment(
            fragmentManager: FragmentManager,
            parentViewId: Int,
            pair: Pair<String, AssessmentDetails>
        ): Completable {
            val fragment = PlacementSummaryFragment()
            fragment.exitTransition = fragment.exitTransition

            fragment.arguments = Bundle().apply {
                putParcelable(EXTRA_ASSESSMENT_DETAILS, pair.second)
                putString(EXTRA_DIALECT_TITLE, pair.first)
            }

            // The fragment is added over parentViewId, not used as a replacement, and is recorded
            // on the back stack so that popBackStack in the click handlers removes it.
            fragmentManager
                .beginTransaction()
                .add(parentViewId, fragment)
                .addToBackStack("PlacementSummaryFragment")
                .commit()

            // The Completable completes once commit has been scheduled, not when the fragment
            // actually appears, because commit runs asynchronously.
            return Completable.complete()
        }
    }
}
