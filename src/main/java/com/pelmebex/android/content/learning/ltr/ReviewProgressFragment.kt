/*
 * Displays the cards of the current long-term review, split by answer result, and starts or
 * downloads the follow-up exercise held in the activity view model. Picking a tab goes through the
 * TabLayout listener into showTab, which records the index in ReviewProgressViewModel and replaces
 * the RecyclerView adapter with a filtered card list. Both view models come from the activity's
 * ViewModelProvider, so the selected tab outlives this fragment's view and onCreateView reselects
 * it. A download is followed through a connectable observable whose subscription is kept in
 * downloadDisposable and disposed when the view is destroyed.
 */
package com.pelmebex.android.content.learning.ltr

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.google.android.material.tabs.TabLayout
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.databinding.FragmentReviewProgressBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.network.ContentDownloadManager
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

class ReviewProgressFragment : Fragment() {

    @Inject
    lateinit var contentDownloadManager: ContentDownloadManager

    init {
        // Injection runs in the constructor, so contentDownloadManager is set before onCreateView
        // can use it in the button handler.
        MangoApp.mangoAppComponent.injectReviewProgressFragment(this)
    }

    private lateinit var binding: FragmentReviewProgressBinding
    private lateinit var ltrActivityViewModel: LTRActivityViewModel
    private lateinit var reviewProgressViewModel: ReviewProgressViewModel
    /**
     * Holds at most one download subscription; downloadLesson disposes the previous one before
     * subscribing again.
     */
    private var downloadDisposable: Disposable? = null

    private fun updateProgress(progress: Float) {
        // Progress is a fraction; 0.425 becomes 42 because toInt truncates toward zero.
        binding.nextExerciseProgress.progress = (progress * 100).toInt()
    }

    private fun reportError(throwable: Throwable) {
        Bugsnag.notify(throwable) { markErrorSeverity(it) }
    }

    /**
     * Returning true from the Bugsnag callback keeps the event so it is still sent, now marked as
     * an error.
     */
    private fun markErrorSeverity(e: Event): Boolean {
        e.severity = Severity.ERROR
        return true
    }

    private fun createTabView(title: String, passed: Boolean?): View {
        val layoutInflater = LayoutInflater.from(requireActivity())
        // Inflated with the TabLayout as parent only for layout params; attachToRoot is false
        // because the tab adopts the view through setCustomView.
        val tabView = layoutInflater.inflate(R.layout.ltr_progress_tab, binding.tlFilter, false)
        tabView.findViewById<TextView>(R.id.tvTab).text = title
        val iconView = tabView.findViewById<ImageView>(R.id.ivTab)
        // A null result marks the neutral tab, while true or false picks a matching icon, tint and
        // accessibility description.
        if (passed != null) {
            iconView.setImageResource(if (passed) R.drawable.ic_rev_prog_check else R.drawable.ic_rev_prog_struggled)
            iconView.setColorFilter(ContextCompat.getColor(requireActivity(),
                if (passed) R.color.green
                else R.color.red
            ), PorterDuff.Mode.SRC_ATOP)
            iconView.contentDescription =
                if (passed) binding.root.context.getString(R.string.cards_answered_correctly)
                else binding.root.context.getString(R.string.cards_answered_incorrectly)
        } else { // If the icon is null, remove image view altogether
            iconView.visibility = View.GONE
        }
        return tabView
    }


    @Suppress("UNUSED_PARAMETER")
    private fun finishActivity(view : View) {
        requireActivity().finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun downloadOrStartLesson(view: View) {
        // The exercise is non-null here because this handler is only attached when the view model
        // has an exercise; results other than the three handled ones do nothing.
        when (contentDownloadManager.download(ltrActivityViewModel.exercise!!)) {
            0 -> {
                // Listen in on the download's observable:
                downloadLesson(ltrActivityViewModel.exercise!!.id())
            }
            1 -> {
                // Can't download not being online. Inform the user:
                Toast.makeText(context, getText(R.string.you_must_be_connected),
                    Toast.LENGTH_SHORT).show()
            }
            3 -> {
                // Start the exercise right away:
                startCurrentExercise()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun openLongTermReview(view: View) {
        // Only writes a value into the shared activity view model; this fragment itself does
        // nothing else with it.
        ltrActivityViewModel.highlightedIndex.value = 7
    }

    private fun showTab(index: Int) {
        // Stored in the activity-scoped view model so that onCreateView can restore the same tab
        // after the view is rebuilt.
        reviewProgressViewModel.selectedTab = index
        when (index) {
            0 -> {
                binding.tvTabStatus.setText(getString(R.string.all_cards_reviewed))
                binding.cvReview.adapter = ReviewProgressAdapter(
                    LongTermReviewManager.getLongTermReview()!!.cards,
                    reviewProgressViewModel, ltrActivityViewModel, index)
            }

            1 -> {
                binding.tvTabStatus.setText(getString(R.string.cards_answered_correctly))
                binding.cvReview.adapter = ReviewProgressAdapter(
                    LongTermReviewManager.getLongTermReview()!!.cards.filter {
                        // Only an explicit true counts as correct; this matches the count shown on
                        // tab 1.
                        it.correctlyAnswered == true
                    },
                    reviewProgressViewModel, ltrActivityViewModel, index)
            }

            2 -> {
                binding.tvTabStatus.setText(getString(R.string.cards_answered_incorrectly))
                binding.cvReview.adapter = ReviewProgressAdapter(
                    LongTermReviewManager.getLongTermReview()!!.cards.filter {
                        // Null counts as incorrect here, so with answers true, false and null, tab
                        // 1 shows "1" and tab 2 shows "2".
                        it.correctlyAnswered != true
                    },
                    reviewProgressViewModel, ltrActivityViewModel, index)
            }
        }
    }

    private fun startCurrentExercise() {
        launchExercise(ltrActivityViewModel.exercise!!)
    }

    private fun launchExercise(le: LearningExercise) {
        when (le) {
            is Lesson -> {
                SlidesActivity.launch(requireActivity(), le.chapterId, le.lessonNumber,
                     le.exerciseType)
            }
            is ReadingExercise, is ListeningExercise -> {
                RLActivity.launch(requireActivity(), le.exerciseType,
                     le.chapterId)
            }
            else -> {
                // The selectedIndex update below still runs in this case, even though no activity
                // was launched.
                Bugsnag.notify(RuntimeException("Unsupported learningExercise type: ${le.javaClass.name}"))
            }
        }
        ltrActivityViewModel.selectedIndex.value = 2
    }

    @SuppressLint("CheckResult")
    private fun downloadLesson(lessonId: String) {
        // Disposing first prevents a repeated tap from leaving two subscriptions that would both
        // start the exercise on completion.
        downloadDisposable?.dispose()
        // Subscribing before connect() ensures no progress, error or completion emission is
        // missed.
        downloadDisposable = ContentDownloadManager.getDownloadObservable(lessonId)?.subscribe({
            // Download progress:
            updateProgress(it)
        }, {
            // Download error:
            reportError(it)
        }, {
            // Download success:
            startCurrentExercise()
        })
        // Connect the observable so it starts emitting:
        ContentDownloadManager.getDownloadObservable(lessonId)?.connect()
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_progress, container, false)
        // Both view models use the activity as owner, so they are shared with the activity and
        // other fragments that use the same scope.
        ltrActivityViewModel = ViewModelProvider(requireActivity()).get(LTRActivityViewModel::class.java)
        reviewProgressViewModel = ViewModelProvider(requireActivity()).get(ReviewProgressViewModel::class.java)

        // Configure the start button based on whether an exercise is set:
        if (ltrActivityViewModel.exercise == null) {
            // If no learningExercise is associated with the view model...
            binding.btnStartNext.text = getText(R.string.exit)
            // With no exercise to start, the same button becomes an exit button that finishes the
            // hosting activity.
            binding.btnStartNext.setOnClickListener(::finishActivity)
        } else {
            // If a learningExercise is associated with the view model...
            binding.btnStartNext.setOnClickListener(::downloadOrStartLesson)

        }

        // Configure the tabs:
        binding.tlFilter.getTabAt(0)?.setCustomView(createTabView(getString(R.string.all), null))
        // Each count tab is labelled only with its number, and the icon conveys its meaning.
        binding.tlFilter.getTabAt(1)?.setCustomView(
                createTabView(LongTermReviewManager.getLongTermReview()!!.cards.count { it.correctlyAnswered == true }
                        .toString(), true))
        binding.tlFilter.getTabAt(2)?.setCustomView(
                createTabView(LongTermReviewManager.getLongTermReview()!!.cards.count { it.correctlyAnswered != true }
                        .toString(), false))
        // Reselection also calls showTab, because selecting the already-selected tab at startup
        // raises onTabReselected instead of onTabSelected and would otherwise leave the list
        // empty.
        binding.tlFilter.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                showTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        // Configure the info button:
        binding.ibInfo.setOnClickListener(::openLongTermReview)

        // Configure the recyclerview:
        (binding.cvReview.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // The list's size stays fixed when its contents change, because a tab switch replaces the
        // adapter instead of changing the item count in place.
        binding.cvReview.setHasFixedSize(true)
        binding.cvReview.setLayoutManager(LinearLayoutManager(requireActivity()))

        // This runs after the listener is attached, so it fires showTab and fills the list with
        // the saved tab's cards.
        binding.tlFilter.getTabAt(reviewProgressViewModel.selectedTab)?.select()

        return binding.root
    }

    override fun onDestroyView() {
        // Ending the subscription here keeps progress and completion callbacks from touching a
        // binding whose view is gone.
        downloadDisposable?.dispose()
        downloadDisposable = null
        super.onDestroyView()
    }


}
