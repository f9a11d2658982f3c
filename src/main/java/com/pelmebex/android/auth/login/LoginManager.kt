/*
 * Manages the signed-in user's session: logging in by credentials or gym token, signing up,
 * refreshing the user and the user's courses, subscriptions, linked accounts, notifications and
 * settings from the API, logging out, and choosing the first screen to open. The current user is
 * held in one companion-level field. Each refresh step reads its API token from that field and
 * writes its result back onto the same object, which is then persisted. Each login path fetches
 * the user, installs it with updateUser, and then runs the collectRefreshSingles list in parallel
 * through Single.zip. Five of those eight steps map their errors to Unit, so one failed request
 * does not fail the whole login.
 */
package com.pelmebex.android.auth.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelmebex.android.MangoApp
import com.pelmebex.android.analytics.MixPanelAdapter
import com.pelmebex.android.appstores.AppRater
import com.pelmebex.android.auth.linkedaccounts.LinkAccountResponse
import com.pelmebex.android.auth.signup.LauncherActivity
import com.pelmebex.android.auth.signup.SignupRequestBody
import com.pelmebex.android.auth.signup.SignupResponseBody
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.auth.signup.SignupUserRequestBody
import com.pelmebex.android.content.data.dialects.RankedDialectUtil
import com.pelmebex.android.content.learning.LessonService
import com.pelmebex.android.content.learning.tutorials.UserSettings
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.content.room.AssessmentResultCacheDB
import com.pelmebex.android.network.MangoAPIException
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.stats.StatsWrapper
import com.pelmebex.android.stats.model.AssessmentUtil
import com.pelmebex.android.studyreminders.StudyReminderWorker
import com.pelmebex.android.subscriptions.LanguagePair
import com.pelmebex.android.subscriptions.LimitedSubscriptionRequestBody
import com.pelmebex.android.subscriptions.Subscription
import com.pelmebex.android.subscriptions.SyncSubscriptionRequestBody
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.widgets.notifications.UserNotificationUtil
import com.pelmebex.android.util.SharedPreferencesUtil
import com.pelmebex.android.util.database.MangoDBMigrator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * A singleton, so every caller shares one instance, and the user itself sits in the companion
 * object. The constructor restores a saved session, and the methods that follow reach the network
 * through RetrofitUtil, mostly subscribing on the IO scheduler.
 */
@Singleton
class LoginManager @Inject constructor(
    private val sharedPreferencesUtil: SharedPreferencesUtil,
    mangoDBMigrator: MangoDBMigrator,
    private val rankedDialectUtil: RankedDialectUtil,
    private val userNotificationUtil: UserNotificationUtil
) {
    /**
     * These lateinit fields are not filled by constructor injection. They are filled by the
     * injectLoginManager call in init, so they must not be touched before that call has run.
     */
    @Inject
    lateinit var assessmentResultCacheDB: AssessmentResultCacheDB

    @Inject
    lateinit var mixPanelAdapter: MixPanelAdapter

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The order matters here. Injection comes first because logOut uses mixPanelAdapter. Migration
     * runs before the saved user is read, so the file is loaded in its migrated form.
     */
    init {
        MangoApp.mangoAppComponent.injectLoginManager(this)
        mangoDBMigrator.migrate()
        // If nothing is stored on disk, the app starts logged out and nothing else happens.
        NewUser.loadFromDisk()?.let {
            // An expired token clears the whole session, including the user file, rather than
            // loading a user whose requests would fail.
            if (it.isApiTokenExpired) {
                logOut()
            } else {
                // The restored user is installed before it is written back, because writeToDisk is
                // called on the cached loggedInUser.
                updateUser(it)
                loggedInUser?.writeToDisk()
            }
        }
    }

    companion object {
        const val TAG = "ML:LoginManager"

        // Cached instance of logged in user.
        private var loggedInUser: NewUser? = null

        /**
         * A read-only view of the cached user, so outside code can only replace it through
         * updateUser.
         */
        val user
            get() = loggedInUser

        /**
         * Returns false when there is no user, no course map, or no entry for the id. For example,
         * an id missing from userCourses gives false.
         */
        fun isCourseAvailable(courseId: String) = user?.userCourses?.get(courseId)?.available ?: false

        /**
         * The first item in a sequence is always allowed. A course absent from the map with
         * cumulativeNumber 1 gives true, and the same course with 2 gives false.
         */
        fun isCourseAvailableOrFirst(courseId: String, cumulativeNumber: Int) =
            (isCourseAvailable(courseId) || cumulativeNumber == 1)

        val isLoggedIn
            get() = user != null

        /**
         * With no logged-in user this returns false, so tracking is not suppressed.
         */
        val isDoNotTrack
            get() = user?.doNotTrack ?: false

        /**
         * Keeps the Bugsnag user id in step with the cached user. Passing null both logs out the
         * cache and clears the reported id.
         */
        fun updateUser(newUser: NewUser?) {
            Bugsnag.setUser(newUser?.uuid, null, null)
            loggedInUser = newUser
        }

        fun needsLinkedAccount(): Boolean {
            val currentUser = user
            if (currentUser != null && currentUser.subscription == null && currentUser.hasLinkedAccounts != true && currentUser.parentId == null) {
                // the result is false either way
            }
            return false
        }

        fun hasSubscriptionWithParent(): Boolean {
            if (user!!.subscription != null && user!!.parentId == null) {
                // the result is false either way
            }
            return false
        }
    }

    /**
     * The session request carries the optional family profile id. A response with no token becomes
     * a MangoAPIException carrying the server's status message. Otherwise the flow continues into
     * fetchUserWithToken, whose errors reach the caller.
     */
    fun loginWithCredentials(login: String, password: String, activeFamilyProfile: NewAccount?): Single<Unit> {
        return RetrofitUtil.getApi().createSession(login, password, activeFamilyProfile?.id)
            .subscribeOn(Schedulers.io())
            .flatMap { loginResponse ->
                return@flatMap if (loginResponse.apiToken != null) {
                    fetchUserWithToken(loginResponse.apiToken)
                } else {
                    Single.error { MangoAPIException(loginResponse.statusMessage) }
                }
            }
    }

    /**
     * Works the same way as loginWithCredentials, but the session is created from a gym token
     * instead of a login and password.
     */
    fun loginWithGymToken(gymToken: String): Single<Unit> {
        return RetrofitUtil.getApi().createSessionFromGymToken(gymToken)
            .subscribeOn(Schedulers.io())
            .flatMap { loginResponse ->
                return@flatMap if (loginResponse.apiToken != null) {
                    fetchUserWithToken(loginResponse.apiToken)
                } else {
                    Single.error { MangoAPIException(loginResponse.statusMessage) }
                }
            }
    }

    // Decodes the gym token first and only logs in if the token allows it
    fun loginWithDecodedGymToken(gymToken: String): Single<Unit> {
        // Only when the decode response sets canLoginViaToken is a session actually created.
        // Otherwise the Single fails without a login attempt.
        return RetrofitUtil.getApi().decodeGymToken(gymToken)
            .subscribeOn(Schedulers.io())
            .flatMap { decodeTokenResponse ->
                return@flatMap if (decodeTokenResponse.canLoginViaToken) {
                    loginWithGymToken(gymToken)
                } else {
                    Single.error { Exception("Can't login via token") }
                }
            }
    }

    /**
     * Needs a logged-in user with a token, because the token is read when the call is built. The
     * PATCH response replaces the local subscription on the main thread, is persisted, and is
     * followed by a course refresh whose Single becomes the result.
     */
    fun updateLimitedSubscription(subscriptionId: Int, sourceDialectLocale: String, targetDialectLocale: String) =
        RetrofitUtil
            .getApi()
            .updateSubscription(
                subscriptionId.toString(),
                loggedInUser?.apiToken!!,
                LimitedSubscriptionRequestBody(
                    LanguagePair(
                        sourceDialectLocale,
                        targetDialectLocale
                    )
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { patchSubscriptionResponse ->
                loggedInUser!!.subscription = patchSubscriptionResponse
                loggedInUser!!.writeToDiskAsync()
                updateUserCourses()
            }

    @SuppressLint("CheckResult")
    fun syncBillingPurchases(): Single<Unit> {
        // A fresh billing client is made per call. Its purchase listener does nothing, because
        // purchases are only read here through queryPurchases.
        val BILLING_PURCHASES_RESPONSE =
            BillingClient.newBuilder(MangoApp.mangoAppComponent.getContext())
                .enablePendingPurchases().setListener { _, _ -> }.build()

        // Connecting is callback-based, so the setup result code is bridged into a Single for the
        // later steps to branch on.
        return Single.create { emitter: SingleEmitter<Int> ->
            BILLING_PURCHASES_RESPONSE.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    emitter.onSuccess(billingResult.responseCode)
                }
            })
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // Only unacknowledged subscription purchases are sent. With two such purchases, A
                // and B, two sync requests are built. Any non-OK code gives an empty list.
                if (it == BillingClient.BillingResponseCode.OK) {
                    val purchasesResult = BILLING_PURCHASES_RESPONSE.queryPurchases(BillingClient.SkuType.SUBS)
                    return@flatMap Single.just(
                        if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            purchasesResult.purchasesList?.filter {
                                it.isAcknowledged.not()
                            }?.map { purchase ->
                                syncSubscription(purchase)
                            } ?: listOf() // if purchasesResult.purchasesList is null
                        } else { // if purchasesResult.responseCode is not ok
                            listOf<Single<Array<Subscription>>>()
                        }
                    )
                }
                return@flatMap Single.just(listOf<Single<Array<Subscription>>>())
            }
            .flatMap { userSubscriptionSingles ->
                if (userSubscriptionSingles.isNullOrEmpty()) {
                    return@flatMap syncSubscription(null)
                } else {
                    // Only the array returned by the last request is kept. With A then B, the
                    // array from B's sync is used.
                    return@flatMap Single.zip(userSubscriptionSingles) { subs ->
                        subs.lastOrNull()?.let { it as Array<Subscription> } ?: arrayOf()
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { userSubscriptions ->
                val userSubscription = userSubscriptions.firstOrNull()
                // The first subscription in that array becomes the user's subscription, and an
                // empty array sets it to null.
                loggedInUser!!.subscription = userSubscription
                // A limited subscription with no language pair yet records its id. For example, id
                // 42 with limited true and languagePair null stores 42, which later makes
                // routeAfterLogout open the selection screen. Any other case clears the value.
                loggedInUser!!.subscriptionIdToForceSelectionFor =
                    userSubscription?.let {
                        if (it.limited == true && it.languagePair == null)
                            it.id
                        else
                            null
                    }
                loggedInUser!!.writeToDiskAsync()
                return@flatMap Single.just(Unit)
            }
            .onErrorReturn {
                Unit
            }
            .observeOn(Schedulers.io())
            .flatMap {
                return@flatMap updateUserCourses()
            }
            .onErrorReturn {
                Unit
            }
            .doFinally {
                // The connection is closed however the chain ends, whether by success, error or
                // disposal.
                BILLING_PURCHASES_RESPONSE.endConnection()
            }
    }

    /**
     * Only creates the account and hands the response back on the main thread. It does not log the
     * new user in.
     */
    fun signup(email: String, password: String): Single<SignupResponseBody> {
        val userRequestBody = SignupUserRequestBody(SignupRequestBody(email, password))
        return RetrofitUtil.getApi().signUp(userRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun fetchSubscriptions() =
        RetrofitUtil.getApi().subscriptions(loggedInUser!!.apiToken!!).subscribeOn(Schedulers.io())

    /**
     * With a purchase, the purchase's originalJson is sent to the server. Without one, the
     * body-less variant is called. Both need a logged-in user with a token when the call is built.
     */
    private fun syncSubscription(purchase: Purchase?): Single<Array<Subscription>> {
        return RetrofitUtil.getApi().run {
            if (purchase != null) {
                syncSubscription(loggedInUser?.apiToken!!, SyncSubscriptionRequestBody(purchase.originalJson))
            } else {
                syncSubscription(loggedInUser?.apiToken!!)
            }
        }
    }

    // Refresh the user's courses.
    fun updateUserCourses(): Single<Unit> {
        // The token is read when this Single is built, not when it runs.
        return RetrofitUtil.getApi().getCourses(loggedInUser!!.apiToken!!)
            .subscribeOn(Schedulers.newThread())
            .flatMap { userCourses ->
                val updatedUserCourses = LinkedHashMap<String, NewUserCourse>()
                userCourses.forEach {
                    updatedUserCourses[it.id] = it
                }
                // If the user logged out while the request was in flight, the fetched courses are
                // dropped.
                loggedInUser?.let {
                    it.userCourses = updatedUserCourses
                    it.writeToDiskAsync()
                }
                return@flatMap Single.just(Unit)
            }
            .onErrorReturn {
                Log.e("ML:LoginManager", it.message, it)
            }
    }

    private fun fetchLinkedAccounts(): Single<Unit> {
        return RetrofitUtil.getApi().getLinkedAccounts(loggedInUser!!.apiToken!!)
            .subscribeOn(Schedulers.io())
            .flatMap { linkedAccounts ->
                if (linkedAccounts.isNotEmpty()) {
                    loggedInUser!!.linkedAccounts = linkedAccounts.toMutableList()
                }
                return@flatMap Single.just(Unit)
            }
            .onErrorReturn {
                Log.e("ML:LoginManager", it.message, it)
            }

    }

    private fun fetchNotifications(): Single<Unit> {
        return RetrofitUtil.getApi().getNotifications(loggedInUser!!.apiToken!!)
            .subscribeOn(Schedulers.io())
            .flatMap { userNotifications ->
                loggedInUser!!.displayNotifications = userNotificationUtil.getNotificationsForDisplay(userNotifications)
                return@flatMap Single.just(Unit)
            }
            .onErrorReturn {
                // Unlike the course refresh, the error is also passed to RetrofitUtil.reportError
                // before being mapped to Unit.
                Log.e("ML:LoginManager", it.message, it)
                RetrofitUtil.reportError(it, null)
            }
    }

    /**
     * The account is added and the hasLinkedAccounts flag is set locally before anything else
     * runs. Tracking is skipped for do-not-track users. The entitlement and course refresh then
     * gives the returned Single.
     */
    fun addLinkedAccount(linkAccountResponse: LinkAccountResponse): Single<Unit> {
        loggedInUser!!.linkedAccounts.add(linkAccountResponse)
        if (!isDoNotTrack) {
            mixPanelAdapter.trackLinkedAccountAdded(loggedInUser, linkAccountResponse)
        }
        loggedInUser!!.hasLinkedAccounts = true
        loggedInUser!!.writeToDiskAsync()
        return updateUserEntitlements()
    }

    /**
     * Installs a user the caller already has, such as one from signup. updateUser must run before
     * the zip is built, because updateUserCourses reads the token from the cached user at build
     * time. This path runs a smaller refresh set than collectRefreshSingles.
     */
    fun loginNewUser(newUser: NewUser, apiToken: String): Single<Unit> {
        newUser.loginTimeStamp = System.currentTimeMillis()
        newUser.apiToken = apiToken
        AppRater.resetRatingState(newUser, 1)
        updateUser(newUser)
        newUser.writeToDiskAsync()
        return Single.zip(
            listOf(
                updateUserCourses(),
                StatsWrapper.getStatsSingle(),
                newUser.fetchLanguageProfiles(),
                rankedDialectUtil.fetchRankedDialects()
            )
        ) { }
    }

    /**
     * Fetches the user for a new token and makes that user current. A non-success response throws
     * HttpException, which fails the returned Single.
     */
    fun fetchUserWithToken(apiToken: String): Single<Unit> {
        return RetrofitUtil.getApi().getCurrentUser(apiToken)
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                if (response.isSuccessful) {
                    // The previous session is cleared first, including its file, stats and
                    // reminders, so nothing from an earlier account carries over.
                    logOut()
                    // The X-Upgrade-App header is saved, or cleared if absent, according to
                    // whatever saveVersionSupport does with a null value.
                    sharedPreferencesUtil.saveVersionSupport(response.headers().get("X-Upgrade-App"))
                    val user = response.body()!!
                    user.apiToken = apiToken
                    user.loginTimeStamp = System.currentTimeMillis()
                    AppRater.resetRatingState(user, 0)
                    user.writeToDiskAsync()
                    // This must come before collectRefreshSingles, because each refresh step reads
                    // loggedInUser's token when it is built.
                    updateUser(user)
                    return@flatMap Single.zip(collectRefreshSingles(user)) { }
                } else {
                    throw HttpException(response)
                }
            }
    }

    /**
     * The local value is changed and persisted first, then sent to the server. The returned
     * Disposable lets the caller cancel the PATCH.
     */
    fun setDataPolicyAccepted(newValue: Boolean): Disposable {
        user?.let {
            it.hasAcceptedDataPolicy = newValue
            it.writeToDiskAsync()
        }

        return patchDataPolicyAccepted(newValue, loggedInUser!!.apiToken!!)
    }

    /**
     * Refreshes the current user without logging out. The server copy becomes the new user object,
     * but the fields below are copied from the cached user so local state is not lost.
     */
    fun updateUserFromServer(): Single<Unit> {
        return RetrofitUtil.getApi().getCurrentUser(loggedInUser!!.apiToken!!)
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                if (response.isSuccessful) {
                    sharedPreferencesUtil.saveVersionSupport(response.headers().get("X-Upgrade-App"))
                    val userFromAPI = response.body()!!
                    userFromAPI.apply {
                        apiToken = loggedInUser!!.apiToken!!
                        userCourses = loggedInUser!!.userCourses
                        userSettings = loggedInUser!!.userSettings
                        languageProfiles = loggedInUser!!.languageProfiles
                        unpinnedCourses = loggedInUser!!.unpinnedCourses

                        loginTimeStamp = System.currentTimeMillis()
                        linkedAccounts = loggedInUser!!.linkedAccounts
                        subscription = loggedInUser!!.subscription

                        studyReminderSettings = loggedInUser!!.studyReminderSettings
                    }
                    // The rating state moves across to the new object, so replacing the user does
                    // not reset it.
                    AppRater.copyRatingState(userFromAPI, loggedInUser!!)

                    // This runs before the write below, so a locally accepted data policy is what
                    // gets persisted.
                    reconcileDataPolicy(userFromAPI, loggedInUser!!)

                    userFromAPI.writeToDiskAsync()
                    // As in fetchUserWithToken, the new object is installed before the refresh
                    // Singles read its token.
                    updateUser(userFromAPI)

                    val singles: MutableList<Single<Unit>> = collectRefreshSingles(userFromAPI)
                    return@flatMap Single.zip(singles) { }
                } else {
                    throw HttpException(response)
                }
            }
    }

    /**
     * Makes the given user current and persists it.
     */
    fun saveUser(user: NewUser) {
        updateUser(user)
        loggedInUser!!.writeToDiskAsync()
        // The stats session ended with the logout before the user was saved back; start it again.
        StatsWrapper.getStatsSingle().subscribe()
    }

    // Reconcile our "prioritizing local value" data agreement policy
    private fun reconcileDataPolicy(userFromAPI: NewUser, userFromDisk: NewUser) {
        // A local acceptance wins. A server value of null or false with true on disk becomes true
        // and is patched to the server. A server value of true is never turned off by the local
        // value.
        if (userFromAPI.hasAcceptedDataPolicy != true && userFromDisk.hasAcceptedDataPolicy == true) {
            userFromAPI.hasAcceptedDataPolicy = true
            patchDataPolicyAccepted(newValue = true, token = userFromAPI.apiToken!!)
        }
    }

    /**
     * The JSON body is built by string interpolation, and newValue is a Boolean, so it is always
     * the literal true or false.
     */
    private fun patchDataPolicyAccepted(newValue: Boolean, token: String): Disposable {
        return RetrofitUtil.getApi().updateCurrentUser(
            token,
            "{\"user\": {\"has_accepted_data_policy\": $newValue}}"
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        ).subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Logs out, then starts the launcher in a new, cleared task, so no earlier screen can be
     * returned to.
     */
    fun routeToLauncher(activity: Activity) {
        logOut()
        val routeToLauncherIntent =
            Intent(activity, LauncherActivity::class.java)
        activity.startActivity(
            routeToLauncherIntent.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        AnimationUtil.overrideExitTransition(activity, AnimationUtil.TO_DOWN)
    }

    /**
     * Refreshes only the family-profile and assessment fields from the current user endpoint. A
     * non-success response leaves them unchanged. Both request failures are logged and mapped to
     * Unit, so the zip completes once both finish.
     */
    fun updateUserEntitlements(): Single<Unit> {
        val updateUserEntitlementSingle = RetrofitUtil.getApi().getCurrentUser(
            loggedInUser!!.apiToken!!
        ).subscribeOn(Schedulers.io())
            .flatMap { response ->
                if (response.isSuccessful) {
                    val userFromAPI = response.body()!!
                    loggedInUser?.let {
                        it.familyProfilesAccessLevel = userFromAPI.familyProfilesAccessLevel
                        it.familyProfilesLockedReason = userFromAPI.familyProfilesLockedReason
                        it.hasFamilyProfiles = userFromAPI.hasFamilyProfiles
                        it.maxFamilyProfiles = userFromAPI.maxFamilyProfiles
                        it.numFamilyProfiles = userFromAPI.numFamilyProfiles
                        it.hasAssessment = userFromAPI.hasAssessment
                    }
                }
                return@flatMap Single.just(Unit)
            }
            .onErrorReturn {
                Log.e("ML:LoginManager", it.message, it)
            }
        return Single.zip(
            updateUserEntitlementSingle,
            updateUserCourses()
        ) { _: Unit, _: Unit -> }
    }

    /**
     * Runs on the IO dispatcher outside any lifecycle scope. A user must still be logged in when
     * the coroutine starts, because the uuid is read there.
     */
    fun handleOfflineAssessmentResults() {
        GlobalScope.launch(Dispatchers.IO) {
            val assessmentResultCacheDAO = assessmentResultCacheDB.assessmentResultCacheDAO()
            for (assessmentResultCache in assessmentResultCacheDAO.findByUuid(user!!.uuid)) {
                // Null rows are skipped. Each remaining cached result is handed to AssessmentUtil
                // together with the DAO.
                if (assessmentResultCache != null) {
                    AssessmentUtil.uploadResult(assessmentResultCache, assessmentResultCacheDAO)
                }
            }
        }
    }

    /**
     * Do-not-track turns off both Mixpanel and Firebase collection. Otherwise the current user is
     * identified to Mixpanel.
     */
    fun applyTrackingPreference() {
        if (isDoNotTrack) {
            mixPanelAdapter.optOutTracking()
            firebaseAnalytics.setAnalyticsCollectionEnabled(false)
        } else {
            mixPanelAdapter.identify(loggedInUser)
        }
    }

    /**
     * A marker type that lets routeAfterLogout's error handler tell missing courses apart from
     * other failures.
     */
    class UserCoursesNullException : Exception()

    /**
     * Stops LessonService before switching screens. With clearTask, the new activity starts a
     * cleared task and only this activity is finished. Without it, finishAffinity closes this
     * activity and the ones below it with the same affinity.
     */
    private fun routeToActivity(activity: Activity, routeIntent: Intent, clearTask: Boolean) {
        activity.stopService(Intent(activity, LessonService::class.java))
        if (clearTask) {
            routeIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.finish()
        } else
            activity.finishAffinity()
        activity.startActivity(
            routeIntent,
            AnimationUtil.makeEnterOptionsBundle(activity, AnimationUtil.TO_UP)
        )
    }

    /**
     * Opens the pinned language profile with the latest updatedAt. For example, of profiles
     * updated at 100 and 250, the one at 250 supplies the dialect extras. With no such profile,
     * the dialect list opens instead.
     */
    fun buildRouteIntent(context: Context): Intent {
        val mostRecentLP = user!!.pinnedLanguageProfilesWithCourses().maxByOrNull { it.key.updatedAt }
        return if (mostRecentLP == null)
            Intent(context, DialectListActivity::class.java)
        else {
            Bugsnag.leaveBreadcrumb("Routing to: LP Target: ${mostRecentLP.key.targetDialect} LP Source: ${mostRecentLP.key.sourceDialect} LP Updated: ${mostRecentLP.key.updatedAt}")
            Intent(context, LanguageContentNavActivity::class.java).apply {
                putExtra("Extra:TargetDialectLocale", mostRecentLP.key.targetDialect)
                putExtra("Extra:SourceDialectLocale", mostRecentLP.key.sourceDialect)
            }
        }
    }

    /**
     * Chooses the landing screen for the cached user on the IO scheduler and navigates on the main
     * thread. A pending forced subscription selection takes priority over the usual route.
     */
    fun routeAfterLogout(activity: Activity, clearTask: Boolean = false) {
        Single.create<Intent> { emitter ->
            if (user!!.userCourses == null)
                throw UserCoursesNullException()
            emitter.onSuccess(
                if (user!!.subscriptionIdToForceSelectionFor != null)
                    SignupSuccessOrFailActivity.createIntent(activity, 2)
                else
                    buildRouteIntent(activity)
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { routeIntent ->
                    routeToActivity(activity, routeIntent, clearTask)
                },
                { error ->
                    Bugsnag.notify(error) { event ->
                        event.severity = Severity.ERROR
                        true
                    }
                    Log.e("ML:LoginManager", error.message, error)
                    // Only a missing course map leads to logging out and routing to login. Other
                    // errors are reported and logged, with no navigation.
                    if (error is UserCoursesNullException)
                        routeToActivity(
                            activity,
                            buildLogoutIntent(
                                activity,
                                Exception("routeToLoggedInUsersLandingPageAndFinish: userCourses null"),
                                Severity.ERROR
                            ),
                            clearTask
                        )
                })
    }

    /**
     * Clears every piece of per-user state: analytics identity, the cached user, the saved version
     * flag, the user file, stats and study reminders. Ranked dialects are fetched again without
     * waiting for the result.
     */
    fun logOut() {
        mixPanelAdapter.reset()
        updateUser(null)
        sharedPreferencesUtil.removeVersionSupport()
        NewUser.deleteUserFile()
        StatsWrapper.resetStats()
        rankedDialectUtil.fetchRankedDialects().subscribe()
        StudyReminderWorker.cancelReminders(MangoApp.mangoAppComponent.getContext())
    }

    /**
     * Reports the exception at the given severity, ends the session, and returns a login intent
     * marked with loggedOut so LoginActivity can tell it apart.
     */
    private fun buildLogoutIntent(activity: Activity, exception: Exception, severity: Severity): Intent {
        Bugsnag.notify(
            exception
        ) { event ->
            event.severity = severity
            true
        }
        logOut()
        return Intent(activity, LoginActivity::class.java).apply { putExtra("loggedOut", true) }
    }

    /**
     * Errors are reported to Bugsnag but still reach the subscriber, because doOnError does not
     * consume them.
     */
    fun sendPreflightRequest(login: String): Single<PreflightResponse> {
        return RetrofitUtil.getApi().getLoginPreflight(login).subscribeOn(Schedulers.io()).doOnError { throwable ->
            Bugsnag.notify(
                Throwable(
                    "sendPreflightRequest error: " + throwable.message,
                    throwable
                ),
            ) { event ->
                event.severity = Severity.ERROR
                true
            }
        }
    }

    /**
     * All eight Singles are built at once, so each reads the cached user's token now. Single.zip
     * runs them together and fails if any one fails. The billing, linked-account, course,
     * notification and settings steps map their errors to Unit.
     */
    private fun collectRefreshSingles(user: NewUser): MutableList<Single<Unit>> {
        val singles = mutableListOf<Single<Unit>>()
        singles.add(syncBillingPurchases())
        singles.add(fetchLinkedAccounts())
        singles.add(updateUserCourses())
        singles.add(StatsWrapper.getStatsSingle())
        singles.add(user.fetchLanguageProfiles())
        singles.add(rankedDialectUtil.fetchRankedDialects())
        singles.add(fetchNotifications())
        singles.add(updateUserCoursesFromSettings())
        return singles
    }

    /**
     * Reconciles the fetched settings into the local ones. When reconcileSettings returns true,
     * the local settings are saved back to the server. An unsuccessful response is logged and
     * reported, and the step still ends in Unit.
     */
    private fun updateUserCoursesFromSettings(): Single<Unit> {
        return RetrofitUtil.getApi().getUserSettings(
            loggedInUser!!.apiToken!!,
            UserSettings.USER_SETTINGS_TO_FETCH
        ).subscribeOn(Schedulers.io())
            .flatMap { settings ->
                if (settings.isSuccessful) {
                    settings.body()!!.let {
                        return@flatMap if (loggedInUser!!.userSettings.reconcileSettings(it)) {
                            RetrofitUtil.getApi().saveUserSettings(
                                loggedInUser!!.apiToken!!,
                                loggedInUser!!.userSettings
                            ).subscribeOn(Schedulers.io()).flatMap { Single.just(Unit) }
                        } else {
                            Single.just(Unit)
                        }
                    }
                } else {
                    Log.e("ML:LoginManager", settings.toString())
                    Bugsnag.notify(
                        RuntimeException("getReviewFirstUseModalShown() unsuccessful: $settings")
                    ) { event ->
                        event.severity = Severity.ERROR
                        true
                    }
                    Single.just(Unit)

                }
            }
            .onErrorReturn {
                Log.e("ML:LoginManager", it.message, it)
                RetrofitUtil.reportError(it, null)
            }
    }
}
