/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, so Retrofit builds the
 * implementation and each method returns an RxJava Single that runs the request when subscribed.
 * Paths are relative and resolve against the base URL of the Retrofit instance, while the @Url
 * methods take a full address on each call. Many calls take an API token string and send it as the
 * X-ApiToken header. Methods typed Single<Response<…>> hand back the status and body for any code,
 * whereas the others fail the Single with an HttpException on a non-2xx status.
 */
package com.pelmebex.android.network

import com.fasterxml.jackson.databind.JsonNode
import com.pelmebex.android.UserNotification
import com.pelmebex.android.auth.familyprofiles.FamilyProfileUserRequestBody
import com.pelmebex.android.auth.linkedaccounts.LinkAccountResponse
import com.pelmebex.android.auth.login.BaseUser
import com.pelmebex.android.auth.login.DecodeTokenResponse
import com.pelmebex.android.auth.login.LanguageProfile
import com.pelmebex.android.auth.login.LanguageProfileRequestBody
import com.pelmebex.android.auth.login.LoginResponse
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.auth.login.NewUserCourse
import com.pelmebex.android.auth.login.PreflightResponse
import com.pelmebex.android.auth.login.ResetPasswordResponse
import com.pelmebex.android.auth.signup.SignupResponseBody
import com.pelmebex.android.auth.signup.SignupUserRequestBody
import com.pelmebex.android.content.data.courses.CourseContents
import com.pelmebex.android.content.data.dialects.RankedDialect
import com.pelmebex.android.content.learning.tutorials.UserSettings
import com.pelmebex.android.dataupdates.CourseUpdateResponse
import com.pelmebex.android.dataupdates.DialectUpdateResponse
import com.pelmebex.android.findorg.OrganizationAuthResponse
import com.pelmebex.android.findorg.OrganizationModel
import com.pelmebex.android.longtermreview.model.LongTermReview
import com.pelmebex.android.stats.model.AssessmentDetails
import com.pelmebex.android.stats.model.AssessmentLogEntry
import com.pelmebex.android.stats.model.UsageLogEntry
import com.pelmebex.android.subscriptions.LimitedSubscriptionRequestBody
import com.pelmebex.android.subscriptions.Subscription
import com.pelmebex.android.subscriptions.SubscriptionType
import com.pelmebex.android.subscriptions.SyncSubscriptionRequestBody
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MangoAPI {

    /**
     * The login is sent as a query parameter, so it becomes part of the request URL.
     */
    @GET("v5/sessions/preflight")
    @Headers("Content-Type: application/json")
    fun getLoginPreflight(@Query("login") login: String): Single<PreflightResponse>

    @POST("v5/sessions/")
    @FormUrlEncoded
    fun createSession(@Field("login") email: String,
                           @Field("password") password: String,
                           @Field("account_id") accountId: Int?): Single<LoginResponse>

    /**
     * Same endpoint as createSession, but sends a single gym_token field instead of login and
     * password; both decode a LoginResponse.
     */
    @POST("v5/sessions/")
    @FormUrlEncoded
    fun createSessionFromGymToken(@Field("gym_token") gymToken: String):
            Single<LoginResponse>

    @GET("v5/sessions/decode_token")
    @Headers("Content-Type: application/json")
    fun decodeGymToken(@Query("gym_token") gymToken: String): Single<DecodeTokenResponse>

    @POST("v4/users/")
    @Headers("Content-Type: application/json")
    fun signUp(@Body requestBody: SignupUserRequestBody): Single<SignupResponseBody>

    /**
     * Wrapped in Response so a non-2xx status arrives as a value with its code instead of failing
     * the Single.
     */
    @GET("v4.1/users/me")
    @Headers("Content-Type: application/json")
    fun getCurrentUser(@Header("X-ApiToken") apiToken: String): Single<Response<NewUser>>

    /**
     * The body is passed as a raw RequestBody, so the caller encodes the JSON itself; the reply
     * comes back unparsed.
     */
    @PATCH("v4.1/users/me")
    @Headers("Content-Type: application/json")
    fun updateCurrentUser(@Header("X-ApiToken") apiToken: String,
                               @Body body: RequestBody): Single<ResponseBody>

    /**
     * A null accountId is left out of the form, and Response keeps non-2xx replies as values.
     */
    @POST("v2/passwords/")
    @FormUrlEncoded
    fun requestPasswordReset(@Field("email") email: String,
                             @Field("account_id") accountId: Int?): Single<Response<ResponseBody>>

    /**
     * The reset code goes in the URL path, while both password fields go in the form body.
     */
    @FormUrlEncoded
    @POST("v2/passwords/{reset_code}")
    fun resetPassword(@Path("reset_code") resetCode: String,
                      @Field("password") password: String,
                      @Field("password_confirmation") passwordConfirmation: String):
            Single<ResetPasswordResponse>

    /**
     * getLinkedAccounts and getLinkedAccountList call the same endpoint and differ only in
     * decoding the reply into an Array or a List.
     */
    @Headers("Content-Type: application/json")
    @GET("v3/linked_accounts")
    fun getLinkedAccounts(@Header("X-ApiToken") apiToken: String): Single<Array<LinkAccountResponse>>

    @Headers("Content-Type: application/json")
    @GET("v3/linked_accounts")
    fun getLinkedAccountList(@Header("X-ApiToken") apiToken: String): Single<List<LinkAccountResponse>>

    /**
     * Sends no X-ApiToken header, unlike the other linked-account calls.
     */
    @Headers("Content-Type: application/json")
    @GET("v3/linked_accounts/search")
    fun searchOrganizations(@Query("q") locationString: String): Single<List<OrganizationModel>>

    /**
     * The fixed type and account_id fields are merged with every entry of fields into one form
     * body.
     */
    @FormUrlEncoded
    @POST("v3/linked_accounts")
    fun linkAccount(@Header("X-ApiToken") apiToken: String,
                    @Field("type") type: String,
                    @Field("account_id") accountId: Int,
                    @FieldMap fields: Map<String, String>): Single<LinkAccountResponse>

    @Headers("Content-Type: application/json")
    @GET("v4/courses/")
    fun getCourses(@Header("X-ApiToken") apiToken: String): Single<ArrayList<NewUserCourse>>

    @GET
    fun downloadFile(@Url fileUrl: String): Single<ResponseBody>

    /**
     * Same per-call address as downloadFile, but the configured converter decodes the body
     * straight into CourseContents.
     */
    @GET
    fun downloadCourseContents(@Url fileUrl: String): Single<CourseContents>

    @GET
    @Streaming
    fun streamFile(@Url fileUrl: String): Single<ResponseBody>

    /**
     * Unversioned path; all four arguments go in the query string, with the Boolean sent as true
     * or false.
     */
    @Headers("Content-Type: application/json")
    @GET("dialects")
    fun getDialectUpdates(@Query("platform") platform: String,
                          @Query("scale") scale: Float,
                          @Query("updated_since") updated_since: Long,
                          @Query("first_run") first_run: Boolean): Single<DialectUpdateResponse>

    @GET("courses")
    @Headers("Content-Type: application/json")
    fun getCourseUpdates(@Query("platform") platform: String,
                         @Query("scale") scale: Float,
                         @Query("updated_since") updated_since: Long): Single<CourseUpdateResponse>

    /**
     * The body is raw JSON built by the caller, and the reply is decoded as a String.
     */
    @POST("v2/assessment_result")
    @Headers("Content-Type: application/json")
    fun postAssessmentResult(@Header("X-ApiToken") apiToken: String,
                             @Body requestBody: RequestBody): Single<String>

    @GET("v1/cards_for_review")
    @Headers("Content-Type: application/json")
    fun getLongTermReview(@Header("X-ApiToken") apiToken: String,
                          @Query("tzOffsetSeconds") tzOffsetSeconds: Long): Single<LongTermReview>

    @Headers("Content-Type: application/json")
    @POST("v3/subscriptions/sync")
    fun syncSubscription(@Header("X-ApiToken") apiToken: String,
                             @Query("hide_inactive") hide_inactive: String = "1"): Single<Array<Subscription>>

    /**
     * Every header apart from the fixed Content-Type comes from the map, so X-ApiToken is sent
     * only if the map holds it; Response keeps non-2xx replies as values.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/dialects")
    fun getDialects(@HeaderMap headers: Map<String, String>): Single<Response<List<RankedDialect>>>

    /**
     * Uses the same hide_inactive default of 1 as the sync calls.
     */
    @Headers("Content-Type: application/json")
    @GET("v3/subscriptions")
    fun subscriptions(@Header("X-ApiToken") apiToken: String,
                         @Query("hide_inactive") hide_inactive: String = "1"): Single<Array<Subscription>>

    /**
     * The subscription id is placed in the URL path, and the limited request body is sent as JSON.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v3/subscriptions/{subscription_id}")
    fun updateSubscription(@Path("subscription_id") subscriptionId: String,
                           @Header("X-ApiToken") apiToken: String,
                           @Body requestBody: LimitedSubscriptionRequestBody): Single<Subscription>

    /**
     * Overload that also sends a SyncSubscriptionRequestBody as JSON; Kotlin picks the overload by
     * whether a body argument is passed.
     */
    @Headers("Content-Type: application/json")
    @POST("v3/subscriptions/sync")
    fun syncSubscription(@Header("X-ApiToken") apiToken: String,
                         @Body requestBody: SyncSubscriptionRequestBody,
                         @Query("hide_inactive") hide_inactive: String = "1"): Single<Array<Subscription>>

    /**
     * Kotlin callers that omit provider send the fixed default value in the query string.
     */
    @Headers("Content-Type: application/json")
    @GET("v2/subscription_types")
    fun subscriptionTypes(@Header("X-ApiToken") apiToken: String,
                             @Query("provider") provider: String = "google_play"): Single<Array<SubscriptionType>>

    @Headers("Content-Type: application/json")
    @GET("v1/notifications")
    fun getNotifications(@Header("X-ApiToken") apiToken: String): Single<ArrayList<UserNotification>>

    /**
     * Both dates are sent as strings in whatever format the caller builds, and a null uuid leaves
     * that parameter out.
     */
    @Headers("Content-Type: application/json")
    @GET("v1/assessments")
    fun getAssessmentLog(@Query("start_date") startDate: String,
                         @Query("end_date") endDate: String,
                         @Query("uuid") uuid: String?,
                         @Header("X-ApiToken") apiToken: String): Single<ArrayList<AssessmentLogEntry>>

    @Headers("Content-Type: application/json")
    @GET("v1/assessments/{id}")
    fun getAssessmentDetails(@Path("id") id: String,
                         @Header("X-ApiToken") apiToken: String): Single<AssessmentDetails>

    @Headers("Content-Type: application/json")
    @GET("v1/usage")
    fun getUsageLog(@Query("start_date") startDate: String,
                    @Query("end_date") endDate: String,
                    @Query("uuid") uuid: String?,
                    @Header("X-ApiToken") apiToken: String): Single<ArrayList<UsageLogEntry>>

    @Headers("Content-Type: application/json")
    @GET("v4/language_profiles")
    fun getLanguageProfiles(@Header("X-ApiToken") apiToken: String):
            Single<List<LanguageProfile>>

    @Headers("Content-Type: application/json")
    @POST("v4/language_profiles")
    fun createLanguageProfile(@Header("X-ApiToken") apiToken: String,
                              @Body languageProfileRequestBody:
                              LanguageProfileRequestBody): Single<LanguageProfile>

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "v4/language_profiles", hasBody = true)
    fun deleteLanguageProfile(@Header("X-ApiToken") apiToken: String,
                              @Body languageProfileRequestBody:
                              LanguageProfileRequestBody): Single<Response<ResponseBody>>

    @Headers("Content-Type: application/json")
    @GET("v2/family_profiles")
    fun getFamilyProfiles(@Header("X-ApiToken") apiToken: String):
            Single<ArrayList<BaseUser>>

    @Headers("Content-Type: application/json")
    @POST("v2/family_profiles")
    fun createFamilyProfile(@Header("X-ApiToken") apiToken: String,
                            @Body requestBody: FamilyProfileUserRequestBody):
            Single<BaseUser>

    /**
     * Edits a family profile through the users path; the reply is a JSON object whose values each
     * decode as a BaseUser.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v4.1/users/{user_id}")
    fun updateFamilyProfileUser(@Path("user_id") userId: String,
                                @Header("X-ApiToken") apiToken: String,
                                @Body requestBody: FamilyProfileUserRequestBody):
            Single<Map<String, BaseUser>>

    @Headers("Content-Type: application/json")
    @DELETE("v2/family_profiles/{family_profile_id}")
    fun deleteFamilyProfile(
            @Path("family_profile_id") familyProfileId: String,
            @Header("X-ApiToken") apiToken: String): Single<BaseUser>

    /**
     * Each element of keys becomes its own keys[] query parameter, and an empty list sends none.
     */
    @Headers("Content-Type: application/json")
    @GET("v1/settings")
    fun getUserSettings(@Header("X-ApiToken") apiToken: String,
                        @Query("keys[]") keys: List<String>):
            Single<Response<UserSettings>>

    /**
     * Sends the whole UserSettings object as the JSON body, and Response keeps non-2xx replies as
     * values.
     */
    @Headers("Content-Type: application/json")
    @PUT("v1/settings")
    fun saveUserSettings(@Header("X-ApiToken") apiToken: String,
                         @Body userSettings: UserSettings):
            Single<Response<ResponseBody>>

    /**
     * A null source or target is dropped from the query, so the language pair can be sent partly
     * or not at all.
     */
    @Headers("Content-Type: application/json")
    @GET("v4/linked_accounts/auth_info")
    fun getOrganizationAuth(@Header("X-ApiToken") apiToken: String,
                            @Query ("location_id") locationId: Int,
                            @Query ("language_pair[source]") source: String?,
                            @Query ("language_pair[target]") target: String?):
            Single<OrganizationAuthResponse>

    /**
     * Decoded as a generic JsonNode tree, so translation keys need not be known in advance.
     */
    @Headers("Content-Type: application/json")
    @GET("v1/translations")
    fun getTranslations(@Query("locale") locale: String): Single<JsonNode>

    /**
     * Ids travel as repeated ids[] query parameters rather than in a body; deleteNotifications
     * uses the same shape with DELETE.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v1/notifications")
    fun markNotificationsRead(@Header("X-ApiToken") apiToken: String,
                              @Query("ids[]") ids: List<String>):
            Single<Response<ResponseBody>>

    @Headers("Content-Type: application/json")
    @DELETE("v1/notifications")
    fun deleteNotifications(@Header("X-ApiToken") apiToken: String,
                            @Query("ids[]") ids: List<String>):
            Single<Response<ResponseBody>>
}
