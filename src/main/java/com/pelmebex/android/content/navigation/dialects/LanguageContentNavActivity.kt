/*
 * Hosts a two-page course screen (learn and review tabs) for one pair of source and target
 * dialects, with a title switcher, a side drawer and a resume button that downloads or reopens the
 * current exercise. Views are wired only after the view model's setupReady emits, so no listener
 * or observer exists before then. Page changes, fragment changes and task results all flow through
 * LiveData on LanguageContentNavVM, which this activity observes and writes back to. A resume
 * click either starts an Rx download whose completion posts a Task, or resumes directly; a
 * status-1 Task launches the exercise and marks the view model for a refresh on the next onStart.
 */
package com.pelmebex.android.content.navigation.dialects

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bugsnag.android.Bugsnag
import com.google.android.material.tabs.TabLayoutMediator
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.commons.Task
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.navigation.RecentLanguagesActivity
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM
import com.pelmebex.android.content.navigation.dialects.courses.units.LTChapterFragment
import com.pelmebex.android.content.navigation.dialects.courses.units.LTLessonsFragment
import com.pelmebex.android.content.navigation.dialects.courses.units.LTUnitFragment
import com.pelmebex.android.databinding.ActivityLanguageContentNavBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.stats.model.CourseNavigation
import com.pelmebex.android.subscriptions.LanguageSwitcherSheetFragment
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.showAlert
import com.pelmebex.android.ui.widgets.MangoNavViewCloseListener
import com.pelmebex.android.ui.widgets.notifications.MangoNotificationFragment
import com.pelmebex.android.ui.widgets.notifications.UserNotificationUtil
import com.pelmebex.android.util.enableAccessibilityListener
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class LanguageContentNavActivity : MangoActivity() {

    @Inject lateinit var connectionUtil: ConnectionUtil
    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var contentDownloadManager: ContentDownloadManager
    /**
     * Holds the subscription to the exercise download so that onDestroy can dispose it; it stays
     * null until a resume click starts a download.
     */
    private var downloadDisposable: Disposable? = null
    private lateinit var languageContentNavVM: LanguageContentNavVM
    private lateinit var learnTabFragmentVM: LearnTabFragmentVM
    lateinit var binding: ActivityLanguageContentNavBinding

    /**
     * Resets and hides the progress bar, then posts a status-2 Task; handleTaskResult turns that
     * into the no-connectivity alert and makes the resume button clickable again.
     */
    private fun handleLoadError(throwable: Throwable) {
        binding.resumeProgress.progress = 0
        binding.resumeProgress.visibility = View.GONE
        languageContentNavVM.taskEvent.value = Task(2)
    }

    /**
     * Hides the progress bar and posts a status-1 Task with the current navigation, which
     * handleTaskResult uses to launch the downloaded exercise.
     */
    private fun handleLoadSuccess() {
        binding.resumeProgress.progress = 0
        binding.resumeProgress.visibility = View.GONE
        languageContentNavVM.taskEvent.value = Task(1, languageContentNavVM.currentNavigation())
    }

    /**
     * The reverse flag only picks the slide direction; the text is always derived from the current
     * page and fragment.
     */
    private fun updateTitle(reverse: Boolean) {

        val oldTitle = (binding.tsLanguages.currentView as? TextView)?.text
        // Update tab title for new tab
        val newTitle = when {
            binding.viewPager.currentItem == 0 && languageContentNavVM.currentFragment.value?.first==LTChapterFragment::class.java -> getString(R.string.units)
            binding.viewPager.currentItem == 0 && languageContentNavVM.currentFragment.value?.first==LTLessonsFragment::class.java -> getString(R.string.chapters)
            else -> getString(R.string.languages)
        }

        // Animate the title switcher transition
        if (newTitle != oldTitle) {
            applyTitleAnimation(reverse)
            binding.tsLanguages.setText(newTitle)
            binding.backOverlay.contentDescription = newTitle
        }
    }

    private fun handleBack() {
        // Order matters: an open drawer is closed first, then a nested learn-tab list is popped
        // one level, and only at the unit list or on the review tab does the activity leave for
        // the recent-languages screen.
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.END) ->
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            (binding.tabs.selectedTabPosition == 0) and (languageContentNavVM.currentFragment.value?.first != LTUnitFragment::class.java) -> {
                learnTabFragmentVM.childFragmentEvents.value = LearnTabFragmentVM.ChildFragmentEvents.POP_CHILD_FRAGMENT
            }
            else -> openRecentLanguages()
        }
    }

    companion object {
        /**
         * Both starters write the locale extras that onCreate requires; this one also passes a
         * unit ID and chapter number, which setupViews uses to open that chapter directly.
         */
        fun startWithUnitAndChapter(context: Context, sourceLocale: String, targetLocale: String, unitID: Int, chapterNumber: Int) {
            val intent = Intent(context, LanguageContentNavActivity::class.java)
            intent.run {
                putExtra("Extra:TargetDialectLocale", targetLocale)
                putExtra("Extra:SourceDialectLocale", sourceLocale)
                putExtra("EXTRA_KEY_UNIT_ID", unitID)
                putExtra("EXTRA_KEY_CHAPTER_NUMBER", chapterNumber)
            }
            context.startActivity(intent)
        }

        /**
         * The optional bundle is passed through as activity options, and a true
         * showLanguageSwitcher opens the switcher sheet once the views are set up.
         */
        fun startWithOptions(context: Context, sourceLocale: String, targetLocale: String, showLanguageSwitcher: Boolean? = false, bundle: Bundle? = null) {
            val intent = Intent(context, LanguageContentNavActivity::class.java)
            intent.run {
                putExtra("Extra:TargetDialectLocale", targetLocale)
                putExtra("Extra:SourceDialectLocale", sourceLocale)
                putExtra("EXTRA_KEY_SHOW_LANGUAGE_SWITCHER", showLanguageSwitcher)
            }
            context.startActivity(intent, bundle)
        }
    }

    /**
     * CLEAR_TOP together with finish() replaces this screen instead of stacking it, and the
     * transition slides the course screen out to the right.
     */
    private fun openRecentLanguages() {
        val intent = Intent(this, RecentLanguagesActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right)
        finish()
    }

    /**
     * Called from the setupReady observer, so the view model's data is already available when the
     * extras below are read.
     */
    private fun setupViews(isLoadedFromState: Boolean?) {

        // Main adapter
        binding.viewPager.adapter=LanguageContentNavAdapter(this)
        // Disable swiping on VP2
        binding.viewPager.isUserInputEnabled = false
        // Only positions 0 and 1 exist here: 0 is labelled learn and any other position review.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) getString(R.string.learn_caps) else getString(R.string.review_caps)
            binding.viewPager.setCurrentItem(tab.position, true)
        }.attach()
        binding.navigationView.closeListener = MangoNavViewCloseListener(this, binding.drawerLayout) {
            openRecentLanguages()
        }
        // Deleting downloaded data from the drawer changes what the lists show.
        binding.navigationView.clearCourseListener = {
            languageContentNavVM.contentChangedEvent.value = Unit
        }
        // The profile button opens the end drawer, which handleBack closes first when it is open.
        binding.btnProfile.setOnClickListener { closeDrawer(it) }
        binding.btnNotification.setOnClickListener { openNotifications(it) }
        binding.backOverlay.setOnClickListener {
            handleBack()
        }
        binding.btnResume.setOnClickListener {
            handleDownloadClick(it)
        }
        updateResumeButton()

        // Download and launch results arrive as Tasks on taskEvent, so a failure and a success
        // from either the click handler or the download stream share one handler.
        languageContentNavVM.taskEvent.observe(this) { handleTaskResult(it) }
        // Observe LanguageContentEvents
        languageContentNavVM.contentEvents.observe(this) { handleLanguageEvent(it) }
        // Observe for state changes to LTTF
        languageContentNavVM.currentFragment.observe(this) { handleTitleUpdate(it) }
        // Reloads and deleted downloads change the exercise to resume.
        languageContentNavVM.contentChangedEvent.observe(this) { updateResumeButton() }
        // A limited subscription moved to another language changes which content is open.
        languageContentNavVM.languageSwitched.observe(this) { languageContentNavVM.refreshCourses() }

        // Register the page change callback for visual changes like transitioning the title
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SyntheticAccessor")
            override fun onPageSelected(position: Int) {
                // This runs before languageContentNavVM.onPageSelected(position), so selectedPage
                // still holds the page being left; moving from page 1 to page 0 gives reverse =
                // true and a left-to-right slide.
                updateTitle(languageContentNavVM.selectedPage > position)
                // Leaving for the review page clears the learn-tab fragment state. The resulting
                // currentFragment emission calls updateTitle(false) through handleTitleUpdate.
                if (position == 1)
                    languageContentNavVM.currentFragment.value = Pair(null, false)

                languageContentNavVM.onPageSelected(position)
                super.onPageSelected(position)
            }
        })

        supportFragmentManager.enableAccessibilityListener()
        // Badge icons are set here and refreshed again in onResume so that they follow changes
        // made on other screens.
        binding.btnNotification.setImageResource(UserNotificationUtil.getNotificationIcon())
        binding.btnProfile.setImageResource(UIUtil.getMenuIconRes())
        // Check Extra
        if (intent.getBooleanExtra("EXTRA_KEY_SHOW_LANGUAGE_SWITCHER", false))
            showLanguageSwitcher()
        // Both values default to -1 when absent, so the chapter is opened only when the caller
        // supplied both extras, as startWithUnitAndChapter does. For example, unit 12 and chapter
        // 3 set currentUnit to that unit and currentChapter to its third chapter, and the !! calls
        // throw if either cannot be found.
        val unitId=intent.getIntExtra("EXTRA_KEY_UNIT_ID", -1)
        val chapterNumber=intent.getIntExtra("EXTRA_KEY_CHAPTER_NUMBER", -1)
        if(unitId>-1&&chapterNumber>-1){
            val unit=languageContentNavVM.findUnitWithState(unitId)
            languageContentNavVM.currentUnit.value = unit
            languageContentNavVM.currentChapter.value = Pair(unit!!.first, unit.first.getChapterByNum(chapterNumber)!!)
        }

    }

    /**
     * Opens the end drawer, not closes it; the drawer's own close listener goes to recent
     * languages.
     */
    private fun closeDrawer(v: View) {
        binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    /**
     * The current connection state is passed so the notification fragment can open inside the
     * drawer layout's container.
     */
    private fun openNotifications(v: View) {
        MangoNotificationFragment.open(connectionUtil.isConnected(), binding.drawerLayout.id, this)
    }

    /**
     * The button stays unclickable until a result re-enables it: status 1 and 2 Tasks, the
     * download callbacks and updateResumeButton all set it back.
     */
    private fun handleDownloadClick(v: View) {

        // Disable clicking
        v.isClickable = false

        val ex = languageContentNavVM.currentExercise
        ex?.let {
            // A completed exercise is resumed directly. An incomplete one goes through the
            // download manager, whose result picks the path: 0 starts the progress stream, 1 posts
            // the no-connectivity Task, and 3 posts a status-1 Task that launches at once.
            if (!it.isCompleted) {
                // Attempt download.
                when (contentDownloadManager.download(it)) {
                    0 -> startDownload()
                    1 -> {
                        languageContentNavVM.taskEvent.value = Task(2)
                        v.isClickable = true
                    }
                    3 -> {
                        languageContentNavVM.taskEvent.value = Task(1, languageContentNavVM.currentNavigation())
                    }
                }
            } else {
                languageContentNavVM.resumeExercise(it)
            }
        }
    }

    /**
     * Status 1 launches the exercise for the given navigation and status 2 shows the
     * no-connectivity alert; a null result or any other status is ignored.
     */
    private fun handleTaskResult(result: Task<CourseNavigation>?) {
        when (result?.status) {
            1 -> {
                binding.btnResume.isClickable = true
                result?.data?.let {
                    // Set before launching so that onStart refreshes courses, progress and the
                    // resume button after the exercise screen is closed.
                    languageContentNavVM.reloadNeeded = true
                    // A questionIndex of -3 opens the reading activity and -2 the listening
                    // activity, both at activityIndex; any other index opens the slides screen
                    // with the whole navigation.
                    when {
                        it.questionIndex == -3 -> RLActivity.launch(this,
                            LearningExercise.TYPE_READING_ACTIVITY, it.activityIndex, AnimationUtil.TO_UP)
                        it.questionIndex == -2 -> RLActivity.launch(this,
                            LearningExercise.TYPE_LISTENING_ACTIVITY, it.activityIndex, AnimationUtil.TO_UP)
                        else -> SlidesActivity.launchWithDefaults(this, it, AnimationUtil.TO_UP)
                    }
                }
            }
            2 -> {
                showAlert(getString(R.string.no_connectivity),
                    getString(R.string.error_no_connectivity_lessons_download))
                binding.btnResume.isClickable = true
            }
        }
    }

    private fun handleLanguageEvent(it: LanguageContentNavVM.LanguageContentEvents?) {
        when (it) {
            // A null event is only logged and reported to Bugsnag, so the screen keeps running.
            null -> {
                val exception = Exception("Null event received on languageContentEventsBus")
                Log.e("LanguageContentNav", exception.message, exception)
                Bugsnag.notify(exception)
            }
            LanguageContentNavVM.LanguageContentEvents.LANGUAGE_SWITCHER -> showLanguageSwitcher()
            LanguageContentNavVM.LanguageContentEvents.SUBSCRIPTION_PAUSED -> SelectSubscriptionActivity.start(this)
            // Both paths open the subscription screen; the limit case passes two extra flags,
            // while a child account's limit goes to the signup result screen with code 5.
            LanguageContentNavVM.LanguageContentEvents.PARENT_CONTENT_LIMIT_REACHED -> SelectSubscriptionActivity.start(this, true, true)
            LanguageContentNavVM.LanguageContentEvents.CHILD_CONTENT_LIMIT_REACHED -> SignupSuccessOrFailActivity.start(this, 5)
            LanguageContentNavVM.LanguageContentEvents.DOWNLOAD_ERROR -> showAlert(getString(R.string.error), getString(R.string.error_downloading_lesson))
            else -> {}
        }
    }

    override fun onResume() {
        binding.tabs.run {
            // The selected tab's name is announced each time the screen resumes, because the tab
            // strip gives no other spoken cue after returning.
            binding.root.announceForAccessibility(getTabAt(selectedTabPosition)?.text)
            // Update profile and notification badges
            binding.btnNotification.setImageResource(UserNotificationUtil.getNotificationIcon())
            binding.btnProfile.setImageResource(UIUtil.getMenuIconRes())
        }
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so the injected managers are set before any
        // restored fragments can reach the activity.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_language_content_nav)
        // Get the target dialect Locale
        val targetDialect =
            intent.getStringExtra(
                "Extra:TargetDialectLocale"
            )
        // Without a target locale the screen cannot build its view model, so the error is logged,
        // reported and the user is routed as after logout. The early return means setupReady is
        // never observed and setupViews never runs.
        if (targetDialect == null) {
            val exception = Exception("Null language profile in onCreate of LanguageContentNavActivity")
            Log.e("ML:LoginManager", exception.message, exception)
            Bugsnag.notify(exception)
            loginManager.routeAfterLogout(this, true)
            return
        } else {
            val sourceDialect =
                intent.getStringExtra(
                    "Extra:SourceDialectLocale"
                )
            // The source locale is assumed present once the target is; a missing source extra
            // throws here.
            val factory = LanguageContentNavVM.LCNVMFactory(targetDialect, sourceDialect!!, application)
            languageContentNavVM = ViewModelProvider(this, factory).get(
                LanguageContentNavVM::class.java)
            // The learn-tab view model is scoped to the activity, so handleBack's
            // POP_CHILD_FRAGMENT reaches the same instance that the learn-tab fragments use.
            learnTabFragmentVM = ViewModelProvider(this).get(LearnTabFragmentVM::class.java)

        }
        languageContentNavVM.setupReady.observe(this) { setupViews(it) }
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onDestroy() {
        // Disposing here stops download callbacks from touching the binding after the activity is
        // destroyed.
        downloadDisposable?.dispose()
        downloadDisposable = null
        super.onDestroy()
    }

    /**
     * The second element of the fragment pair carries the reverse flag, and it must be a Boolean
     * or the cast throws.
     */
    private fun handleTitleUpdate(it: Pair<*, *>) {
        updateTitle(it.second as Boolean)
    }

    /**
     * Reverse slides the new title in from the left, as when going back a level; forward slides it
     * in from the right.
     */
    private fun applyTitleAnimation(reverse: Boolean) {
        if (reverse) {
            binding.tsLanguages.setInAnimation(this, R.anim.slide_in_left)
            binding.tsLanguages.setOutAnimation(this, R.anim.slide_out_right)
        } else {
            binding.tsLanguages.setInAnimation(this, R.anim.slide_in_right)
            binding.tsLanguages.setOutAnimation(this, R.anim.slide_out_left)
        }
    }

    /**
     * Enables or disables the resume button and sets its description from the state of the
     * current exercise.
     */
    private fun updateResumeButton() {

        binding.btnResume.run {
            isClickable = true

            // Resumable and incomplete gives "resume", status 3 and incomplete gives "start", and
            // anything else, including a null or completed exercise, disables the button with the
            // "unavailable" description.
            isEnabled = when {
                languageContentNavVM.currentExercise != null && languageContentNavVM.currentExercise!!.isResumable && languageContentNavVM.currentExercise!=null && languageContentNavVM.currentExercise?.isCompleted==false -> {
                    contentDescription = getString(R.string.resume_learning)
                    true
                }
                languageContentNavVM.currentExercise?.getStatus(this@LanguageContentNavActivity)==3 && languageContentNavVM.currentExercise!=null && languageContentNavVM.currentExercise?.isCompleted==false -> {
                    contentDescription = getString(R.string.start_learning)
                    true
                }
                else ->{
                contentDescription = getString(R.string.resume_unavailable)
                false
                }
            }
        }
    }

    /**
     * The open flag lives in the view model, so repeated events or a recreated activity do not
     * stack a second sheet.
     */
    private fun showLanguageSwitcher() {
        // Prevent overlapping fragments / stacking of requests to show the language switcher
        if (languageContentNavVM.languageSwitcherOpen) return else languageContentNavVM.languageSwitcherOpen = true

        val langSwitcherFragment = LanguageSwitcherSheetFragment.newInstance()
        // The sheet is added over the root view and put on the back stack, so the system back
        // action removes it before handleBack is reached.
        supportFragmentManager.beginTransaction()
            .add(binding.root.id, langSwitcherFragment).addToBackStack("languageSwitcher").commit()
    }

    @SuppressLint("CheckResult")
    private fun startDownload() {
        binding.resumeProgress.visibility = View.VISIBLE
        // Take an exercise, download it.
        downloadDisposable = ContentDownloadManager.getDownloadObservable(languageContentNavVM.currentExercise!!.id())?.subscribe(
            { updateDownloadProgress(it) },
            { handleLoadError(it) },
            { handleLoadSuccess() }
        )
        ContentDownloadManager.getDownloadObservable(languageContentNavVM.currentExercise!!.id())?.connect()
    }

    private fun updateDownloadProgress(progress: Float) {
        // Progress arrives as a fraction: 0.42 becomes 42 on the progress bar, and the fractional
        // part is dropped.
        binding.resumeProgress.progress = (progress * 100).toInt()
    }

    override fun onStart() {
        // Refresh only when a reload was requested
        if (languageContentNavVM.reloadNeeded) {
            languageContentNavVM.reloadNeeded = false
            languageContentNavVM.refreshCourses()
            languageContentNavVM.refreshProgress()
            updateResumeButton()
            languageContentNavVM.refreshExercise()
            languageContentNavVM.contentChangedEvent.value = Unit
        }

        super.onStart()
    }
}
