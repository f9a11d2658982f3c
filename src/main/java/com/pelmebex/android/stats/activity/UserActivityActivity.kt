/*
 * Shows the usage and assessment activity of the signed-in user, or of a child profile, for a date
 * range in two tabs. The static start method fetches both logs for the last thirty days and then
 * opens this screen, passing the combined data, the range and the optional profile as intent
 * extras. onCreate hands those extras to the shared view model and wires up the tabs and the
 * header clicks. Later changes arrive as view-model events, and the activity answers them by
 * refetching through getUserActivityData and writing the result back into activityData.
 */
package com.pelmebex.android.stats.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.Bugsnag
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.BaseUser
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.databinding.ActivityUserActivityBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.stats.model.ActivityData
import com.pelmebex.android.stats.model.AssessmentLogEntry
import com.pelmebex.android.stats.model.DateRangeData
import com.pelmebex.android.stats.model.UsageLogEntry
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.showAlert
import com.pelmebex.android.ui.util.showProgressDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class UserActivityActivity : AppCompatActivity() {

    /**
     * A ViewModel outlives configuration changes, so loaded data and filters are kept when the
     * activity is recreated.
     */
    private lateinit var userActivityActivityVM: UserActivityActivityVM

    lateinit var binding: ActivityUserActivityBinding

    @Inject
    lateinit var courseDataDB: CourseDataDB

    @Inject
    lateinit var connectionUtil: ConnectionUtil

    init {
        // Injection happens in the constructor so the @Inject fields are set before onCreate or
        // any observer uses them.
        MangoApp.mangoAppComponent.injectUserActivityActivity(this)
    }

    companion object {

        @SuppressLint("CheckResult")
        @JvmStatic
        fun start(context: Context, childProfile: BaseUser? = null): Completable {
            // Default initial date range is set to last 30 days
            val defaultDateRange = DateRangeData.createForPreset(DateRangeData.PresetDuration.THIRTY_DAYS)

            // The fetch runs on the io scheduler and the activity starts on the main thread.
            // Nothing happens until the returned Completable is subscribed, and if either log
            // request fails it errors and no screen opens.
            return getUserActivityData(
                defaultDateRange.formatStartDateForApi(), defaultDateRange.formatEndDateForApi(), childProfile
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMapCompletable { activityData ->
                val intent = Intent(context, UserActivityActivity::class.java)
                // A fresh ActivityData is built from the two lists; its display names are filled
                // later by the view model, not on this path.
                intent.putExtra("EXTRA_ACTIVITY_DATA", ActivityData(activityData.usageLogEntries, activityData.assessmentLogEntries))
                intent.putExtra("EXTRA_INITIAL_DATE_RANGE_DATA", defaultDateRange)
                // Without a profile the extra is left out, and onCreate then leaves the subtitle
                // and the view model's childProfile untouched.
                if (childProfile != null) {
                    intent.putExtra("EXTRA_FAMILY_PROFILE", childProfile)
                }
                context.startActivity(intent)
                return@flatMapCompletable Completable.complete()
            }
        }

        /**
         * Needs a signed-in user with an API token. The !! checks run at call time, so a missing
         * user or token throws here rather than through the returned Single. A null childProfile
         * passes a null uuid to both requests, and zip emits only when both requests succeed.
         */
        fun getUserActivityData(
            startDateString: String, endDateString: String, childProfile: BaseUser?
        ): Single<ActivityData> {
            val usageLogSingle =
                RetrofitUtil.getApi().getUsageLog(startDateString, endDateString, childProfile?.uuid, LoginManager.user!!.apiToken!!)
            val assessmentLogSingle =
                RetrofitUtil.getApi().getAssessmentLog(startDateString, endDateString, childProfile?.uuid, LoginManager.user!!.apiToken!!)

            return Single.zip(usageLogSingle, assessmentLogSingle, { usageLogList: ArrayList<UsageLogEntry>, assessmentLogList: ArrayList<AssessmentLogEntry> ->
                return@zip ActivityData(usageLogList, assessmentLogList)
            })
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_activity)
        userActivityActivityVM = ViewModelProvider(this).get(UserActivityActivityVM::class.java)
        // After recreation the view model already holds data, possibly from a later reload, so the
        // intent's data is used only the first time.
        if (userActivityActivityVM.activityData.value == null) {
            userActivityActivityVM.initActivityData(intent.getParcelableExtra("EXTRA_ACTIVITY_DATA")!!)
        }

        // Unlike the data, the date range is read again from the intent on every onCreate.
        userActivityActivityVM.currentDateRangeData = intent.getParcelableExtra("EXTRA_INITIAL_DATE_RANGE_DATA")!!
        binding.headerText.text = userActivityActivityVM.currentDateRangeData.getPresetDurationLabel(this)

        intent.getParcelableExtra<BaseUser?>("EXTRA_FAMILY_PROFILE")?.let {
            // Falls back to the username when the profile's name is blank.
            binding.subtitleText.text = if (it.name.isNotBlank()) it.name else it.username
            userActivityActivityVM.childProfile = it
        }

        binding.viewPager.adapter = UserActivityAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, this::setTabTitle).attach()

        UIUtil.addStatusBarTopMargin(binding.backButton)
        binding.backButton.setOnClickListener(this::onBackClicked)
        binding.headerText.setOnClickListener(this::showDateRangeSheet)
        binding.nameText.setOnClickListener(this::showLanguageFilter)

        setupObservers()
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 get a title; any other page would keep a tab without text.
        when (position) {
            0 -> tab.text = getString(R.string.activity)
            1 -> tab.text = getString(R.string.assessment_tab_title)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * The sheet is added over containerLayout and put on the back stack, so Back closes it before
     * leaving the screen.
     */
    private fun showDateRangeSheet(view: View) {
        val fragment = DateRangeSheetFragment()

        fragment.arguments = fragment.arguments

        supportFragmentManager.beginTransaction()
            .add(binding.containerLayout.id, fragment)
            .addToBackStack("DateRangeSheetFragment")
            .commit()
    }

    private fun showLanguageFilter(view: View) {
        // The filter opens only once data is loaded. After a failed or cancelled load activityData
        // is null, and the tap does nothing.
        if (userActivityActivityVM.activityData.value != null) {
            LanguageFilterFragment().show(supportFragmentManager, "LanguageFilterFragment")
        }
    }

    private fun setupObservers() {
        // A new range updates the header and the stored range, then refetches. It also clears the
        // course filter, so the label goes back to all courses.
        userActivityActivityVM.dateRangeEvent.observe(this) { dateRangeData ->
            binding.headerText.text = dateRangeData.getPresetDurationLabel(this)
            userActivityActivityVM.currentDateRangeData = dateRangeData

            loadActivityData()
            userActivityActivityVM.courseNameLiveData.value = null
        }

        userActivityActivityVM.courseNameLiveData.observe(this) { courseName ->
            binding.nameText.text = courseName ?: getString(R.string.all_courses)
        }

        // Course selection fetches and shows a placement summary through runIfConnected. doFinally
        // dismisses the dialog on both success and error, and failures are logged, reported and
        // shown as an alert.
        userActivityActivityVM.courseNameEvent.observe(this) { courseName ->
            connectionUtil.runIfConnected(this) {
                // This dialog cannot be cancelled and is dismissed when the fetch completes or fails.
                val progressDialog = showProgressDialog(
                    getString(R.string.loading_your_activity), getString(R.string.please_wait), false
                )
                PlacementSummaryFragment.fetchAndShow(courseName, supportFragmentManager, binding.containerLayout.id)
                    .doFinally{ progressDialog.dismiss() }
                    .subscribe({}, { throwable ->
                        Log.e("UserActivityActivity", throwable.message, throwable)
                        Bugsnag.notify(throwable)
                        showAlert(getString(R.string.something_went_wrong_2), getString(R.string.please_come_back))
                    })
            }
        }

        // Refetches with the stored range and child profile, through
        // connectionUtil.runIfConnected.
        userActivityActivityVM.refreshEvent.observe(this) {
            connectionUtil.runIfConnected(this) {
                loadActivityData()
            }
        }
    }

    /**
     * Unlike the course fetch, this dialog can be cancelled. The map step fills display names
     * before results move to the main thread. Success replaces activityData, while an error sets
     * it to null, so observers must handle null.
     */
    private fun loadActivityData() {
        val progressDialog = showProgressDialog(
            getString(R.string.loading_your_activity), getString(R.string.please_wait), true
        )

        val startString = userActivityActivityVM.currentDateRangeData.formatStartDateForApi()
        val endString = userActivityActivityVM.currentDateRangeData.formatEndDateForApi()

        fun attachCourseDataDb(it: ActivityData) = it.apply { populateDisplayNames(courseDataDB) }

        @SuppressLint("CheckResult") fun loadData() = getUserActivityData(
            startString, endString, userActivityActivityVM.childProfile
        ).map(::attachCourseDataDb).observeOn(AndroidSchedulers.mainThread())
            .doFinally { progressDialog.dismiss() }.subscribe({ activityData ->
                userActivityActivityVM.activityData.value = activityData
            }, { throwable ->
                Log.e("UserActivityActivity", throwable.message, throwable)
                Bugsnag.notify(throwable)
                userActivityActivityVM.activityData.value = null
            })

        // The Disposable is kept so that cancelling the dialog can stop the request.
        val dataDisposable = loadData()

        // Cancelling clears the data and disposes the request, so a late response can no longer
        // overwrite activityData.
        progressDialog.setOnCancelListener {
            userActivityActivityVM.activityData.value = null
            if (!dataDisposable.isDisposed) {
                dataDisposable.dispose()
            }
            progressDialog.dismiss()
        }
    }
}
