package com.pelmebex.android.content.learning

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.os.Binder
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.media.session.MediaButtonReceiver
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.OnErrorCallback
import com.bugsnag.android.Severity
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoBackgroundManager
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.data.lessons.PaddedAudioPath
import com.pelmebex.android.content.data.lessons.Slide
import com.pelmebex.android.content.data.lessons.SlideUtil
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.PassageLine
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.content.data.rl.SpeakerParagraph
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.media.MangoMediaButtonInterface
import com.pelmebex.android.media.MangoMediaSession
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.stats.StatsWrapper
import com.pelmebex.android.util.MangoMediaPlayer
import com.pelmebex.android.util.NotificationUtil
import com.pelmebex.android.util.SharedPreferencesUtil
import com.talmenex.stats.model.exercise.CoreConversationsExercise
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.observables.ConnectableObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class LessonService : Service() {

    @Inject
    lateinit var courseDataDB: CourseDataDB
    @Inject
    lateinit var contentDownloadManager: ContentDownloadManager
    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil
    @Inject
    lateinit var mangoMediaPlayer: MangoMediaPlayer

    /**
     * Current slide number. [0..totalSlides)
     */
    var slideNum: Int = 0
    var learningExercise: LearningExercise? = null

    private var mode: Int = 0
    private var audioFocusGranted: Boolean = false // whether we have audio focus
    private var playing: Boolean = false // whether we are in the PLAYING state
    private var pausedByFocusLoss: Boolean = false

    private lateinit var mangoMediaSession: MangoMediaSession
    private lateinit var lessonServiceBroadcastManager: LessonServiceBroadcastManager
    private lateinit var audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener
    private var playingWakeLock: PowerManager.WakeLock? = null
    private var pausedWakeLock: PowerManager.WakeLock? = null

    private var audioListener: AudioListener? = null
    private var learningExerciseListener: LearningExerciseListener? = null
    private var statsConversationsExercise: CoreConversationsExercise? = null

    private var paddedAudioPaths: List<PaddedAudioPath> = mutableListOf()
    private val playbackStateBuilder = PlaybackStateCompat.Builder()
    private lateinit var rlPlayAllAudioList: List<Int>
    private var rlPlayAllCurrentIndex: Int? = null
    var rlPlayAllIndex: Int = 0
    private var pendingAudioIndex = AUDIO_INDEX_DISABLED

    /**
     * Listener for audio playback
     */
    private val audioSequenceListener: MangoMediaPlayer.AudioSequenceListener = object : MangoMediaPlayer.AudioSequenceListener {

        override fun onNextItem() {
            audioListener?.onSequenceAdvanced()

            // Play All Audio Sequence (Readings and Listening)
            if (rlPlayAllCurrentIndex != null && rlPlayAllIndex < rlPlayAllAudioList.size - 1) {
                rlPlayAllCurrentIndex = rlPlayAllAudioList[++rlPlayAllIndex]
            }
        }

        override fun onSequenceWrapped(index: Int) {
            audioListener?.onAudioIndexChanged(index)
        }

        override fun onSequenceComplete() {
            audioListener?.onSequenceFinished()
            // Every finished sequence is reported, but only lesson-slides mode advances to the
            // next slide by itself.
            learningExerciseListener?.onSlideFinished(slideNum)

            if (mode == MODE_LESSON_SLIDES) {
                nextSlide()
            }
            pendingAudioIndex = AUDIO_INDEX_DISABLED
        }

        override fun onSingleAudioComplete() {
            // Each finished single item is reported to the exercise listener as onAudioLoading.
            learningExerciseListener?.onAudioLoading()
        }

        override fun onItemChanged(index: Int, text: String?) {
            learningExerciseListener?.onSlideText(slideNum, index, text)
            audioListener?.onSpeechText(index, text)
        }
    }

    /**
     * Initializes the binder
     */
    private val binder = LessonServiceBinder()

    inner class LessonServiceBinder : Binder() {
        fun getService(): LessonService {
            // Return this instance of LessonService so clients can call public methods
            return this@LessonService
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        // Injection has to come before anything below touches mangoMediaPlayer or the other
        // injected fields.
        MangoApp.mangoAppComponent.injectLessonService(this)
        super.onCreate()
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // Partial wake locks keep the CPU running while the screen is off, so playback continues.
        // Both are created once and reused.
        playingWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mango:MangoPlayingWakeLock")
        pausedWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mango:MangoPausedWakeLock")
        initBroadcastManager()
        initMediaSession()
        initAudioFocusListener()
        // The listener is attached last, after the media session and broadcast manager it may
        // reach through navigation exist.
        mangoMediaPlayer.setAudioSequenceListener(audioSequenceListener)
        Log.d(TAG, "onCreate")
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        // The session is deactivated first, so onStartCommand stops passing media button intents
        // to it.
        mangoMediaSession.isActive = false
        mangoMediaSession.release()
        mangoMediaPlayer.releaseForListener(audioSequenceListener)
        abandonAudioFocus()
        lessonServiceBroadcastManager.unregister(this)
        NotificationUtil.dismissNotification(this)
        learningExercise = null
        slideNum = 0
        learningExerciseListener = null
        releaseWakeLocks()
        MangoBackgroundManager.onLessonServiceDestroyed()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // pass on button clicks to media session, which takes care of that
        if (Intent.ACTION_MEDIA_BUTTON == intent?.action) {
            // Media button intents are ignored while the session is inactive, which is the case
            // outside lesson-slides mode.
            if (mangoMediaSession.isActive) {
                MediaButtonReceiver.handleIntent(mangoMediaSession, intent)
            }
        }

        // only restart if explicitly started again
        return Service.START_NOT_STICKY
    }

    /* Binder methods */ // region
    /**
     * Sets an audio listener and initializes state based on the listener attached to a slide.
     */
    fun setAudioListener(audioListener: AudioListener?) {
        // Only reading or listening exercises with loaded paths store the listener. Any other
        // call, including one with null, leaves the previous listener in place.
        if ((learningExercise is ReadingExercise || learningExercise is ListeningExercise)
                && paddedAudioPaths.isNotEmpty()) {
            this.audioListener = audioListener
            // The new listener is told the sequence size and total duration at once, because the
            // sequence may have loaded before it attached.
            audioListener?.onSequenceLoaded(paddedAudioPaths.size, mangoMediaPlayer.getTotalDuration())
        }
    }

    fun goToSlide(slideNumber: Int) {
        // Stats for the new slide position
        val exercise: LearningExercise? = learningExercise
        val lesson: Lesson? = exercise as? Lesson
        if (exercise != null
                && (mode == MODE_LEARNING_EXERCISE || mode == MODE_LESSON_SLIDES)) {

            statsConversationsExercise?.let { conversationsExercise: CoreConversationsExercise ->
                val statsWrapper: StatsWrapper = StatsWrapper
                statsWrapper.sendConversationsSlide(conversationsExercise, exercise, slideNumber)
                // Completion is sent each time the last slide is reached. For 20 slides that is
                // slideNumber 19, and it is sent before the bounds checks below.
                if (lesson != null && slideNumber == lesson.slides.size - 1) {
                    statsWrapper.sendLessonCompletion(conversationsExercise, exercise)
                }
            }
        }

        // Reading and listening use three positions, 0 to 2, and change only the number: no player
        // reset, notification or auto-advance.
        if (mode == MODE_READING_LISTENING && slideNumber in 0..2) {
            slideNum = slideNumber
        } else if (lesson != null && slideNumber in lesson.slides.indices) {
            slideNum = slideNumber
            mangoMediaPlayer.resetPlayer()

            Log.d(TAG, "Changing slide to slide num " + slideNum + " :: Slide = "
                    + lesson.slides[slideNum].toString())

            learningExerciseListener?.onSlideChanged() // notify the UI that it's changing

            updateNotificationText()
            if (mode == MODE_LESSON_SLIDES) {
                val token: MediaSessionCompat.Token = mangoMediaSession.sessionToken
                NotificationUtil.updateNotification(
                        this,
                        token,
                        playing
                )
                // End slides move on to the next exercise and cover slides are skipped, so neither
                // waits for user input.
                if (currentSlide.type == "lesson-end") {
                    nextExercise()
                } else if (currentSlide.type == "lesson-cover") {
                    nextSlide()
                } else if (playing) {
                    playSlideDefault()
                } else {
                    mangoMediaPlayer.resetPlayer()
                }
            }
        } else if (mode == MODE_LESSON_SLIDES && lesson == null
                || mode == MODE_LEARNING_EXERCISE && slideNumber >= lesson!!.slides.size) {
            nextExercise()
        }
    }

    fun nextExercise() {
        val current: LearningExercise? = learningExercise
        // learningExercise must be set here; it is dereferenced with !!.
        val next: LearningExercise? = current!!.next

        if (next == null) { return } // bail early if there's no next exercise

        if (mode == MODE_LESSON_SLIDES) {
            // Playback is stopped before switching only when the current exercise is a review
            // lesson.
            if (isLessonPlayable) {
                stopPlayback()
            }

            // skip through until we find a lesson
            val nextLesson: Lesson? = findNextLesson(next)
            if (nextLesson != null) {
                // Marked as playing before switchExercise, so the goToSlide(0) it triggers on a
                // completed download sees playing and starts the slide audio.
                setPlaying(true)
                switchExercise(nextLesson)
            } else {
                setPlaying(false) // no lessons left, so stop playing
            }
        } else if (mode == MODE_LEARNING_EXERCISE && (next is ListeningExercise || next is ReadingExercise)) {
            // The mode changes before switchExercise, so the DOWNLOAD_COMPLETE branch skips the
            // stats record and goToSlide(0) for a reading or listening exercise.
            setMode(MODE_READING_LISTENING)
            switchExercise(next)
        } else {
            switchExercise(next)
        }
    }

    /**
     * Go to the next slide
     */
    fun nextSlide() {
        goToSlide(slideNum + 1)
    }

    /**
     * Plays the requested audio file
     *
     * @param audioPath         path of the file relative to the lesson's directory
     * @param allowInterrupt    whether the audio may interrupt active playback
     */
    fun playAudio(audioPath: String, allowInterrupt: Boolean) {
        playAudioFile(exerciseDirectory + audioPath, allowInterrupt)
    }

    /**
     * Toggle pause/resume on the mediaplayer
     */
    fun togglePlayPause() {
        if (playing) pausePlayback() else resumePlayback()
    }

    private fun pausePlayback() {
        if (playing) {
            // Detaching the listener keeps sequence callbacks from advancing slides while paused.
            mangoMediaPlayer.removeListener(audioSequenceListener)
            setPlaying(false)
        }
    }

    private fun resumePlayback() {
        if (!playing && requestAudioFocusIfNeeded()) {
            // Resumes from the player's current item when it has one; otherwise the slide's audio
            // starts from the beginning.
            if (mangoMediaPlayer.hasValidIndex()) {
                mangoMediaPlayer.clampAndPlay()
            } else {
                playSlideDefault()
            }
            setPlaying(true)
        }
    }

    /**
     * Plays the audio for the selected slide, depending on the current mode.
     * [useAlternateIntroIfAvailable] is only used in MODE_LEARNING_EXERCISE.
     */
    @SuppressLint("LogConditional")
    fun playSlideDefault(useAlternateIntroIfAvailable: Boolean = false) {
        Log.d(TAG, "MODE:" + mode + " - Playing slide num " + slideNum)
        if (requestAudioFocusIfNeeded()) {
            if (mode == MODE_LEARNING_EXERCISE) {
                val slide: Slide = currentSlide
                paddedAudioPaths = SlideUtil.getAudioPathsFor(
                        slide, sharedPreferencesUtil.isNarratorEnabled(),
                        exerciseDirectory, useAlternateIntroIfAvailable
                )
                // In learning-exercise mode a slide without audio plays nothing and does not
                // advance.
                if (paddedAudioPaths.isNotEmpty()) {
                    // ensures we don't attempt to play any old audio in the queue
                    mangoMediaPlayer.seekToIndex(0)
                    mangoMediaPlayer.playSequence(paddedAudioPaths)
                }
            } else if (mode == MODE_LESSON_SLIDES) {
                paddedAudioPaths = SlideUtil.getAudioPaths(currentSlide, exerciseDirectory)
                // In lesson-slides mode a slide without audio is handled like a finished one: end
                // and cover slides advance, others only refresh the UI and notification.
                if (paddedAudioPaths.isNotEmpty()) {
                    mangoMediaPlayer.playSequence(paddedAudioPaths)
                } else {
                    val slideType: String = currentSlide.type
                    if (slideType == "lesson-end") {
                        nextExercise()
                    } else if (slideType == "lesson-cover") {
                        nextSlide()
                    } else {
                        // notify that the slide changed in case there's no audio
                        learningExerciseListener?.onSlideChanged()
                        updateNotificationText()
                    }
                }
            }
        }
    }

    /**
     * Go back one slide
     */
    fun previousSlide() {
        goToSlide(slideNum - 1)
    }

    /**
     * Stops the current playback
     */
    fun stopPlayback() {
        mangoMediaPlayer.resetPlayer()
        setPlaying(false)
    }

    /**
     * Removes the audio sequence listener from the player while playback is active.
     */
    fun resumeIfPaused() {
        if (mangoMediaPlayer.isPlaybackActive() && mangoMediaPlayer.hasValidIndex()) {
            mangoMediaPlayer.removeListener(audioSequenceListener)
        }
    }

    fun getAudioDuration(audioPath: String, allowInterrupt: Boolean): Int {
        val path: String = exerciseDirectory + audioPath
        playAudioFile(path, allowInterrupt)

        var duration = 0
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // Returns 0 when the duration cannot be read or parsed. The file has already been
            // started playing above either way.
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!)
        } catch (e: Exception) {
            Log.d(TAG, e.message, e)
        } finally {
            retriever.release()
        }

        return duration
    }

    fun seekToAudio(index: Int): Boolean {
        // Focus is requested first, and playback resumes only if the seek succeeded.
        return if (requestAudioFocusIfNeeded() && mangoMediaPlayer.hasAudioSequence() && mangoMediaPlayer.seekToIndex(index)) {
            mangoMediaPlayer.clampAndPlay()
            true
        } else {
            false
        }
    }

    fun seekIfReady(index: Int): Boolean {
        return if (requestAudioFocusIfNeeded() && mangoMediaPlayer.hasAudioSequence()) {
            // Seeks without resuming; the result is that of seekToIndex.
            mangoMediaPlayer.seekToIndex(index)
        } else {
            false
        }
    }

    fun resumePlayer(): Boolean {
        if (requestAudioFocusIfNeeded() && mangoMediaPlayer.hasAudioSequence()) {
            mangoMediaPlayer.clampAndPlay(true)
            return true
        }
        return false
    }


    fun setLearningExerciseListener(learningExerciseListener: LearningExerciseListener?) {
        this.learningExerciseListener = learningExerciseListener
    }

    fun clearLearningExerciseListener(learningExerciseListener: LearningExerciseListener?) {
        // Clears only if the caller is still the registered listener, so an older client cannot
        // detach a newer one.
        if (this.learningExerciseListener == learningExerciseListener) {
            this.learningExerciseListener = null
        }
    }

    val playerDuration: Int
        get() = mangoMediaPlayer.getPositionInSequence()

    /**
     * Can be used to force a play command on the next audio file. Used for Readings and Listening
     * mode.
     */
    fun playNextAudio(playSequence: Boolean, wrapAtEnd: Boolean) {
        if (mangoMediaPlayer.hasValidIndex()) {
            // Same bounded advance as in onNextItem, so the play-all position follows a manual
            // skip.
            if (rlPlayAllCurrentIndex != null && rlPlayAllIndex < rlPlayAllAudioList.size - 1) {
                rlPlayAllCurrentIndex = rlPlayAllAudioList[++rlPlayAllIndex]
            }
            mangoMediaPlayer.skipToNext(playSequence, wrapAtEnd)
        } else if (mangoMediaPlayer.hasAudioSequence()) {
            mangoMediaPlayer.skipToNext(playSequence, wrapAtEnd)
        }
    }

    /**
     * Skips back to the previous audio file.
     */
    fun playPreviousAudio(playSequence: Boolean, wrapAtEnd: Boolean) {
        if (mangoMediaPlayer.hasValidIndex()) {
            // Steps back only while above 0, so the play-all position never goes negative.
            if (rlPlayAllCurrentIndex != null && rlPlayAllIndex > 0) {
                rlPlayAllCurrentIndex = rlPlayAllAudioList[--rlPlayAllIndex]
            }

            mangoMediaPlayer.skipToPrevious(playSequence, wrapAtEnd)
        } else if (mangoMediaPlayer.hasAudioSequence()) {
            mangoMediaPlayer.skipToPrevious(playSequence, wrapAtEnd)
        }
    } // end region

    /* Non-binder interface methods */ // region

    /**
     * Load a [LearningExercise] asynchronously, on [Schedulers.io] thread.
     *
     * @return Single that emits the [LearningExercise] once.
     */
    fun loadExerciseSingle(chapterId: Int, learningExerciseNum: Int, learningExerciseType: Int): Single<LearningExercise> {
        return Single.create(
                SingleOnSubscribe { emitter: SingleEmitter<LearningExercise> ->
                    val chapter = courseDataDB.getChapterDAO().getChapterWithGoalsAndUnit(chapterId).chapter

                    // Every type except reading and listening activities is loaded as a lesson and
                    // gets a fresh stats exercise. Reading and listening activities get none, so
                    // the stats calls below skip them.
                    if (learningExerciseType != LearningExercise.TYPE_READING_ACTIVITY
                            && learningExerciseType != LearningExercise.TYPE_LISTENING_ACTIVITY) {
                        val lesson = chapter.getLessonByNum(learningExerciseNum)
                        // The field is written on the io thread, before the result is observed on
                        // the main thread.
                        learningExercise = lesson
                        statsConversationsExercise = StatsWrapper.getConversationsExercise()
                    } else {
                        val exercise = chapter.getLearningExerciseByNum(learningExerciseNum)
                        // If no exercise has this number, the throw inside Single.create reaches
                        // the subscriber as an error, not a crash.
                        learningExercise = exercise!!
                    }

                    buildPaddedAudioPaths()

                    val statsWrapper: StatsWrapper = StatsWrapper
                    // Stored positions are clamped to the current slide count. With 10 slides, 12
                    // becomes 9 and -3 becomes 0. For lessons the clamped value is written back to
                    // stats.
                    val currSlideNum: Int = statsWrapper.getCurrentSlideNum(learningExercise!!)
                    if (currSlideNum < 0 || currSlideNum >= learningExercise!!.slideCount) {
                        if (currSlideNum < 0) {
                            slideNum = 0
                            if (learningExercise is Lesson) {
                                statsConversationsExercise?.let {
                                    statsWrapper.sendConversationsSlide(it, learningExercise!!, slideNum)
                                }
                            }
                        } else {
                            // a position past the last slide means slides were removed, so go to the last one
                            slideNum = learningExercise!!.slideCount - 1
                            if (learningExercise is Lesson) {
                                statsConversationsExercise?.let {
                                    statsWrapper.sendConversationsSlide(it, learningExercise!!, slideNum)
                                }
                            }
                        }
                    } else {
                        slideNum = currSlideNum
                        if (learningExercise is Lesson) {
                            statsConversationsExercise?.let {
                                statsWrapper.sendConversationsSlide(it, learningExercise!!, slideNum)
                            }
                        }
                    }

                    emitter.onSuccess(learningExercise!!)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * `true` if the current [learningExercise] is a [Lesson] with [Lesson.isReview] set.
     */
    private val isLessonPlayable: Boolean
        get() {
            val exercise: LearningExercise? = learningExercise
            return exercise is Lesson && exercise.isReview
        }

    private val currentSlide: Slide
        get() = (learningExercise as Lesson).slides[slideNum]

    private val exerciseDirectory: String
        get() = learningExercise!!.directoryPath

    /**
     * Starts the service process for the requested mode. Will call the [LearningExerciseListener].
     *
     * @param mode Will start MODE_LESSON_SLIDES, MODE_LEARNING_EXERCISE, or MODE_READING_LISTENING depending upon
     * mode specified.
     */
    fun startPlayback(mode: Int) {
        val exercise: LearningExercise? = learningExercise
        if (exercise != null && !exercise.isDownloaded(this)) {
            learningExerciseListener?.onDownloadRequired()
            NotificationUtil.dismissNotification(this)
            return
        }

        if (mode == MODE_LESSON_SLIDES) {
            setMode(MODE_LESSON_SLIDES)
        } else if (mode == MODE_LEARNING_EXERCISE) {
            Log.d(TAG, "Starting Slides")
            setMode(MODE_LEARNING_EXERCISE)
            learningExerciseListener?.onExerciseStarted()
        } else if (mode == MODE_READING_LISTENING) {
            Log.d(TAG, "Reading and listening")
            setMode(MODE_READING_LISTENING)
            if (mangoMediaPlayer.hasAudioSequence()) {
                mangoMediaPlayer.seekToIndex(0)
            }
            learningExerciseListener?.onExerciseStarted()
        }
    }

    /**
     * Change the playing state and prevent the device from sleep during audio playback.
     */
    private fun setPlaying(value: Boolean) {
        // Runs only on a real change, so a repeated call neither re-acquires a lock nor sends a
        // duplicate media session update.
        if (playing != value) {
            playing = value

            if (value) {
                playingWakeLock?.acquire()
                pausedWakeLock?.let { releaseWakeLock(it) }
            } else {
                // top up the paused wake lock, in case it's still held
                pausedWakeLock?.acquire(15 * 60 * 1000L /* 15 minutes */)
                playingWakeLock?.let { releaseWakeLock(it) }
            }

            if (mode == MODE_LESSON_SLIDES) {
                updateMediaSession(value)
            }
        }
    }

    /**
     * Sets the current mode, initializes the media session and notification if we're entering MODE_LESSON_SLIDES
     *
     * @param mode The mode, one of MODE_LESSON_SLIDES, MODE_LEARNING_EXERCISE or MODE_READING_LISTENING
     */
    private fun setMode(mode: Int) {
        if (this.mode != mode) {
            this.mode = mode

            // Entering lesson-slides mode: this.mode is assigned first so that setPlaying(true)
            // also updates the media session, and the notification exists before that update
            // reaches it.
            if (mode == MODE_LESSON_SLIDES) {
                val token: MediaSessionCompat.Token = mangoMediaSession.sessionToken
                NotificationUtil.showNotification(this, token, true)
                setPlaying(true)
                mangoMediaSession.isActive = true
                playSlideDefault()
            } else {
                // Leaving lesson-slides mode: setPlaying(false) runs after this.mode has changed,
                // so the media session is not updated, and releaseWakeLocks() then drops the
                // paused wake lock that setPlaying(false) just acquired.
                setPlaying(false)
                mangoMediaSession.isActive = false
                NotificationUtil.dismissNotification(this)
                releaseWakeLocks()
            }
        }
    }

    /**
     * Updates the media session according to the current playback state
     */
    private fun updateMediaSession(playing: Boolean) {

        learningExerciseListener?.onPlayingChanged(playing)

        // Update the playback state of the media session
        val actions: Long = PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_PLAY_PAUSE

        val currentPlaybackStateBuilder: PlaybackStateCompat.Builder = playbackStateBuilder
                .setActions(actions)

        val checkedState = if (playing) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
        // Position is always reported as 0 and speed as 1.
        val playbackState: PlaybackStateCompat = currentPlaybackStateBuilder
                .setState(checkedState, 0L, 1f)
                .build()

        mangoMediaSession.setPlaybackState(playbackState)
        val token: MediaSessionCompat.Token = mangoMediaSession.sessionToken
        // this.playing already equals the parameter, because setPlaying assigns it before calling
        // here.
        NotificationUtil.updateNotification(this, token, this.playing)
    }

    private fun releaseWakeLock(wakeLock: PowerManager.WakeLock) {
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    /**
     * Plays the specified audio file.
     *
     * @param audioPath      the FULL path to the audio file
     * @param allowInterrupt interrupt currently playing audio
     */
    private fun playAudioFile(audioPath: String, allowInterrupt: Boolean) {
        if (requestAudioFocusIfNeeded()) {
            mangoMediaPlayer.playAudioPath(audioPath, allowInterrupt)
        }
    }

    /**
     * Switches to the given exercise, starting its download first if needed.
     */
    private fun switchExercise(newExercise: LearningExercise) {
        // Only the three listed codes are handled. Any other result from download() leaves the
        // current exercise unchanged.
        when (contentDownloadManager.download(newExercise)) {
            DOWNLOAD_NEEDED -> {
                downloadExercise(newExercise)
                // This fires as soon as the download starts, before it has finished.
                learningExerciseListener?.onExerciseReady(newExercise.id())
            }
            DOWNLOAD_IN_PROGRESS -> {
                if (mode != MODE_LESSON_SLIDES) {
                    learningExerciseListener?.onDownloadInProgress()
                }
            }
            DOWNLOAD_COMPLETE -> {
                learningExercise = newExercise
                buildPaddedAudioPaths()
                // Reading and listening exercises get no stats exercise and no slide reset.
                if (mode != MODE_READING_LISTENING) {
                    statsConversationsExercise = StatsWrapper.getConversationsExercise()
                    if (statsConversationsExercise != null) {
                        StatsWrapper
                                .sendConversationsSlide(statsConversationsExercise!!, learningExercise!!, 0)
                    }
                    goToSlide(0)
                }
                learningExerciseListener?.onExerciseLoaded()
            }
        }
    }

    /**
     * Returns the first [Lesson] starting at [nextLearningExercise]. While playing, a lesson with another
     * [LearningExercise.chapterId] than the current exercise ends the search with `null`.
     */
    private fun findNextLesson(nextLearningExercise: LearningExercise?): Lesson? {
        // Walks the next chain past non-lessons. While playing, a lesson from another chapter ends
        // the search with null, so continuous playback stays in one chapter.
        var exercise: LearningExercise? = nextLearningExercise
        while (exercise != null) {
            if (exercise is Lesson) {
                if (playing) {
                    val current: LearningExercise? = learningExercise
                    if (!(current != null && current.chapterId == exercise.chapterId)) {
                        return null
                    }
                }
                return exercise
            }
            exercise = exercise.next
        }
        return null
    }

    /**
     * Request audio focus from Android.
     */
    private fun requestAudioFocus(): Boolean {
        val audioManager: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val result: Int = audioManager.requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_MUSIC, // Use the music stream
                AudioManager.AUDIOFOCUS_GAIN
        ) // Request permanent focus
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Abandon an audio focus previously requested with [AudioManager.requestAudioFocus].
     */
    private fun abandonAudioFocus() {
        val audioManager: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(audioFocusChangeListener)
    }

    private fun requestAudioFocusIfNeeded(): Boolean {
        // Focus is requested only while it is not recorded as granted. Once granted, later calls
        // return true without asking the AudioManager.
        if (!audioFocusGranted) {
            audioFocusGranted = requestAudioFocus()
        }

        return audioFocusGranted
    }

    /**
     * Stops playback when audio focus is lost, except in MODE_READING_LISTENING.
     *
     * @param audioFocusGranted Value of the audio focus
     */
    private fun onAudioFocusChanged(audioFocusGranted: Boolean) {
        // Stops only on a change from granted to lost. Reading and listening audio is not stopped
        // by focus loss.
        if (this.audioFocusGranted != audioFocusGranted &&
                !audioFocusGranted && mode != MODE_READING_LISTENING) {
            stopPlayback()
        }
        this.audioFocusGranted = audioFocusGranted
    }

    /**
     * The media session allows us to bind the notification to a playback session. Ultimately this allows
     * us to pass along media buttons from the notification or Bluetooth (for example).
     */
    private fun initMediaSession() {

        mangoMediaSession = MangoMediaSession(
            this,
            object : MangoMediaButtonInterface {
                override fun play() {
                    resumePlayback()
                }

                override fun pause() {
                    pausePlayback()
                }

                override fun playPause() {
                    togglePlayPause()
                }

                override fun skipToPrevious() {
                    previousSlide()
                }

                override fun skipToNext() {
                    nextSlide()
                }
            }
        )
    }

    /**
     * Initialize the broadcast manager and register it for this service.
     */
    private fun initBroadcastManager() {
        this.lessonServiceBroadcastManager = object : LessonServiceBroadcastManager() {
            override fun nextSlide() {
                this@LessonService.nextSlide()
            }

            override fun previousSlide() {
                this@LessonService.previousSlide()
            }

            override fun pauseAudio() {
                this@LessonService.togglePlayPause()
            }
        }

        this.lessonServiceBroadcastManager.register(this)
    }

    /**
     * Listener for audio focus changes.
     *
     * Android allows multiple apps to share audio output; we need to be able to handle changes
     * in focus state and pause our audio appropriately.
     */
    private fun initAudioFocusListener() {
        // Listener to handle audio focus: interruptions from other sounds playing over ours
        audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    onAudioFocusChanged(true)
                    // A gain after a transient loss restarts the current slide's default audio,
                    // not the previous position. The flag is only set if audio was actually
                    // playing when focus was lost.
                    if (pausedByFocusLoss) {
                        pausedByFocusLoss = false
                        playSlideDefault()
                        setPlaying(true)
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    onAudioFocusChanged(false)
                    // A permanent loss clears the flag, so a later gain does not restart playback
                    // on its own.
                    pausedByFocusLoss = false
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    if (mangoMediaPlayer.isPlaybackActive()) {
                        pausedByFocusLoss = true
                        learningExerciseListener?.onPauseFromFocusLoss()
                    }
                    onAudioFocusChanged(false)
                }
            }
        }
    }

    private fun updateNotificationText() {
        val lesson: Lesson = learningExercise as Lesson
        val actionBarTitle: String
        // A number of -1 gets the review title.
        if (lesson.lessonNumber != -1) {
            actionBarTitle = getString(
                R.string.dialect_lesson_num, lesson.targetDialectLocalizedName, lesson.lessonNumber
            )
        } else {
            actionBarTitle = getString(
                R.string.dialect_lesson_review, lesson.targetDialectLocalizedName
            )
        }
        mangoMediaSession.updateMetadata(
            getString(
                R.string.slide_num_of_totalnum_desc,
                slideNum + 1,
                lesson.slides.size
            ),
            actionBarTitle
        )
    }

    private fun releaseWakeLocks() {
        pausedWakeLock?.let { releaseWakeLock(it) }
        playingWakeLock?.let { releaseWakeLock(it) }
    }

    fun updateSlideNum(slideNumber: Int) {
        // Unlike goToSlide, this sets the number without a bounds check, player reset, stats or
        // notification update.
        slideNum = slideNumber
    }

    private fun buildPaddedAudioPaths() {
        if (learningExercise is ReadingExercise || learningExercise is ListeningExercise) {
            val audioPaths: MutableList<PaddedAudioPath> = mutableListOf()
            // The list is published before it is filled, so paddedAudioPaths refers to the same
            // growing list.
            paddedAudioPaths = audioPaths
            // kind 3 is a reading exercise
            val rlPassage = if (learningExercise!!.exerciseType == LearningExercise.TYPE_READING_ACTIVITY)
                (learningExercise as ReadingExercise?)!!.rlPassage
            else (learningExercise as ListeningExercise?)!!.rlPassage
            for (speakerParagraph: SpeakerParagraph in rlPassage.speakerParagraphs) {
                for (passage: List<PassageLine> in speakerParagraph.paragraphs) {
                    for (line: PassageLine in passage) {
                        // Each entry's index equals its position in the list, one per passage
                        // line, so a line's index matches its audio index.
                        if (line.audio != null && line.audio.isNotEmpty()) {
                            audioPaths.add(
                                PaddedAudioPath(
                                    exerciseDirectory, line.audio, null, 0, audioPaths.size
                                )
                            )
                        } else {
                            // Add invisible audio pad to keep paddedAudioPaths in sync with passage lines
                            audioPaths.add(
                                PaddedAudioPath(exerciseDirectory, "", null, 500, audioPaths.size)
                            )
                            Bugsnag.notify(IllegalArgumentException("Audio missing for LearningExercise type "
                                        + learningExercise!!.exerciseType + ", id " + learningExercise!!.id()),
                                setErrorSeverity
                            )
                        }
                    }
                }
            }
        }

        // An empty list is not loaded, so the player keeps whatever sequence it already had.
        if (paddedAudioPaths.isNotEmpty()) {
            mangoMediaPlayer.loadSequence(paddedAudioPaths)
        }
    }

    /**
     * Downloads an exercise and switches to it once the download completes.
     */
    @SuppressLint("CheckResult")
    fun downloadExercise(newExercise: LearningExercise) {

        // The completion handler is subscribed before connect(), because a ConnectableObservable
        // emits nothing until it is connected.
        val observable: Observable<Float>? = ContentDownloadManager.getDownloadObservable(newExercise.id())
        observable?.subscribe(
                ignoreFloatValue,  // OnNext: Float emitted from observable value (download progress)
                logThrowable,  // OnError: Catch any observable error
                { // OnComplete: Declare the exercise is loaded
                    learningExercise = newExercise
                    buildPaddedAudioPaths()
                    goToSlide(0)
                    learningExerciseListener?.onExerciseLoaded()
                }
        )

        // finally, start the commands executing
        val downloadObservable: ConnectableObservable<Float>? = ContentDownloadManager.getDownloadObservable(newExercise.id())
        downloadObservable?.connect()
    }

    /**
     * Listener declared in [LessonService] to manage the UI. When this listener is
     * created by a fragment, it will send the fragment UI state, including playback and seek
     * updates, for a specific [Slide].
     */
    interface AudioListener {
        /**
         * Called with the number of padded entries and the player's total duration.
         */
        fun onSequenceLoaded(size: Int, maxPositionForCurrentAudioSequence: Int)

        fun onSequenceAdvanced()

        /**
         * @param index The current index of the currently playing file
         */
        fun onAudioIndexChanged(index: Int)

        fun onSequenceFinished()

        /**
         * @param index Index of the currently playing file in the audio sequence
         * @param text Text to be displayed
         */
        fun onSpeechText(index: Int, text: String?)
    }

    /**
     * Listener for exercise changes. This will notify the UI fragments of the exercise's progress,
     * including slide, seek, audio playback, and overall playback state.
     */
    interface LearningExerciseListener {
        /**
         * Called once a new exercise has finished loading.
         */
        fun onExerciseLoaded() {}

        /**
         * Called with the id of an exercise whose download has been started.
         */
        fun onExerciseReady(lessonId: String)

        fun onExerciseStarted() {}

        /**
         * Called when a single audio item has finished.
         */
        fun onAudioLoading() {}

        fun onDownloadRequired() {}

        /**
         * Called when the exercise to switch to is still downloading.
         */
        fun onDownloadInProgress() {}

        /**
         * Called when playback is paused because the audio focus is lost.
         */
        fun onPauseFromFocusLoss() {}

        /**
         * Called when a slide is changed
         */
        fun onSlideChanged() {}

        /**
         * Called when the audio sequence of a slide has finished.
         *
         * @param slideNum The number of the finished slide
         */
        fun onSlideFinished(slideNum: Int) {}

        /**
         * Fragments should update the UI to indicate whether playback is active
         */
        fun onPlayingChanged(playing: Boolean) {}

        /**
         * slideNum is the service's current slide when the player moved to item index.
         */
        fun onSlideText(slideNum: Int, index: Int, text: String?) {}
    }

    companion object {

        private const val TAG = "MG: Service"

        /**
         * Only these three values are accepted by setMode; the default 0 means learning-exercise
         * mode.
         */
        const val MODE_LEARNING_EXERCISE = 0
        const val MODE_LESSON_SLIDES = 1
        const val MODE_READING_LISTENING = 2

        private const val AUDIO_INDEX_DISABLED = -1

        private const val DOWNLOAD_NEEDED = 0
        private const val DOWNLOAD_IN_PROGRESS = 1
        /**
         * These codes are compared with the result of ContentDownloadManager.download().
         */
        private const val DOWNLOAD_COMPLETE = 3

        /**
         * Download progress values are discarded; only completion and errors matter here.
         */
        private val ignoreFloatValue: Consumer<Float> = Consumer<Float> { }

        private val logThrowable: Consumer<Throwable> =
            Consumer { throwable: Throwable -> Log.e(TAG, throwable.message, throwable) }

        /**
         * Reports errors to Bugsnag with error severity.
         */
        private val setErrorSeverity: OnErrorCallback = OnErrorCallback { event: Event ->
            event.setSeverity(Severity.ERROR)
            // Returning true lets Bugsnag send the event with the raised severity.
            true
        }
    }
}
