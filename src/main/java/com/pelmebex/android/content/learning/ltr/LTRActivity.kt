/*
 * Runs a long-term review session on screen. onCreate finishes at once when no review exists;
 * otherwise it builds the binding and four view models, loads a learning exercise on an IO thread
 * when the intent carries its three extras, and calls setup on every remaining path. setup
 * observes LTRActivityViewModel: selectedIndex swaps the main content between the start, slide and
 * progress screens or ends the activity, and highlightedIndex opens or pops modal fragments kept
 * on the "MODAL_TAG" back stack. playbackIndex drives the progress bar and spokenText drives the
 * subtitle. Opening the recorder modal needs the RECORD_AUDIO permission, and a grant re-posts
 * highlightedIndex 4.
 */
package com.pelmebex.android.content.learning.ltr

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.Constants
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.LearningExerciseFactory
import com.pelmebex.android.content.learning.conversations.RecorderDialogFragment
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import com.pelmebex.android.databinding.ActivityLtrBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.expandTouchableArea
import com.pelmebex.android.util.SharedPreferencesUtil
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class LTRActivity : MangoActivity() {
    private lateinit var reviewSlideViewModel: ReviewSlideViewModel
    private lateinit var ltrActivityViewModel: LTRActivityViewModel
    private lateinit var reviewProgressViewModel: ReviewProgressViewModel
    private lateinit var ltrStatsViewModel: LTRStatsViewModel
    private lateinit var binding: ActivityLtrBinding
    /**
     * Holds the exercise-loading subscription so onDestroy can dispose it, which keeps setup from
     * running after the activity is destroyed.
     */
    private var exerciseDisposable: Disposable? = null

    @Inject
    lateinit var learningExerciseFactory: LearningExerciseFactory

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    /**
     * The text is set only while narrator subtitles are enabled; with the setting off, a subtitle
     * already showing stays until postClearSubtitle runs.
     */
    private fun showSubtitle(subTitle: String) {
        if (sharedPreferencesUtil.isNarratorSubtitlesEnabled()) {
            binding.subtitleTv.post {
                binding.subtitleTv.text = subTitle
                binding.subtitleTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs whatever the subtitle setting is, so a subtitle shown before the setting was turned off
     * is still hidden.
     */
    private fun postClearSubtitle() {
        binding.subtitleTv.post {
            binding.subtitleTv.text = ""
            binding.subtitleTv.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The three extras are added only for a non-null exercise, and onCreate loads an exercise
         * only when all three are present.
         */
        fun start(context: Context, nextExercise: LearningExercise?, transitionDirection: Int = AnimationUtil.TO_LEFT) {
            val intent = Intent(context, LTRActivity::class.java)
            if (nextExercise != null) {
                intent.putExtra("chapter", nextExercise.chapterId)
                intent.putExtra("lesson_num", nextExercise.lessonNumber)
                intent.putExtra("LEARNING_EXERCISE_TYPE", nextExercise.exerciseType)
            }
            context.startActivity(intent, AnimationUtil.makeEnterOptionsBundle(context, transitionDirection))
        }
    }

    /**
     * Expects the current card to have a target line with an audio file and the activity view
     * model to hold a spannable. The audio path is the app files directory, a separator, then that
     * file name.
     */
    private fun createRecorderDialogFragment(): RecorderDialogFragment {
        val audioPath = StringBuilder().apply {
            append(filesDir.path)
                .append(Constants.fileSeparator)
                .append(reviewSlideViewModel.cardData.value!!.line.target!!.audioFile!!)
        }.toString()

        return RecorderDialogFragment.newInstance(ltrActivityViewModel.spannable!!, audioPath, true, false)
            .apply {
                // Dismissing sets highlightedIndex to 3, which the observer handles in its else
                // branch by popping the modal back stack.
                setOnDismissListener { ltrActivityViewModel.highlightedIndex.value = 3 }
            }
    }

    // Creates the fragment only if no fragment of the same type is currently shown
    private fun <T : Fragment> getModalFragment(fragmentType: Class<T>, instance: () -> T = { fragmentType.newInstance() }): T? {
        // The default factory uses reflection, so any fragment type passed without a lambda needs
        // a no-argument constructor; a null return means the observer commits nothing.
        val currentFragments = supportFragmentManager.fragments
        return if (currentFragments.none { fragmentType.isInstance(it) }) {
            instance.invoke()
        } else null
    }

    private fun setup() {
        // 0 shows the slides, 1 the progress screen and 2 ends the activity; other values are
        // ignored.
        ltrActivityViewModel.selectedIndex.observe(this) {
            when (it) {
                0 -> {
                    // After recreation the fragment is restored and selectedIndex replays. The
                    // guard keeps the slides from being reset and the stats session from being
                    // restarted then.
                    if (supportFragmentManager.fragments.none { fragment -> fragment is ReviewSlideFragment }) {
                        // The card advances before the fragment is committed, so its data is set
                        // before the fragment's views exist.
                        reviewSlideViewModel.advanceToNextCard()
                        supportFragmentManager.beginTransaction()
                            .replace(binding.content.id, ReviewSlideFragment())
                            .commit()
                        ltrStatsViewModel.startSession()
                    }
                }
                1 -> {
                    if (supportFragmentManager.fragments.none { fragment -> fragment is ReviewProgressFragment }) {
                        // Setting progress to max fills the bar for any card count, e.g. with
                        // 20 cards it shows 20/20.
                        binding.progressBar.progress = binding.progressBar.max
                        supportFragmentManager.beginTransaction()
                            .replace(binding.content.id, ReviewProgressFragment())
                            .commit()
                    }
                }
                2 -> finish()
            }
        }
        ltrActivityViewModel.highlightedIndex.observe(this) {
            val fragment: Fragment? = when (it) {
                5 -> getModalFragment(ReviewCardsFragment::class.java)
                // Without permission, request code 100 goes out and no fragment is created.
                // onRequestPermissionsResult sets 4 again on a grant, so this branch reruns.
                4 -> if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    getModalFragment(RecorderDialogFragment::class.java) { createRecorderDialogFragment() }
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 100)
                    null
                }
                6 -> getModalFragment(ReviewMemorizeFragment::class.java)
                7 -> getModalFragment(ReviewProgressExplanationFragment::class.java)
                else -> {
                    // Any other value, such as 3, pops every modal added under "MODAL_TAG", the
                    // named entry included.
                    supportFragmentManager.popBackStack("MODAL_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    null
                }
            }
            if (fragment != null) {
                // Modals replace the whole root layout rather than the content area and go on the
                // back stack, so Back removes them.
                supportFragmentManager.beginTransaction()
                    .addToBackStack("MODAL_TAG")
                    .replace(binding.rootLayout.id, fragment)
                    .commit()
            }
        }
        ltrActivityViewModel.playbackIndex.observe(this) {
            // The bar's max is the card count set in onCreate; with 20 cards, index 5 fills a
            // quarter of the bar.
            binding.progressBar.progress = it
        }
        ltrActivityViewModel.spokenText.observe(this) {
            if (it.isNullOrEmpty()) {
                postClearSubtitle()
            } else {
                showSubtitle(it)
            }
        }
        // After recreation the view model keeps its value, and the observer above restores the
        // screen instead of the start fragment.
        if (ltrActivityViewModel.selectedIndex.value == null) {
            // No review state yet: show the start screen
            if (supportFragmentManager.fragments.none { it is ReviewStartFragment }) {
                supportFragmentManager.beginTransaction()
                    .replace(binding.content.id, ReviewStartFragment())
                    .commit()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super pops the top back-stack entry first; setting 3 then moves the highlight off the
        // closed modal through the observer's else branch.
        ltrActivityViewModel.highlightedIndex.value = 3
    }

    override fun onDestroy() {
        // This field is nullable and assigned before the review check, so it is the only state
        // used here that is safe to touch when onCreate returned early.
        exerciseDisposable?.dispose()
        exerciseDisposable = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // Returning before the binding and view models are created leaves those lateinit fields
        // unset. Nothing after this line may run without a review.
        if (LongTermReviewManager.getLongTermReview() == null) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ltr)
        binding.progressBar.progressDrawable = AppCompatResources.getDrawable(this, R.drawable.progressbar_ltr)
        binding.btnBack.setOnClickListener { finish() }
        binding.ibSettings.expandTouchableArea(14f)
        binding.ibSettings.setOnClickListener {
            supportFragmentManager.beginTransaction()
                .addToBackStack("SettingsSheet")
                .replace(binding.root.id, SettingsSheetFragment.newInstance(binding.ibSettings))
                .commit()
        }
        // With no card list the bar falls back to a max of 100.
        binding.progressBar.max = LongTermReviewManager.getLongTermReview()?.cards?.size ?: 100

        UIUtil.setGuidelineBeginToStatusBar(binding.guidelineTop)

        ltrActivityViewModel = ViewModelProvider(this).get(LTRActivityViewModel::class.java)
        reviewSlideViewModel = ViewModelProvider(this).get(ReviewSlideViewModel::class.java)
        // Assigned on every onCreate, because after recreation both view models survive but this
        // link is set again.
        reviewSlideViewModel.activityViewModel = ltrActivityViewModel
        reviewProgressViewModel = ViewModelProvider(this).get(ReviewProgressViewModel::class.java)
        ltrStatsViewModel = ViewModelProvider(this).get(LTRStatsViewModel::class.java)

        // Safe to assert here because the null case already finished the activity above.
        val longTermReview = LongTermReviewManager.getLongTermReview()!!

        ltrActivityViewModel.isPlaying = longTermReview.isFilteredByESLCourse()

        // A kept exercise in the view model, as after recreation, skips reloading.
        if (ltrActivityViewModel.exercise == null &&
            intent.hasExtra("chapter") &&
            intent.hasExtra("lesson_num") &&
            intent.hasExtra("LEARNING_EXERCISE_TYPE")) {
            // The factory runs on the IO scheduler and results arrive on the main thread. The -1
            // defaults cannot be used because every extra was checked first.
            exerciseDisposable = Single.create<LearningExercise> { emitter ->
                emitter.onSuccess(
                    learningExerciseFactory.create(
                        intent.getIntExtra("chapter", -1),
                        intent.getIntExtra("lesson_num", -1),
                        intent.getIntExtra("LEARNING_EXERCISE_TYPE", -1)
                    )
                )
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ exercise ->
                        ltrActivityViewModel.exercise = exercise
                        setup()
                    }, { error ->
                        Log.e("LTRActivity", error.message, error)
                        // An error is logged and setup still runs, so the review starts with no
                        // exercise set.
                        setup()
                    })
        } else {
            setup()
        }

        TutorialActivity.startIfFirstUse(this, TutorialActivity.TUTORIAL_REVIEW)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant re-posts 4; LiveData notifies on every set, even when the value equals the
        // current one, so the recorder opens. A denial changes nothing.
        if (requestCode == 100) {
            for (i in permissions.indices) {
                if (permissions[i] == Manifest.permission.RECORD_AUDIO) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        ltrActivityViewModel.highlightedIndex.value = 4
                        return
                    }
                }
            }
        }
    }
}
