/*
 * Keeps one long-term review fetched from the review API, reports its loading progress through a
 * status event, and downloads and locates the audio its cards play. loadLongTermReview posts
 * loading, fetches with the user's token and timezone offset on the io scheduler, stores the
 * result filtered to the given course, then posts whether cards remain or an error occurred.
 * downloadMissingAudio needs a stored review; it fetches only audio files absent under
 * audioBaseDir, up to four at once, and writes each inside that directory. getCardAudioPaths
 * builds playable paths from the same base directory.
 */
package com.pelmebex.android.longtermreview

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.data.lessons.PaddedAudioPath
import com.pelmebex.android.content.data.lessons.joinBodyText
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.longtermreview.model.Card
import com.pelmebex.android.longtermreview.model.LongTermReview
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.util.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

object LongTermReviewManager {

  /**
   * Replaced by each successful fetch and read by the download, card-audio and status logic.
   */
  private var longTermReview: LongTermReview? = null
  /**
   * Ends with a separator so relative audio paths from the review can be appended directly, e.g.
   * filesDir/content/review/ plus "x/a.mp3".
   */
  private val audioBaseDir: String =
    MangoApp.mangoAppComponent.getContext().filesDir.path +
        Constants.fileSeparator +
        "content" +
        Constants.fileSeparator +
        "review" +
        Constants.fileSeparator
  // 0 = loading, 1 = review has cards, 2 = nothing to review, 3 = error
  private val statusEvents: SingleLiveEvent<Int> = SingleLiveEvent()
  /**
   * Kept so each new load cancels the previous fetch before starting another.
   */
  private var reviewDisposable: Disposable? = null
  /**
   * Set when a download is subscribed and disposed in doFinally, so it only marks a download as
   * live while one is running.
   */
  private var audioDownloadDisposable: Disposable? = null
  // At most four audio downloads run at once.
  private val audioScheduler = Executors.newFixedThreadPool(4).run(Schedulers::from)

  fun setLongTermReview(review: LongTermReview?) {
    longTermReview = review
  }

  /**
   * Reports true when no download has ever been started.
   */
  fun isAudioDownloadDisposed(): Boolean = audioDownloadDisposable?.isDisposed ?: true

  fun loadLongTermReview(ltrCourse: Course?) {
    if (ltrCourse != null) {
      // Loading is posted only when a course is given; a blank token then moves the status
      // straight to 2.
      statusEvents.postValue(0)
      val token = LoginManager.user?.apiToken ?: ""
      // Disposed before the token check, so even a blank token cancels an earlier fetch.
      reviewDisposable?.dispose()
      if (token.isNotBlank()) {
        reviewDisposable =
            fetchLongTermReview(ltrCourse, token, getTimezoneOffsetSeconds())
                .subscribe(
                    {
                      // A missing review or card list gives -1, so it reports 2 like an empty
                      // list; three cards report 1. observeOn puts this on the main thread, so
                      // value is set directly.
                      val cnt = getLongTermReview()?.cards?.size ?: -1
                      if (cnt > 0)
                        statusEvents.value = 1
                      else
                        statusEvents.value = 2
                    },
                    {
                      // Returning true keeps the report, now marked as an error.
                      Bugsnag.notify(it) { reportable -> reportable.severity = Severity.ERROR; true }
                      statusEvents.value = 3
                    }
                )
      } else {
        statusEvents.postValue(2)
      }
    } else {
      statusEvents.postValue(2)
    }
  }

  fun disposeAudioDownload() {
    audioDownloadDisposable?.dispose()
  }

  /**
   * Any earlier download is cancelled first, and a missing review is caught so it surfaces as an
   * error Completable rather than a thrown exception.
   */
  fun downloadMissingAudio(): Completable {
    disposeAudioDownload()
    return try {
      longTermReview!!.getAudioPaths()
          .filter { !File(audioBaseDir + it).exists() }
          .let {
            // Only a non-empty list goes to downloadAudioFiles; with nothing missing the call
            // completes at once.
            if (it.isNotEmpty()) {
              // The zipped result carries no data, so it is dropped once every file has been
              // written; any single failure fails the whole Completable.
              downloadAudioFiles(it).flatMapCompletable { Completable.complete() }
            } else {
              Completable.complete()
            }
          }
    } catch (err: Throwable) {
      Completable.error(err)
    }.doOnSubscribe { audioDownloadDisposable = it }
        .doFinally { disposeAudioDownload() }
  }

  /**
   * Collects the audio to play for [card]: with [narrator], the intro links plus the line audio
   * for the card's direction; otherwise only the target audio of a TARGET_TO_SOURCE card.
   */
  fun getCardAudioPaths(card: Card, narrator: Boolean): List<PaddedAudioPath> =
    mutableListOf<PaddedAudioPath>().apply {
      if (narrator) {
        card.introAudio.links.forEach {
          if (!it.audioPath.isNullOrBlank()) {
            PaddedAudioPath(audioBaseDir, it.audioPath, it.text).let { path ->
              if (path.audioFileExists) {
                add(path)
              } else {
                // A missing intro file is reported and skipped so the card still plays its
                // remaining audio.
                Bugsnag.notify(IOException("'${path.completeAudioPath}' is not a valid audio file. Link audioPath is '${it.audioPath}'"))
              }
            }
          }
        }
        // The narrated line follows the card direction: source-to-target plays the understood
        // line, otherwise the target line.
        if (card.direction == Card.DIRECTION_SOURCE_TO_TARGET) {
          createAudioPath(card.line.understood?.audioFile, card.line.understood?.bodyParts?.joinBodyText())?.let(::add)
        } else {
          createAudioPath(card.line.target?.audioFile, card.line.target?.bodyParts?.joinBodyText())?.let(::add)
        }
      } else if (card.direction == Card.DIRECTION_TARGET_TO_SOURCE) {
        createAudioPath(card.line.target?.audioFile, card.line.target?.bodyParts?.joinBodyText())?.let(::add)
      }
    }

  fun getAudioBaseDir(): String = audioBaseDir

  fun getLongTermReview(): LongTermReview? = longTermReview

  fun getStatus(): SingleLiveEvent<Int> {
    // Getting the status leaves any fetch still in flight running.
    return statusEvents
  }

  /**
   * rawOffset ignores daylight saving; a zone at UTC+2 sends 7200.
   */
  private fun getTimezoneOffsetSeconds() =
      TimeUnit.MILLISECONDS.toSeconds(TimeZone.getDefault().rawOffset.toLong())

  private fun fetchLongTermReview(ltrCourse: Course, token: String, tzOffsetSeconds: Long) =
      RetrofitUtil
          .getApi(Constants.reviewUrl + "/")
          .getLongTermReview(token, tzOffsetSeconds)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnError { RetrofitUtil.reportError(it, null) }
          .map {
            // The review is stored and filtered here, before the success callback reads its card
            // count.
            setLongTermReview(it)
            getLongTermReview()?.filterCardsByCourse(ltrCourse)
            Unit
          }

  /**
   * Each request runs on audioScheduler, capping parallel downloads at four, and writes its file
   * as soon as it succeeds; zip waits for all and fails on the first error.
   */
  private fun downloadAudioFiles(audioPaths: List<String>): Single<Unit> =
      mutableListOf<Single<ResponseBody>>().apply {
        audioPaths.forEach { audioPath ->
          add(RetrofitUtil.getApi()
              .streamFile("https://cdn.example/new-audio/" + audioPath)
              .subscribeOn(audioScheduler)
              .doOnSuccess { writeAudioResponse(audioPath, it) })
        }
      }.let {
        Single.zip(it) { }
      }

  private fun writeAudioResponse(audioPath: String, body: ResponseBody) {
    resolveAudioFile(audioPath).let { audioFile ->
      try {
        audioFile.parentFile.mkdirs()
        audioFile.sink().buffer().use {
          body.use { b -> it.writeAll(b.source()) }
        }
      } catch (err: Exception) {
        // A partly written file is removed so the existence check in downloadMissingAudio fetches
        // it again next time; the error is rethrown to fail the zip.
        if (audioFile.isFile) {
          audioFile.delete()
        }
        throw err
      }
    }
  }

  private fun resolveAudioFile(audioPath: String): File {
    // Canonical paths resolve ".." segments, so "a/b.mp3" passes while "../b.mp3" throws;
    // appending the separator keeps a sibling directory such as "review2" from matching the
    // prefix.
    val baseDir = File(getAudioBaseDir()).canonicalFile
    val audioFile = File(getAudioBaseDir() + audioPath)
    if (!audioFile.canonicalPath.startsWith(baseDir.path + File.separator)) {
      throw IOException("'$audioPath' resolves outside of the review audio directory.")
    }
    return audioFile
  }

  private fun createAudioPath(audioSubstr: String?, phonetic: String?): PaddedAudioPath? =
    if (!audioSubstr.isNullOrBlank()) {
      PaddedAudioPath(audioBaseDir, audioSubstr!!, phonetic, 0L)
    } else {
      // A blank subpath is reported and yields null, so the caller's let adds nothing.
      Bugsnag.notify(IOException("'${audioSubstr}' is not a valid audio subpath."))
      null
    }
}
