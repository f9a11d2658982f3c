/*
 * Holds the signed-in user's profile, API token and learning language profiles, and saves them as
 * JSON in a user.json file in the app's files directory. Jackson builds the object from that file
 * or from server data, and the init block injects the course database during construction.
 * Language-profile changes are applied to the local list first, then sent to the server through
 * RxJava Singles, and finally saved to disk. Profiles still in state 1 or 2 are replayed by
 * fetchLanguageProfiles before it replaces the whole list with the server's copy. Saves run one
 * after another on a private single-thread executor.
 */
package com.pelmebex.android.auth.login

import android.annotation.SuppressLint
import android.util.Log

import androidx.annotation.Keep

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.UserNotification
import com.pelmebex.android.auth.linkedaccounts.LinkAccountResponse
import com.pelmebex.android.content.learning.tutorials.UserSettings
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.objectMapper
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.studyreminders.StudyReminderSettings
import com.pelmebex.android.subscriptions.Subscription
import com.pelmebex.android.util.MangoUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

@Keep
class NewUser(
    @param:JsonProperty("uuid") uuid: String,
    @param:JsonProperty("name") name: String,
    @param:JsonProperty("first_name") firstName: String? = null,
    @param:JsonProperty("last_name") lastName: String? = null,
    @param:JsonProperty("email") email: String? = null,
    @param:JsonProperty("username") username: String? = null,
    @param:JsonProperty("external_user_id") externalUserId: String? = null,
    @param:JsonProperty("state") state: String? = null,
    @param:JsonProperty("postal_code") postalCode: String? = null,
    @param:JsonProperty("parent_id") parentId: String? = null,
    @param:JsonProperty("is_guest") isGuest: Boolean? = null,
    @param:JsonProperty("has_family_profiles") hasFamilyProfiles: Boolean? = null,
    @param:JsonProperty("family_profiles_access_level") familyProfilesAccessLevel: String? = null,
    @param:JsonProperty("family_profiles_locked_reason") familyProfilesLockedReason: String? = null,
    @param:JsonProperty("max_family_profiles") maxFamilyProfiles: Int? = null,
    @param:JsonProperty("num_family_profiles") numFamilyProfiles: Int? = null,
    @param:JsonProperty("has_linked_accounts") hasLinkedAccounts: Boolean? = null,
    @param:JsonProperty("must_accept_data_policy") mustAcceptDataPolicy: Boolean? = null,
    @param:JsonProperty("has_accepted_data_policy") hasAcceptedDataPolicy: Boolean? = null,
    @param:JsonProperty("do_not_track") doNotTrack: Boolean? = false,
    @param:JsonProperty("max_content_rating") maxContentRating: String? = null,
    @param:JsonProperty("has_assessment") hasAssessment: Boolean? = false,
    @param:JsonProperty("has_placement") hasPlacement: Boolean? = false,
    @param:JsonProperty("training_access_token") trainingAccessToken: String? = null,
    @param:JsonProperty("apiToken") var apiToken: String? = null,
    @param:JsonProperty("loginTimeStamp") var loginTimeStamp: Long = 0L,
    @param:JsonProperty("userSettings") var userSettings: UserSettings = UserSettings(),
    @param:JsonProperty("userCourses") var userCourses: Map<String, NewUserCourse>? = null,
    @param:JsonProperty("statsSyncTimeStamp") var statsSyncTimeStamp: Long = 0L,
    @param:JsonProperty("ratingLoginCount") var ratingLoginCount: Int = 0,
    @param:JsonProperty("ratingRequestCount") var ratingRequestCount: Int = 0,
    @param:JsonProperty("agreedToRate") var agreedToRate: Boolean = false,
    @param:JsonProperty("subscription") var subscription: Subscription? = null,
    @param:JsonProperty("studyReminderSettings") var studyReminderSettings: StudyReminderSettings = StudyReminderSettings(),
    @JsonIgnore var displayNotifications: ArrayList<UserNotification>? = null
) : BaseUser(uuid, name, firstName, lastName, null, email, username, externalUserId, state,
        postalCode, parentId, isGuest, hasFamilyProfiles, familyProfilesAccessLevel,
        familyProfilesLockedReason, maxFamilyProfiles, numFamilyProfiles, hasLinkedAccounts,
        mustAcceptDataPolicy, hasAcceptedDataPolicy, doNotTrack, maxContentRating, hasAssessment,
        hasPlacement, trainingAccessToken) {

    // Saved in the user JSON, but not a constructor parameter, so Jackson fills it in after
    // construction.
    @JsonProperty("unpinnedCourses")
    var unpinnedCourses: HashSet<Int>? = null

    @Inject
    @JsonIgnore
    lateinit var courseDataDb: CourseDataDB

    @JsonIgnore
    var subscriptionIdToForceSelectionFor: Int? = null

    @JsonIgnore
    var linkedAccounts: MutableList<LinkAccountResponse> = ArrayList()

    init {
        // Runs inside the constructor, so courseDataDb is also set for objects built by Jackson
        // from user.json; pinnedLanguageProfiles, pinnedLanguageProfilesWithCourses and
        // allDialects depend on it.
        MangoApp.mangoAppComponent.injectNewUser(this)
    }

    var languageProfiles: MutableList<LanguageProfile> = ArrayList()

    // Each NewUser has its own single worker thread, so file writes from writeToDiskAsync run in
    // the order they were submitted and the last snapshot queued is the one left on disk.
    private val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private fun addLanguageSingle(
        targetDialect: String,
        sourceDialect: String
    ): Single<LanguageProfile> =
            RetrofitUtil.getApi().createLanguageProfile(
                    apiToken!!,
                    LanguageProfileRequestBody(targetDialect, sourceDialect)
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    private fun getLanguageProfileSingle(): Single<Unit> =
            RetrofitUtil.getApi().getLanguageProfiles(apiToken!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        // Replaces the local list outright, including any profiles still in state
                        // 1 or 2, so fetchLanguageProfiles sends those to the server before
                        // calling this.
                        languageProfiles = it.toMutableList()
                        writeToDiskAsync()
                        Single.just(Unit)
                    }
                    .onErrorReturn {
                        // Errors are logged and turned into a Unit result, so a failed refresh
                        // still succeeds downstream and the local list is left unchanged.
                        Log.e(TAG, it.message, it)
                    }

    @JsonProperty("languageProfiles")
    fun languageProfiles(languageProfiles: MutableList<LanguageProfile>?) {
        // Jackson calls this setter while reading user.json; a missing or null array becomes an
        // empty list, so languageProfiles is never null.
        this.languageProfiles = languageProfiles ?: ArrayList()
    }

    // State 2 marks a profile removed locally and not yet synced
    private fun languageProfilesForDisplay(): List<LanguageProfile> {
        return languageProfiles.filter { it.state != 2 }
    }

    fun pinnedLanguageProfiles(): List<LanguageProfile> {
        return languageProfilesForDisplay().filter { profile ->
            val courses = courseDataDb.getCourseDAO().getCoursesFiltered(
                profile.targetDialect, profile.sourceDialect, 1, true
            )
            // A profile is kept only when the query returns at least one course; null and an empty
            // list both drop it.
            courses != null && courses.isNotEmpty()
        }
    }

    fun pinnedLanguageProfilesWithCourses(): Map<LanguageProfile, List<Course>> {
        // associate maps each profile to its course list or to null; the null entries are then
        // handled by filterNullValues, which with(MangoUtil) brings into scope, to give the
        // non-null map type.
        return with(MangoUtil) { languageProfilesForDisplay()
                .associate { profile ->
                    val pinnedCourses = courseDataDb.getCourseDAO().getCoursesFiltered(
                        profile.targetDialect, profile.sourceDialect, 1, true
                    )
                    if (pinnedCourses != null && pinnedCourses.isNotEmpty()) {
                        profile to pinnedCourses
                    } else {
                        // A pinned language profile without any pinned courses
                        Bugsnag.leaveBreadcrumb("BAD LP-T: ${profile.targetDialect} S: ${profile.sourceDialect}U: ${profile.updatedAt}")
                        profile to null
                    }
                }.filterNullValues() }
    }

    private fun removeLanguageSingle(
        targetDialect: String,
        sourceDialect: String
    ): Single<Response<ResponseBody>> =
            RetrofitUtil.getApi().deleteLanguageProfile(
                    apiToken!!,
                    LanguageProfileRequestBody(targetDialect, sourceDialect)
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    // State 1: added locally, state 2: removed locally; both still need to reach the server
    private fun unsyncedLanguageProfiles(): List<Single<Unit>> {
        // Pending changes are built oldest first by updatedAt; each is wrapped to give Unit and to
        // swallow its own error, so one failed request cannot fail the zip in
        // fetchLanguageProfiles.
        val unsynced: MutableList<Single<Unit>> = mutableListOf()
        languageProfiles
                .sortedBy { it.updatedAt }
                .forEach {
                    when (it.state) {
                        1 ->
                            unsynced.add(
                                    addLanguageSingle(
                                            it.targetDialect,
                                            it.sourceDialect
                                    )
                                            .flatMap { Single.just(Unit) }
                                            .onErrorReturn { }
                            )
                        // A profile in any state other than 1 or 2 produces no request.
                        2 ->
                            unsynced.add(
                                    removeLanguageSingle(
                                            it.targetDialect,
                                            it.sourceDialect
                                    )
                                            .flatMap { Single.just(Unit) }
                                            .onErrorReturn { }
                            )
                    }
                }
        return unsynced
    }

    // Matching uses the dialect pair only, so a profile never appears twice and the newest version
    // is always first.
    private fun updateLanguageProfileInList(languageProfile: LanguageProfile) {
        // Remove any instances of this language profile
        languageProfiles.removeAll { it.targetDialect == languageProfile.targetDialect && it.sourceDialect == languageProfile.sourceDialect }
        // Add the new language profile at position 0 of the list
        languageProfiles.add(0, languageProfile)
    }

    @SuppressLint("CheckResult", "LogConditional")
    fun addLanguageProfile(targetDialect: String, sourceDialect: String) {
        // Update the local list before the server call
        updateLanguageProfileInList(
                LanguageProfile(
                        sourceDialect,
                        targetDialect,
                        1
                )
        )

        // doFinally saves to disk after both success and error. On success, the server's profile
        // replaces the local state-1 entry; on error, that entry stays in state 1 and
        // fetchLanguageProfiles retries it later.
        addLanguageSingle(targetDialect, sourceDialect)
                .doFinally {
                    writeToDiskAsync()
                }
                .subscribe({ languageProfile ->
                    updateLanguageProfileInList(languageProfile)
                    // The subscription is not stored, which is why CheckResult is suppressed; the
                    // request cannot be cancelled from here.
                    Log.d(TAG, languageProfile.toString())
                }, {
                    Log.e(TAG, it.message, it)
                })
    }

    @SuppressLint("CheckResult")
    fun removeLanguageProfile(targetDialect: String, sourceDialect: String) {
        // Update the local list before the server call
        updateLanguageProfileInList(
                LanguageProfile(
                        sourceDialect,
                        targetDialect,
                        2
                )
        )

        // Only a successful HTTP response deletes the local entry. A failed response or a network
        // error leaves it in state 2, so it stays hidden from display and the delete is retried by
        // fetchLanguageProfiles.
        removeLanguageSingle(targetDialect, sourceDialect)
                .doFinally {
                    writeToDiskAsync()
                }
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        languageProfiles.removeAll { it.targetDialect == targetDialect && it.sourceDialect == sourceDialect }
                    }
                }, {
                    Log.e(TAG, it.message, it)
                })
    }

    fun fetchLanguageProfiles(): Single<Unit> {
        val unsyncedLanguageProfileList = unsyncedLanguageProfiles()
        // With nothing pending, the server list is fetched straight away; otherwise the zip waits
        // for every pending add or delete to finish before fetching, so the fetched list already
        // includes them.
        return if (unsyncedLanguageProfileList.isEmpty()) {
            getLanguageProfileSingle()
        } else {
            Single.zip(unsyncedLanguageProfileList) { }
                    .flatMap { getLanguageProfileSingle() }
        }
    }

    // Passes the keys of userCourses to the dialect query and keeps only the Dialect part of each
    // result.
    fun allDialects(): List<Dialect> =
        courseDataDb.getDialectDAO().getDialectsWithCourses(userCourses!!.map { it.key })
                .map { it.dialect }

    fun getFullName(): String {
        // The name field wins when non-empty. Otherwise both parts must be non-blank: first "Ana"
        // and last "Ruiz" give "Ana Ruiz", while first "Ana" with a null last name gives "".
        val name: String = if (this.name.isNotEmpty()) {
            this.name
        } else if (firstName.isNullOrBlank() || lastName.isNullOrBlank()) {
            ""
        } else {
            "$firstName $lastName"
        }
        return name
    }

    // A loginTimeStamp of 0 counts as expired at once. With loginTimeStamp 1,000,000,000,000, the
    // token expires at 1,001,814,400,000 ms.
    val isApiTokenExpired: Boolean
        get() = Date().time >= loginTimeStamp + TOKEN_LIFETIME

    fun updateUserSettings() {
        // Fire-and-forget: runs on the io scheduler and the result is not observed.
        RetrofitUtil.getApi().saveUserSettings(apiToken!!, userSettings)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun writeToDisk() {
        // Blocking write on the caller's thread, unlike writeToDiskAsync.
        objectMapper.writeValue(File(userJSONPath), this)
    }

    fun writeToDiskAsync() {
        // The user is serialized on the caller's thread; only the file write runs in the background.
        val bytes = try {
            // Serializing here fixes the snapshot at call time, so later changes to this object
            // cannot leak into a write that is still queued.
            objectMapper.writeValueAsBytes(this)
        } catch (error: Exception) {
            reportWriteError(error)
            // If serialization fails, nothing is queued and the existing file is kept.
            return
        }
        singleThreadExecutor.submit {
            try {
                // writeBytes replaces the whole file with the new snapshot.
                File(userJSONPath).writeBytes(bytes)
            } catch (error: Exception) {
                reportWriteError(error)
            }
        }
    }

    private fun reportWriteError(error: Exception) {
        Log.e(TAG, error.message, error)
        // Reported as an error-severity event; returning true keeps the event so it is sent.
        Bugsnag.notify(error) { event ->
            event.severity = Severity.ERROR
            true
        }
    }

    // Computed once at construction from the constructor parameter, so it stays null when no
    // training token was supplied.
    @JsonIgnore
    val trainingUrl: String? =
        if (trainingAccessToken == null) null else Constants.trainingUrl + trainingAccessToken

    companion object {
        /**
         * Resolved when the companion object is first used, so MangoApp's component must be set up
         * before any load, save or delete.
         */
        private val userJSONPath =
            MangoApp.mangoAppComponent.getContext().filesDir.path + "/user.json"
        private const val TAG = "ML:NewUser"
        // 21 days in milliseconds
        private const val TOKEN_LIFETIME = 1814400000L

        @SuppressLint("SyntheticAccessor")
        fun loadFromDisk(): NewUser? {
            return try {
                // Any failure, including a missing file on first launch or JSON that no longer
                // matches the class, is logged and turns into null.
                objectMapper.readValue<NewUser>(
                    File(userJSONPath),
                    NewUser::class.java
                )
            } catch (error: Exception) {
                Log.e(TAG, error.message, error)
                null
            }
        }

        @SuppressLint("SyntheticAccessor")
        fun deleteUserFile() {
            val file = File(userJSONPath)
            // The boolean result of delete is ignored, so a missing file is not an error.
            file.delete()
        }
    }
}
