/*
 * Runs the startup data refresh and then sends the user on to the next screen. onCreate starts one
 * RxJava chain on a shared 8-thread pool. The chain reads the stored cachedAt timestamps, fetches
 * and applies dialect changes, saves icons to disk, fetches course changes, writes dialects and
 * courses to the database, and loads each course's contents into units, chapters and goals. One
 * mutable timestamps object travels through the chain and is saved only after full success.
 * Whether the update succeeds or fails, doFinally calls checkLogin. It picks token login, session
 * restore or the new-user path, and each passes through checkUpgradePrompt before routing.
 */
package com.pelmebex.android.dataupdates

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.pelmebex.android.Constants
import com.pelmebex.android.R
import com.pelmebex.android.analytics.MixPanelAdapter
import com.pelmebex.android.appstores.AppRater
import com.pelmebex.android.appstores.AppStore
import com.pelmebex.android.appstores.AppStoreFactory
import com.pelmebex.android.appstores.GooglePlayStore
import com.pelmebex.android.auth.login.LoginActivity
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.LauncherActivity
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.data.courses.CourseContents
import com.pelmebex.android.content.data.dialects.RankedDialectUtil
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.CourseDAO
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.content.room.Goal
import com.pelmebex.android.content.room.TimestampDAO
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.databinding.ActivityUpdateBinding
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.stats.model.AssessmentExercise
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.util.SharedPreferencesUtil
import com.pelmebex.android.util.TranslationUtil
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Each instance holds its own injected services and launch state. The screen parameters and the
 * thread pool live in the companion and are shared by all instances.
 */
@SuppressLint("GoogleAppIndexingApiWarning")
class UpdateActivity : MangoActivity() {

    @Inject
    lateinit var mixPanelAdapter: MixPanelAdapter

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var translationUtil: TranslationUtil

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    @Inject
    lateinit var rankedDialectUtil: RankedDialectUtil

    /**
     * Room database used for the timestamps read, the dialect and course inserts, and the
     * per-course unit, chapter and goal writes.
     */
    @Inject
    lateinit var courseDataDB: CourseDataDB

    private lateinit var binding: ActivityUpdateBinding

    private lateinit var billingClient: BillingClient
    /**
     * The only gate onDestroy checks before ending the billing connection.
     */
    private var billingConnected: Boolean = false

    /**
     * Set by buildUpgradeDialog and read by openAppStore; null until an upgrade dialog has been
     * built.
     */
    private var appStore: AppStore? = null

    /**
     * Value of the token query parameter from the launching deep link, or null. checkLogin prefers
     * token login whenever it is set, and clearTokenData resets it.
     */
    private var gymToken: String? = null

    /**
     * Runs during construction, before the dialects and scheduler initializers below. It only
     * writes companion fields, so that order does not affect it.
     */
    init {
        initScreenParameters()
    }

    /**
     * Filled by applyDialectUpdate and read by applyCourseUpdate, which passes it to
     * persistUpdate. This field carries the dialect list across the icon-download and course-fetch
     * steps in between.
     */
    private var dialects = emptyList<Dialect>()

    /**
     * Each instance wraps the same companion pool, so downloads from every instance compete for
     * the same 8 threads.
     */
    private val scheduler: Scheduler = Schedulers.from(sharedPool)

    private fun initScreenParameters() {
        // Buckets the smallest screen width in dp into a class string that is sent with both
        // update requests. For example, 540 is not below 480 but is below 600, giving
        // android_sw480; any width from 720 up gives android_sw720.
        val m = UIUtil.getSmallestScreenWidthDp()
        screenClass = when {
            m < 480 -> {
                "android_sw400"
            }
            m < 600 -> {
                "android_sw480"
            }
            m < 720 -> {
                "android_sw600"
            }
            else -> {
                "android_sw720"
            }
        }

        // Read from Resources.getSystem(), which works before the activity has a context attached.
        density = Resources.getSystem().displayMetrics.density
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate and before any @Inject field is touched.
        // Otherwise every lateinit service throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Null when the activity was launched without a data URI, or when the URI has no token
        // parameter.
        gymToken = intent?.data?.getQueryParameter("token")

        mixPanelAdapter.initialize()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_update)

        translationUtil.loadTranslations()

        // The update work runs on the scheduler, so runUpdate returns at once and the animation
        // keeps playing while the update proceeds.
        startLoadingAnimation()
        runUpdate()
    }

    private fun startLoadingAnimation() {
        // Animate the loading view
        val animator = AnimationUtil.createHeightAnimator(binding.animationView, 3, 32)
        animator.start()
    }

    @SuppressLint("CheckResult")
    fun runUpdate() {
        // Placeholder replaced by the stored row once it is read. applyDialectUpdate and
        // applyCourseUpdate then mutate the same object, and onUpdateSucceeded persists it; that
        // is why it is a captured var rather than a value passed along the chain.
        var courseDataTimestamps = TimestampDAO.CourseDataTimestamps(0L, 0L)
        // Runs synchronously on the calling thread before the chain is built, so the first-run
        // folders are gone before any icon is saved.
        deleteCachedFiles()

        // Steps run strictly in sequence. If any step errors, the later flatMaps are skipped,
        // onUpdateFailed logs the error, and the saved timestamps stay as they were, so the next
        // launch asks for the same changes again. doFinally sits before observeOn, so checkLogin
        // runs on the worker thread after both success and failure.
        fetchCachedTimestamps()
            .subscribeOn(scheduler)
            .flatMap { timestamps ->
                courseDataTimestamps = timestamps
                // Sending the stored dialectCachedAt lets the server answer relative to the
                // previous successful update.
                fetchDialectUpdates(timestamps.dialectCachedAt)
            }
            .flatMap { applyDialectUpdate(courseDataTimestamps, it) }
            .flatMap(::downloadImages)
            .flatMap { fetchCourseUpdate(courseDataTimestamps.courseCachedAt) }
            .flatMap { applyCourseUpdate(courseDataTimestamps, it) }
            .doFinally(::onUpdateFinished)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUpdateSucceeded(courseDataTimestamps) }, ::onUpdateFailed)
    }

    private fun deleteCachedFiles() {
        // Only performed on the first run
        if (sharedPreferencesUtil.isFirstRun()) {
            try {
                File(filesDir.toString() + "/icons").deleteRecursively()
                File(filesDir.toString() + "/cards").deleteRecursively()
            } catch (e: Exception) {
                // Deletion failures are reported and logged but not rethrown, so the update still
                // starts.
                Bugsnag.notify(e, ::applyErrorSeverity)
                Log.e("ML:UpdateActivity", e.message, e)
            }
        }
    }

    /**
     * Bugsnag callback that marks the report as ERROR severity and returns true so the report is
     * still sent.
     */
    private fun applyErrorSeverity(event: Event): Boolean {
        event.severity = Severity.ERROR
        return true
    }

    private fun onUpdateSucceeded(courseDataTimestamps: TimestampDAO.CourseDataTimestamps) {
        Bugsnag.leaveBreadcrumb("update() succeeded")
        Log.d("ML:UpdateActivity", "UPDATED SUCCESSFULLY")
        // After this, fetchDialectUpdates sends isFirstRun as false and deleteCachedFiles no
        // longer clears the icon and card folders.
        sharedPreferencesUtil.markFirstRunComplete()

        // Persist the cachedAt timestamps of this update
        GlobalScope.launch {
            // The insert runs in GlobalScope rather than in this activity's lifetime, because
            // checkLogin may already be routing away and finishing the activity. The timeout
            // bounds the write at 15000 ms.
            withTimeout(15000L) {
                    courseDataDB.getTimestampDAO().insertCourseDataTimestamps(courseDataTimestamps)
                }
        }
    }

    /**
     * Only records the error. Routing still happens through doFinally, and the timestamps are not
     * saved.
     */
    private fun onUpdateFailed(t: Throwable) {
        Bugsnag.leaveBreadcrumb("update() failed: ${t.message}")
        Log.e("ML:UpdateActivity", t.message, t)
    }

    /**
     * Records the new dialect cachedAt on the shared timestamps object. It swaps the photo URL of
     * each dialect whose photo key appears in response.photos, deleting the old photo file first;
     * dialects whose key is not in the map keep their URL. Returns the icons map, keyed by file
     * name with URL values, for downloadImages.
     */
    private fun applyDialectUpdate(
            courseDataTimestamps: TimestampDAO.CourseDataTimestamps,
            response: DialectUpdateResponse
    ): Single<HashMap<String, String>> {
        courseDataTimestamps.dialectCachedAt = response.cachedAt

        // Replace the photo URLs of dialects whose photo changed
        response.dialects.forEach { dialect ->
            val newPhotoUrl = response.photos[dialect.photo]
            if (newPhotoUrl != null) {
                dialect.deletePhotoFromDisk(this)
                dialect.photoUrl = newPhotoUrl
            }
            dialects = response.dialects
        }

        return Single.just(response.icons)
    }

    /**
     * Wraps the synchronous DAO read so it runs on the scheduler thread set by subscribeOn in
     * runUpdate. An exception from the read reaches onUpdateFailed through the Single's error
     * path.
     */
    private fun fetchCachedTimestamps(): Single<TimestampDAO.CourseDataTimestamps> {
        return Single.create { emitter ->
            emitter.onSuccess(courseDataDB.getTimestampDAO().getCourseDataTimestamps())
        }
    }

    /**
     * isFirstRun is read at call time, so it reflects markFirstRunComplete from any earlier
     * successful run.
     */
    private fun fetchDialectUpdates(dialectCachedAt: Long): Single<DialectUpdateResponse> {
        val isFirstRun = sharedPreferencesUtil.isFirstRun()
        return RetrofitUtil.getApi(Constants.courseDataUrl)
                .getDialectUpdates(screenClass, density, dialectCachedAt, isFirstRun)
    }

    private fun fetchCourseUpdate(courseCachedAt: Long): Single<CourseUpdateResponse> {
        return RetrofitUtil.getApi(Constants.courseDataUrl)
                .getCourseUpdates(screenClass, density, courseCachedAt)
    }

    /**
     * Saves the course cachedAt, writes dialects and courses synchronously, and only then starts
     * the content downloads. This ensures the courses are inserted before onCourseContentsLoaded
     * updates their assessment and adds units.
     */
    private fun applyCourseUpdate(
            courseDataTimestamps: TimestampDAO.CourseDataTimestamps,
            response: CourseUpdateResponse
    ) : Single<Unit> {
        courseDataTimestamps.courseCachedAt = response.cachedAt

        persistUpdate(dialects, response.courses)
        return downloadCourseJsons(response.courses)
    }

    // Store all the new data!
    private fun persistUpdate(dialects: List<Dialect>, courses: List<Course>) {
        courseDataDB.runInTransaction { // this is synchronous
            courseDataDB.getDialectDAO().insertDialects(dialects)

            // Outdate assessments on the file system
            courses.forEach { course ->
                val contentPath = AssessmentExercise.getContentPath(course.courseNumber)
                // For each incoming course, both assessment folders are removed, so no assessment
                // files from before this update remain for it. These file deletions sit inside the
                // block but are not part of the database transaction.
                File(filesDir.toString() + "/" + contentPath).deleteRecursively()

                val relativePath = AssessmentExercise.getRelativePath(course.courseNumber)
                File(filesDir.toString() + "/" + relativePath).deleteRecursively()
            }

            // Courses go into the same transaction as the dialects, so either both lists are
            // stored or neither is.
            courseDataDB.getCourseDAO().insertCourses(courses)
        }
    }

    //////////////////////////////////////////////////////////
    /////// download course jsons and update database ////////
    //////////////////////////////////////////////////////////
    @SuppressLint("LogConditional")
    fun downloadCourseJsons(courses: List<Course>): Single<Unit> {
        // Only courses with a jsonPath have contents to fetch; the rest are stored by
        // persistUpdate alone.
        val coursesWithJsonPaths = courses.filter { it.jsonPath != null }

        // Single.zip over an empty list would not emit success, so the empty case returns Unit
        // directly and runUpdate can still reach onUpdateSucceeded.
        if (coursesWithJsonPaths.isEmpty()) {
            return Single.just(Unit)
                    .doOnSuccess { onNoCoursesToDownload() }
        }

        // Each Single subscribes on the shared scheduler, so zip runs the downloads in parallel,
        // up to 8 at a time.
        val singles = coursesWithJsonPaths.map(::downloadCourseJson)

        // zip fails on the first failed download, which fails the whole update. Contents that
        // finished earlier have already been written by their own doOnSuccess.
        return Single.zip(singles, this::combineJsonResults)
                .doOnSuccess { onAllJsonsDownloaded() }
                .doOnError(::onAllJsonsFailed)
    }

    @SuppressLint("LogConditional")
    fun downloadCourseJson(course: Course): Single<CourseContents> {
        // jsonPath!! cannot throw here, because downloadCourseJsons filters out courses with null
        // paths before calling this.
        return RetrofitUtil
                .getApi()
                .downloadCourseContents(course.jsonPath!!)
                .subscribeOn(scheduler)
                .doOnSuccess { onCourseContentsLoaded(course, this, it) }
                .doOnError { onCourseDownloadFailed(course, it) }
    }

    private fun onNoCoursesToDownload() {
        Log.d("ML:UpdateActivity", "No courses to download")
    }

    /**
     * Zip combiner that discards the results, because each download stores its own data in
     * doOnSuccess.
     */
    private fun combineJsonResults(results: Array<Any>):Unit {
        return Unit
    }

    private fun onAllJsonsDownloaded() {
        Log.d("ML:UpdateActivity", "ALL JSONS DOWNLOADED SUCCESSFULLY")
    }

    private fun onAllJsonsFailed(t: Throwable) {
        Log.d("ML:UpdateActivity", "ALL JSONS DOWNLOAD ERROR: ${t.message}")
    }

    // Update db with list of units, ordered chapters and goals
    private fun onCourseContentsLoaded(
            course: Course,
            updateActivity: UpdateActivity,
            courseContents: CourseContents
    ) {
        // Runs in doOnSuccess on the download's thread. The units also stay on the Course object
        // that was passed in.
        course.units = courseContents.units
        // Lesson numbering runs across all units of one course. For example, chapters with
        // lessonCount 4, 3 and 5 get firstLessonDisplayNumber 1, 5 and 8, and a following chapter
        // would start at 13.
        var firstLessonDisplayNumber = 1

        // All writes for one course share a single transaction, so a failure leaves none of its
        // units, chapters or goals half written.
        courseDataDB.runInTransaction {
            // Stores the course's assessment by courseId on the row that persistUpdate inserted
            // earlier.
            updateActivity.courseDataDB.getCourseDAO().updateAssessment(
                    CourseDAO.CourseAssessmentUpdate(course.courseId, courseContents.assessment)
            )
            course.units!!.forEach { unit ->
                unit.courseId = course.courseId
                // courseId is set on each unit before insert, and unitId on each chapter, to link
                // the rows to their parents.
                updateActivity.courseDataDB.getUnitDAO().insertUnit(unit)

                unit.chapters.forEach { chapter ->
                    chapter.firstLessonDisplayNumber = firstLessonDisplayNumber
                    firstLessonDisplayNumber += chapter.lessonCount

                    chapter.unitId = unit.unitId
                    updateActivity.courseDataDB.getChapterDAO().insertChapter(chapter)
                    // First delete Goals from previous course download
                    updateActivity.courseDataDB.getGoalDAO().deleteByChapterId(chapter.chapterId)
                    // Then insert all Goals from the new course download
                    chapter.grammarGoals.forEach { grammarGoal ->
                        grammarGoal.chapterId = chapter.chapterId
                        // goalType records which list a goal came from, since both lists go
                        // through the same insertGoal.
                        grammarGoal.goalType = Goal.GoalType.GRAMMAR
                        updateActivity.courseDataDB.getGoalDAO().insertGoal(grammarGoal)
                    }
                    chapter.conversationGoals.forEach { conversationGoal ->
                        conversationGoal.chapterId = chapter.chapterId
                        conversationGoal.goalType = Goal.GoalType.CONVERSATION
                        updateActivity.courseDataDB.getGoalDAO().insertGoal(conversationGoal)
                    }
                }
            }
            Log.d("ML:UpdateActivity", "${course.courseId} download success")
        }
    }

    private fun onCourseDownloadFailed(course: Course, t: Throwable) {
        Log.d("ML:UpdateActivity", "${course.courseId} DOWNLOAD ERROR: ${t.message}")
    }

    //////////////////////////////////////////////////////////
    ////////////// download and save course icons /////////////
    //////////////////////////////////////////////////////////
    @SuppressLint("LogConditional")
    fun downloadImages(iconUrls: HashMap<String, String>): Single<Unit> {
        // Builds one download Single per icon entry; the files go under the icons folder.
        val iconTasks = getImageLoader(iconUrls, "icons")

        // If no images to download, at least return a Single so the chain continues
        if (iconTasks.isEmpty()) {
            return Single.just(Unit)
                    .doOnSuccess { onNoImagesToDownload() }
        }

        // As with course contents, one failed icon fails zip and so fails the whole update. Icons
        // already saved stay on disk.
        return Single.zip(iconTasks, this::combineIconResults)
            .doOnSuccess { onAllImagesDownloaded() }
            .doOnError(::onAllImagesFailed)
    }

    /**
     * Maps each entry (key is the file name, value is the URL) to its download Single; an empty
     * map yields an empty list.
     */
    private fun getImageLoader(iconUrls: HashMap<String, String>, parentFolder: String):MutableList<Single<ResponseBody>> {
        val iconTasks = mutableListOf<Single<ResponseBody>>()
        val singles = iconUrls.map { downloadImage(it, parentFolder) }
        iconTasks.addAll(singles)

        return iconTasks
    }

    @SuppressLint("LogConditional")
    fun downloadImage(entry: Map.Entry<String, String>, parentFolder: String):Single<ResponseBody> {
        val updateActivity = this
        // The file is saved in doOnSuccess on the scheduler thread, before zip receives the
        // result.
        return RetrofitUtil
            .getApi()
            .downloadFile(entry.value)
            .subscribeOn(scheduler)
            .doOnSuccess { saveImageFile(updateActivity, parentFolder, entry, it) }
            .doOnError { onImageDownloadFailed(entry, it) }
    }

    private fun saveImageFile(updateActivity: UpdateActivity, parentFolder: String, entry: Map.Entry<String, String>, responseBody: ResponseBody) {
        // The path is filesDir/parentFolder/key.png. For example, key es in icons becomes
        // <filesDir>/icons/es.png, overwriting any older file.
        val imageFile = File(updateActivity.filesDir.toString() + "/" + parentFolder + "/" + entry.key + ".png")
        // Recreates the folder, which deleteCachedFiles may have removed on first run.
        imageFile.parentFile.mkdirs()
        // bytes() reads the whole body into memory before writing.
        imageFile.writeBytes(responseBody.bytes())

        Log.d("ML:UpdateActivity", "${entry.value} DOWNLOAD SUCCESS")
    }

    private fun onImageDownloadFailed(entry: Map.Entry<String, String>, t: Throwable) {
        Log.d("ML:UpdateActivity", "${entry.value} DOWNLOAD ERROR: ${t.message}")
    }

    private fun onNoImagesToDownload() {
        Log.d("ML:UpdateActivity", "No images to download")
    }

    private fun combineIconResults(results: Array<Any>): Unit {
        return Unit
    }

    private fun onAllImagesDownloaded() {
        Log.d("ML:UpdateActivity", "ALL IMAGES DOWNLOADED SUCCESSFULLY")
    }

    private fun onAllImagesFailed(t: Throwable) {
        Log.d("ML:UpdateActivity", "ALL IMAGES DOWNLOAD ERROR: ${t.message}")
    }

    ///////////////////////////////////
    //////////// check login /////////////
    ///////////////////////////////////
    private fun onUpdateFinished() {
        // Note these actions won't be called on primary thread.
        checkLogin()
    }

    @SuppressLint("CheckResult")
    private fun checkLogin() {
        // Branch priority: a deep-link token wins over an existing session, and the new-user path
        // runs only when neither applies. Each branch passes through checkUpgradePrompt before
        // routing.
        if (gymToken != null) {
            // There is no observeOn here, so the callbacks run on whatever thread the login Single
            // emits on. The dialog path reaches the UI thread through runOnUiThread.
            loginManager.loginWithGymToken(gymToken!!)
                    .doFinally {
                        // doFinally runs after the success or error callback, so
                        // onTokenLoginFailed can still read gymToken before it is cleared.
                        clearTokenData(this)
                    }
                    .subscribe(
                            {
                                onTokenLogin(this)
                            },
                            { throwable ->
                                onTokenLoginFailed(this, throwable)
                            }
                    )
        } else if (LoginManager.isLoggedIn) {
            // User is currently logged in. Restore their session.
            loginManager.updateUserFromServer()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onSessionRestored(this)
                    },
                    { throwable ->
                        onSessionCheckFailed(this, throwable)
                    })
        } else {
            // User completely new.
            rankedDialectUtil.fetchRankedDialects().subscribe(
                    {
                        routeToLauncher(this)
                    },
                    { throwableRankedDialects ->
                        onRankedDialectsFailed(this, throwableRankedDialects)
                    }
            )

        }
    }

    private fun clearTokenData(updateActivity: UpdateActivity) {
        // Once we have the token out of the intent, clear it
        // so we don't process the token again next time opened
        updateActivity.intent.data = null
        updateActivity.gymToken=null
    }

    private fun onTokenLogin(activity: UpdateActivity) {
        activity.handleLoginSuccess()
    }

    private fun onTokenLoginFailed(updateActivity: UpdateActivity, throwable: Throwable) {
        Bugsnag.leaveBreadcrumb("loginWithToken failed: ${throwable.message}")
        Log.e("ML:UpdateActivity", throwable.message, throwable)
        // Captured before clearTokenData runs, so the web login URL still carries the token.
        val token = updateActivity.gymToken
        updateActivity.checkUpgradePrompt(continueCallback = {
            val loginUrl = Constants.loginUrl
            val url = "$loginUrl?gymToken=${token}"
            try {
                // Any failure to start the view intent, such as having no browser, becomes a
                // toast. finishAffinity then closes this task in either case.
                updateActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Toast.makeText(updateActivity, R.string.browser_reqd_to_view_web_page, Toast.LENGTH_LONG).show()
            }
            updateActivity.finishAffinity()
        })
    }

    private fun onSessionRestored(updateActivity: UpdateActivity) {
        updateActivity.handleLoginSuccess()
    }

    private fun onSessionCheckFailed(updateActivity: UpdateActivity, throwable: Throwable) {
        // Reported with Bugsnag's default severity. The null-courses case below reports again, as
        // ERROR.
        Bugsnag.notify(throwable)
        Log.e("ML:UpdateActivity", throwable.message, throwable)
        // Checks run in order: a 401 logs the user out; then a user with null userCourses is
        // logged out; otherwise the route intent is built and the activity restarts into it.
        updateActivity.checkUpgradePrompt(continueCallback = {
            if (throwable is HttpException) {
                // On a 401, log them out and route
                if (throwable.code() == 401) {
                    updateActivity.loginManager.logOut()
                    updateActivity.launchActivity(LoginActivity::class.java)
                    return@checkUpgradePrompt
                }
            }

            val currentUser = LoginManager.user!!
            if (currentUser.userCourses == null) {
                // The user has no courses. We don't know why this is the case but the
                // user can't do anything. Send them back to LoginActivity
                Bugsnag.leaveBreadcrumb("User courses null, logging out")
                Bugsnag.notify(throwable, ::applyErrorSeverity)
                updateActivity.loginManager.logOut()
                updateActivity.launchActivity(LoginActivity::class.java)
                return@checkUpgradePrompt
            }

            Single.create<Intent> { emitter ->
                // the route intent gets built on a background thread. we can't call restartWithIntent()
                // from a background thread, so convert the result to the main thread
                emitter.onSuccess(updateActivity.loginManager.buildRouteIntent(updateActivity))
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ intent ->
                        updateActivity.restartWithIntent(intent)
                    },
                    { throwable ->
                        Bugsnag.notify(throwable, ::applyErrorSeverity)
                        Log.e("ML:UpdateActivity", throwable.message, throwable)
                        // Something weird. Send the user back to the LoginActivity
                        updateActivity.loginManager.logOut()
                        updateActivity.launchActivity(LoginActivity::class.java)
                    })
        })
    }

    /**
     * Success path of the ranked-dialect fetch: continues to LauncherActivity after any upgrade
     * prompt.
     */
    private fun routeToLauncher(updateActivity: UpdateActivity) {
        updateActivity.checkUpgradePrompt(continueCallback = {
            updateActivity.launchActivity(LauncherActivity::class.java)
        })
    }

    /**
     * A failed ranked-dialect fetch still routes to LauncherActivity; only a breadcrumb records
     * the failure.
     */
    private fun onRankedDialectsFailed(updateActivity: UpdateActivity, throwable: Throwable) {
        Bugsnag.leaveBreadcrumb("updateRankedDialectsCache failed: ${throwable.message}")
        updateActivity.checkUpgradePrompt(continueCallback = {
            updateActivity.launchActivity(LauncherActivity::class.java)
        })
    }

    ////////////////////////////////////////////
    ////////////////////////////////////////////
    private fun handleLoginSuccess() {
        // NOTE: LoginManager.user should always be non-null by this point.
        val currentUser = LoginManager.user!!

        // These steps run before the upgrade check, so they happen even when a forced upgrade
        // stops routing.
        AppRater.recordLogin(currentUser)

        // Track state
        loginManager.applyTrackingPreference()

        loginManager.handleOfflineAssessmentResults()

        // Route away.
        checkUpgradePrompt(
                continueCallback = {
                    loginManager.routeAfterLogout(this, true)
                })
    }

    /**
     * force shows a dialog with no way to continue, because no callback is passed and both buttons
     * finish the activity. prompt shows a dialog whose Skip runs continueCallback. Any other
     * value, including none, continues at once.
     */
    private fun checkUpgradePrompt(continueCallback: () -> Unit) {
        when (sharedPreferencesUtil.currentUpgradeAction) {
            "force" -> {
                showUpgradeDialog(true)
            }
            "prompt" -> {
                showUpgradeDialog(false, continueCallback)
            }
            else -> {
                continueCallback()
            }
        }
    }

    //////////////////////////////
    ///// upgrade dialog ////////
    /////////////////////////////
    private fun showUpgradeDialog(force: Boolean, continueCallback: () -> Unit = {}) {
        val activity = this
        // Callers can be on worker threads (checkLogin runs from doFinally), and the dialog must
        // be built and shown on the UI thread.
        runOnUiThread {
            buildUpgradeDialog(activity, force, continueCallback)
        }
    }

    private fun openAppStore() {
        val store = appStore
        // A null store or a failed launch only shows a toast; the activity finishes in both cases.
        if (store == null || !store.tryLaunch(this)) {
                Toast.makeText(this, "Problem launching app store, please contact Support", Toast.LENGTH_LONG)
                    .show()
        }

        finish()
    }

    private fun buildUpgradeDialog(updateActivity: UpdateActivity, force: Boolean, continueCallback: () -> Unit) {
        // Stored on the activity so that onUpdateClicked, which receives only the dialog
        // arguments, can reach it through openAppStore.
        val deviceAppStore = AppStoreFactory.getStore(updateActivity)
        updateActivity.appStore = deviceAppStore

        // Only a GooglePlayStore gets the Play-specific text; any other store, or none, gets the
        // generic text.
        val appStoreName: String = if (deviceAppStore != null && deviceAppStore is GooglePlayStore) {
            updateActivity.getString(R.string.visit_play_store)
        } else {
            updateActivity.getString(R.string.visit_app_store)
        }

        // Not cancelable, so back or an outside tap cannot dismiss it and a button must be chosen.
        val builder = AlertDialog.Builder(updateActivity)
                .setCancelable(false)
                .setTitle(if (force)
                    updateActivity.getString(R.string.mango_needs_update)
                else
                    updateActivity.getString(R.string.new_version_available))
                .setMessage(if (force)
                    updateActivity.getString(R.string.version_not_supported)
                else
                    appStoreName)
                .setPositiveButton(updateActivity.getString(R.string.update),::onUpdateClicked)

        if (force) {
            builder.setNegativeButton(updateActivity.getString(R.string.contact_support_btn),::onContactSupportClicked)
        } else {
            builder.setNegativeButton("Skip") { dialogInterface, i ->
                onSkipClicked(continueCallback, dialogInterface, i)
            }
        }

        val dialog = builder.create()
        dialog.show()

        // Only the optional prompt is recorded as seen; the forced dialog is not recorded.
        if (!force) {
            // Remember that the upgrade prompt was shown
            updateActivity.sharedPreferencesUtil.saveVersionSupport("UPGRADE_ACTION_PROMPT_SEEN")
        }
    }

    private fun onUpdateClicked(dialogInterface: DialogInterface, i: Int) {
        openAppStore()
    }

    private fun onContactSupportClicked(dialogInterface: DialogInterface, i: Int) {
        startActivity(
                Intent(this, ContactSupportActivity::class.java))
        finish()
    }

    private fun onSkipClicked(continueCallback: () -> Unit, dialogInterface: DialogInterface, i: Int) {
        continueCallback()
    }

    private fun <T : Activity> launchActivity(clazz: Class<T>) {
        val intent = Intent(this, clazz)
        restartWithIntent(intent)
    }

    private fun restartWithIntent(intent: Intent) {
        // NEW_TASK together with CLEAR_TASK makes the target the root of a fresh task, so back
        // does not return to this screen or anything below it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // billingClient is lateinit, so endConnection is called only when the flag says a
        // connection was made.
        if (billingConnected) {
            billingClient.endConnection()
        }
    }

    companion object {
        /**
         * Written by initScreenParameters on every construction; the defaults hold only until the
         * first instance is built. Both values are sent with the dialect and course update
         * requests.
         */
        private var density: Float = 2.0f
        private var screenClass: String = "android_sw400"

        // thread pool for the Scheduler - fixed size of 8, shared by all instances
        private val sharedPool: ExecutorService = Executors.newFixedThreadPool(8)
    }
}
