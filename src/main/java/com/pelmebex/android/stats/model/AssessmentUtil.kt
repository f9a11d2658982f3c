/*
 * Stores each finished assessment result as a JSON string in a local cache table, posts it to the
 * server, and removes the cached row once the post succeeds or fails with HTTP 500. saveResult
 * inserts the row and then calls uploadResult, whose Rx callbacks go to saveOnSuccess or
 * saveOnServerError. Both entry points need LoginManager.user to be set. The other helpers hold no
 * state: a UTC timestamp, a rounded percentage, and mappings between assessment kinds and the
 * quiz_type strings "pre", "post" and "placement".
 */
package com.pelmebex.android.stats.model

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteException
import android.util.Log

import com.bugsnag.android.Bugsnag
import com.pelmebex.android.Constants
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.learning.assessment.AssessmentActivity
import com.pelmebex.android.content.room.AssessmentResultCache
import com.pelmebex.android.content.room.AssessmentResultCacheDAO
import com.pelmebex.android.network.RetrofitUtil

import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.HttpException

@Suppress("MemberVisibilityCanBePrivate")
object AssessmentUtil {

    /**
     * Values produced by toQuizType; UNKNOWN covers null and any quiz_type string other than the
     * three it recognises.
     */
    enum class QuizType {
        PLACEMENT, COURSE_EXAM, COURSE_ASSESSMENT, UNIT_PRE_TEST, UNIT_TEST, CHAPTER_PRE_QUIZ, CHAPTER_QUIZ, UNKNOWN
    }

    /**
     * Deleting the row after a successful post means the cache no longer holds this result.
     */
    private fun saveOnSuccess(assessmentResultCacheDAO: AssessmentResultCacheDAO, assessmentResult: AssessmentResultCache, response: String) {
        assessmentResultCacheDAO.delete(assessmentResult)
    }

    /**
     * Any other error, such as a network failure or another status code, is only logged and leaves
     * the cached row in place.
     */
    private fun saveOnServerError(assessmentResultCacheDAO: AssessmentResultCacheDAO, assessmentResult: AssessmentResultCache, e: Throwable) {
        Log.e("AssessmentUtil", e.message, e)
        if (e is HttpException && e.code() == 500) {
            assessmentResultCacheDAO.delete(assessmentResult)
        }
    }

    /** Creates a timestamp in specific format within UTC */
    fun getUtcTimestamp(): String {
        // Millisecond precision with a literal Z; Locale.US keeps digits and separators the same
        // whatever the device locale.
        val tz = TimeZone.getTimeZone("UTC");
        val f = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        f.timeZone = tz
        val currentCalendar = Calendar.getInstance()
        return f.format(Date(currentCalendar.timeInMillis))
    }

    /** Returns the score represented as a percentage, rounded to the nearest whole number, or -1 if it can't be calculated */
    fun calculateScorePercent(numCorrect: Int?, numTotal: Int?): Int {
        var percent: Int
        try {
            // Float division avoids integer truncation: 7 of 9 gives 77.78 and rounds to 78. A
            // null argument throws at !!, and 0 of 0 gives NaN, which roundToInt rejects, so both
            // cases return -1.
            percent = (numCorrect!!.toFloat() / numTotal!! * 100).roundToInt()
        } catch (e: Exception) {
            Log.e("AssessmentLogEntry", e.message, e)
            Bugsnag.notify(e)
            percent = -1
        }
        return percent
    }

    fun getAssessmentTypeName(assessmentType: AssessmentActivity.Companion.AssessmentType): String {
        // The when has no else branch, so it must name every AssessmentType, and a new value will
        // not compile until it is mapped here.
        return when (assessmentType) {
            AssessmentActivity.Companion.AssessmentType.CHAPTER_PRE_QUIZ,
            AssessmentActivity.Companion.AssessmentType.UNIT_PRE_TEST ->
                "pre"
            AssessmentActivity.Companion.AssessmentType.CHAPTER_POST_QUIZ,
            AssessmentActivity.Companion.AssessmentType.UNIT_POST_TEST,
            AssessmentActivity.Companion.AssessmentType.COURSE_TEST ->
                "post"
            AssessmentActivity.Companion.AssessmentType.PLACEMENT_TEST ->
                "placement"
        }
    }

    /** Translates a quiz_type string field along with optional unit and chapter numbers
     *  and returns an enum value representing a specific type of quiz */
    fun toQuizType(quizType: String?, unitNumber: Int?, chapterNumber: Int?): QuizType {
        // A null unit means course level whatever the chapter is, and a unit without a chapter
        // means unit level; for example, "pre" with unit 3 and chapter null gives UNIT_PRE_TEST.
        return when (quizType) {
            "placement" -> QuizType.PLACEMENT
            "post" -> {
                if (unitNumber == null) {
                    QuizType.COURSE_EXAM
                } else if (chapterNumber == null) {
                    QuizType.UNIT_TEST
                } else {
                    QuizType.CHAPTER_QUIZ
                }
            }
            "pre" -> {
                if (unitNumber == null) {
                    QuizType.COURSE_ASSESSMENT
                } else if (chapterNumber == null) {
                    QuizType.UNIT_PRE_TEST
                } else {
                    QuizType.CHAPTER_PRE_QUIZ
                }
            }
            else -> QuizType.UNKNOWN
        }
    }

    /**
     * The Disposable from subscribe is not kept, so the request cannot be cancelled from here;
     * work and callbacks both run on the io scheduler, which keeps the DAO deletes off the main
     * thread.
     */
    @SuppressLint("CheckResult")
    fun uploadResult(assessmentResult: AssessmentResultCache, assessmentResultCacheDAO: AssessmentResultCacheDAO) {
        val mangoApi = RetrofitUtil.getApi(Constants.conversationsUrl)
        // Throws before any request is built if no user is logged in or the user has no token.
        val currentUser = LoginManager.user!!
        val apiToken = currentUser.apiToken!!
        val jsonBody = assessmentResult.assessmentResultJsonString.toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        // Upload result to server
        mangoApi.postAssessmentResult(apiToken, jsonBody)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ response -> saveOnSuccess(assessmentResultCacheDAO, assessmentResult, response) },
                { e -> saveOnServerError(assessmentResultCacheDAO, assessmentResult, e) })
    }

    @SuppressLint("CheckResult")
    fun saveResult(assessmentResultJson: String, assessmentResultCacheDAO: AssessmentResultCacheDAO) {
        // Build AssessmentResultCache object
        val currentUser = LoginManager.user!!
        val username = currentUser.uuid
        val assessmentResult = AssessmentResultCache(assessmentResultJsonString = assessmentResultJson, uuid = username)

        // The insert comes before the upload so that a copy is cached if the post fails; a
        // SQLiteException is reported, and the upload still goes ahead.
        try {
            // Save json file to db
            val id = assessmentResultCacheDAO.insert(assessmentResult).toInt()

            // The id is copied only when it is positive, so the later delete refers to the stored
            // row.
            if (id > 0) {
                assessmentResult.id = id
            }
        } catch (e: SQLiteException) {
            Bugsnag.notify(Exception("Could not write assessment result to db."))
        }

        uploadResult(assessmentResult, assessmentResultCacheDAO)
    }
}
