/*
 * Builds the start screen of a long-term review session: it shows the card count and a header
 * photo for the current target dialect, and it offers two navigation actions. The primary action
 * downloads missing review audio through LongTermReviewManager and, on success, sets the shared
 * view model's selectedIndex to 0. The secondary action downloads the exercise held in
 * LTRActivityViewModel, launches the activity that matches its type and then sets selectedIndex to
 * 2. The binding and the view model are both assigned in onCreateView, so every callback here
 * assumes the view already exists. onDestroyView releases the photo load, the lesson download and
 * the audio download.
 */
package com.pelmebex.android.content.learning.ltr

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.databinding.FragmentReviewStartBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.ui.util.isTablet
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.HttpUrl
import retrofit2.HttpException

class ReviewStartFragment : Fragment() {

    companion object {
        private const val TAG = "ReviewStartFragment"
    }

    @Inject lateinit var contentDownloadManager: ContentDownloadManager
    @Inject lateinit var courseDataDB: CourseDataDB

    /**
     * Holds the subscription to the current lesson download; startDownload replaces it and
     * onDestroyView disposes it.
     */
    private var downloadDisposable: Disposable? = null
    private var photoDisposable: Disposable? = null

    private lateinit var binding: FragmentReviewStartBinding
    private lateinit var ltrActivityViewModel: LTRActivityViewModel

    init {
        MangoApp.mangoAppComponent.injectReviewStartFragment(this)
    }

    @SuppressLint("CheckResult")
    private fun loadDialectPhoto() {
        // If there is no long-term review or no current dialect locale, no photo load starts and
        // the header keeps whatever the layout shows.
        val dialectLocale = LongTermReviewManager.getLongTermReview()?.currentTargetDialectLocale
        dialectLocale?.let {
            // The dialect lookup runs on the io scheduler, then flatMapObservable switches to the
            // dialect's photo stream, and each emitted bitmap is put on the header.
            photoDisposable = Single.create<Dialect> { e -> emitDialectLocale(it, e) }
                .subscribeOn(Schedulers.io())
                .flatMapObservable(Function { dialect: Dialect -> fetchPhotoSource(dialect) })
                .subscribe(Consumer { setPhoto(it) }, Consumer { logPhotoError(it) })
        }
    }

    private fun emitDialectLocale(dialectLocale: String, emitter: SingleEmitter<Dialect>) {
        emitter.onSuccess(courseDataDB.getDialectDAO().getDialectByLocale(dialectLocale))
    }

    private fun fetchPhotoSource(dialect: Dialect): ObservableSource<Bitmap> {
        return dialect.fetchPhotoBitmap(binding.root.context)
    }

    private fun setPhoto(bitmap: Bitmap) {
        binding.ivHeaderBg.setImageBitmap(bitmap)
    }

    /**
     * A failed photo load is only logged and recorded as a breadcrumb; the screen stays usable
     * without the photo.
     */
    private fun logPhotoError(e: Throwable) {
        Log.e(TAG, e.message, e)
        Bugsnag.leaveBreadcrumb("Could not fetch photo for recent language.")
    }

    /**
     * Lessons open slides using chapter, lesson number and exercise type, and listening or reading
     * exercises open RLActivity. Any other type shows a toast and is reported, yet selectedIndex
     * is still set to 2 in every branch.
     */
    private fun openExercise(le: LearningExercise) {
        when (le) {
            is Lesson -> SlidesActivity.launch(this.requireActivity(), le.chapterId, le.lessonNumber, le.exerciseType)
            is ListeningExercise, is ReadingExercise -> RLActivity.launch(this.requireActivity(), le.exerciseType, le.chapterId)
            else -> {
                Toast.makeText(context, getText(R.string.server_error_has_occurred), Toast.LENGTH_SHORT).show()
                Bugsnag.notify(RuntimeException("Unsupported learningExercise type: ${le.javaClass.name}")) { event ->
                    event.severity = Severity.ERROR
                    true
                }
            }
        }
        ltrActivityViewModel.selectedIndex.setValue(2)
    }

    private fun startDownload(lessonId: String) {
        // Disposing the previous subscription keeps at most one lesson-download subscription held
        // by this fragment.
        downloadDisposable?.dispose()
        downloadDisposable = ContentDownloadManager
            .getDownloadObservable(lessonId)
            ?.subscribe(
                Consumer<Float> { this.onProgress(it) },
                Consumer { this.onDownloadError(it) },
                Action { this.openCurrentExercise() })
        // The subscription is made before connect, so the consumers are attached before the
        // download emits, and its completion opens the exercise. If no observable exists for the
        // id, nothing is subscribed or connected.
        ContentDownloadManager
            .getDownloadObservable(lessonId)
            ?.connect()
    }

    private fun onDownloadError(e: Throwable) {
        Bugsnag.notify(e) { event ->
            event.severity = Severity.ERROR
            true
        }
        Toast.makeText(context, getText(R.string.error_downloading_lesson), Toast.LENGTH_SHORT).show()
        // Re-enables the primary button and stops the secondary spinner, restoring the buttons
        // after a failed lesson download.
        binding.mangoReviewNav.setPrimaryEnabled(true)
        binding.mangoReviewNav.setSecondarySpinner(false)
    }

    private fun onProgress(f: Float) {}

    private fun openCurrentExercise() {
        // This is reached only from a download that runDownloadFlow started after checking that
        // exercise is non-null.
        val learningExercise = ltrActivityViewModel.exercise!!
        openExercise(learningExercise)
    }

    private fun runDownloadFlow() {
        // Without an exercise there is nothing to start, so the hosting activity is closed.
        if (ltrActivityViewModel.exercise == null) {
            requireActivity().finish()
            return
        }

        // 0: download started, 1: no connection, 3: already downloaded
        when (contentDownloadManager.download(ltrActivityViewModel.exercise!!)) {
            // Disables the primary button and shows the secondary spinner for the length of the
            // download; onDownloadError restores them.
            0 -> {
                binding.mangoReviewNav.setPrimaryEnabled(false)
                binding.mangoReviewNav.setSecondarySpinner(true)
                startDownload(ltrActivityViewModel.exercise!!.id())
            }
            3 -> {
                openExercise(ltrActivityViewModel.exercise!!)
            }
            // Any return value other than 0, 1 or 3 leaves the screen unchanged.
            1 -> Toast.makeText(context, getText(R.string.you_must_be_connected), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_start, container, false)
        ltrActivityViewModel = ViewModelProvider(requireActivity()).get(LTRActivityViewModel::class.java)

        TutorialActivity.startIfFirstUse(binding.root.context, TutorialActivity.TUTORIAL_REVIEW)
        binding.mangoReviewNav.setTutorialWeight(binding.root.context.isTablet())
        binding.mangoReviewNav.setSecondaryButtonWrap(!binding.root.context.isTablet())
        binding.mangoReviewNav.setPrimaryButtonAction {
            // A new audio download starts only when none is live, so repeated taps while one runs
            // do nothing.
            if (LongTermReviewManager.isAudioDownloadDisposed()) {
                Log.d(TAG, "Start Download")
                binding.mangoReviewNav.setPrimarySpinner(true)
                binding.mangoReviewNav.setSecondaryEnabled(false)
                LongTermReviewManager.downloadMissingAudio()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(Action {
                        binding.mangoReviewNav.setPrimarySpinner(false)
                        binding.mangoReviewNav.setSecondaryEnabled(true)
                    })
                    .subscribe(Action {
                        Log.d(TAG, "End Download")
                        ltrActivityViewModel.selectedIndex.setValue(0)
                    }, Consumer { ex ->
                        binding.mangoReviewNav.showPrimaryButton(getString(R.string.ltr_error_tap_to_retry), false)
                        if (ex is HttpException) {
                            // For HTTP errors the request URL is taken from the raw OkHttp
                            // response and wrapped into the reported exception to show which file
                            // failed; a missing response gives "null" in the message.
                            val url: HttpUrl? = ex.response()?.raw()?.request?.url
                            val exception = Exception("Failed to fetch audio from: $url", ex)
                            Log.e(TAG, exception.message, exception)
                            Bugsnag.notify(exception) { event ->
                                event.severity = Severity.ERROR
                                true
                            }
                        } else {
                            Log.e(TAG, ex.message, ex)
                            Bugsnag.notify(ex) { event ->
                                event.severity = Severity.ERROR
                                true
                            }
                        }
                    })
            }
        }

        // The count is set only when a review with cards exists; otherwise the layout's text
        // remains.
        LongTermReviewManager.getLongTermReview()?.cards?.let { binding.tvCardNum.text = it.size.toString() }
        // This runs after the count is set, so the description reads the count, the "up for
        // review" label and the view string, for example "12 cards up for review. View".
        binding.cdCardsForReviewOverlay.contentDescription = binding.tvCardNum.text.toString() + " " + binding.tvCardsUpForReview.text.toString() + ". " + getString(R.string.view)
        binding.cdCardsForReviewOverlay.setOnClickListener { ltrActivityViewModel.highlightedIndex.setValue(5) }
        binding.mangoReviewNav.setSecondaryButtonAction { runDownloadFlow() }
        binding.mangoReviewNav.setTutorialButtonAction { TutorialActivity.start(binding.root.context, TutorialActivity.TUTORIAL_REVIEW) }
        loadDialectPhoto()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops both downloads and the photo load so their callbacks do not touch the binding after the view is gone.
        LongTermReviewManager.disposeAudioDownload()
        downloadDisposable?.dispose()
        photoDisposable?.dispose()
    }
}
