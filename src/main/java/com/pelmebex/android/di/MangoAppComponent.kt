/*
 * Declares the app-wide Dagger graph: it combines the dagger.android dispatch injectors, the
 * utility providers and the screen subcomponents, receives the MangoApp instance through its
 * builder, and exposes a few shared objects through getters. Most of its members are
 * members-injection methods. These fill the @Inject members of objects created outside Dagger,
 * such as view models, adapters, fragments and views. Such objects must be passed in before they
 * read any injected member.
 */
package com.pelmebex.android.di

import android.content.Context
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.familyprofiles.FamilyProfileAdapter
import com.pelmebex.android.auth.familyprofiles.FamilyProfileFormFragment
import com.pelmebex.android.auth.login.LoginActivityVM
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.auth.login.ResetPasswordActivityVM
import com.pelmebex.android.auth.signup.SignupActivity
import com.pelmebex.android.auth.signup.SignupActivityVM
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.auth.signup.SignupSuccessOrFailVM
import com.pelmebex.android.content.learning.LessonService
import com.pelmebex.android.content.learning.assessment.AssessmentActivityVM
import com.pelmebex.android.content.learning.assessment.SentenceBuilderFragment
import com.pelmebex.android.content.learning.common.EndFragment
import com.pelmebex.android.content.learning.conversations.CourseSettingsDialogFragment
import com.pelmebex.android.content.learning.conversations.LessonCoverSlideFragment
import com.pelmebex.android.content.learning.conversations.RecorderDialogFragment
import com.pelmebex.android.content.learning.conversations.SlidePagerAdapter
import com.pelmebex.android.content.learning.conversations.SlidesActivityVM
import com.pelmebex.android.content.learning.ltr.LTRActivityViewModel
import com.pelmebex.android.content.learning.ltr.ReviewCardItemAdapter
import com.pelmebex.android.content.learning.ltr.ReviewProgressFragment
import com.pelmebex.android.content.learning.ltr.ReviewSlideViewModel
import com.pelmebex.android.content.learning.ltr.ReviewStartFragment
import com.pelmebex.android.content.learning.ltr.SettingsSheetFragment
import com.pelmebex.android.content.learning.review.PhoneticPopupHandler
import com.pelmebex.android.content.learning.review.RLActivityVM
import com.pelmebex.android.content.learning.review.RLNewVocabAdapter
import com.pelmebex.android.content.learning.rl.listening.ListeningItemAdapter
import com.pelmebex.android.content.learning.rl.listening.RLListeningQuestionFragment
import com.pelmebex.android.content.learning.rl.reading.RLReadingQuestionFragment
import com.pelmebex.android.content.navigation.RecentLanguagesActivityVM
import com.pelmebex.android.content.navigation.dialects.DialectListVM
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.ESLCoursesActivityVM
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM
import com.pelmebex.android.content.navigation.dialects.courses.ReviewTabFragment
import com.pelmebex.android.content.navigation.dialects.courses.units.LTLessonsFragment
import com.pelmebex.android.content.navigation.dialects.courses.units.LessonAdapter
import com.pelmebex.android.content.navigation.dialects.courses.units.LessonListAdapter
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.ChapterQuizVM
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.LessonVM
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.content.room.DialectPair
import com.pelmebex.android.customersupport.TermsAndConditionsActivityVM
import com.pelmebex.android.findorg.FindOrgAccessMangoVM
import com.pelmebex.android.findorg.FindOrgInfoVM
import com.pelmebex.android.findorg.OrganizationAdapter
import com.pelmebex.android.network.ConnectivityInterceptor
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.network.NetworkInterceptor
import com.pelmebex.android.stats.activity.DateRangeSheetFragment
import com.pelmebex.android.stats.activity.PlacementSummaryFragment
import com.pelmebex.android.stats.activity.UserActivityActivity
import com.pelmebex.android.stats.activity.UserActivityActivityVM
import com.pelmebex.android.subscriptions.LanguageSwitcherSheetFragment
import com.pelmebex.android.subscriptions.SelectSubscriptionActivityVM
import com.pelmebex.android.ui.widgets.MangoNavViewCloseListener
import com.pelmebex.android.ui.widgets.MangoNavigationView
import com.pelmebex.android.util.SharedPreferencesUtil
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, MangoUtilModule::class, MangoAppModule::class])
interface MangoAppComponent : AndroidInjector<MangoApp> {

    /**
     * The inherited builder takes the MangoApp through seedInstance and binds it into the graph,
     * which is how every MangoApp parameter in MangoUtilModule is satisfied; calling build without
     * seeding an instance throws.
     */
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<MangoApp>()

    /**
     * Returns the seeded application object itself, not a copy.
     */
    fun mangoApp(): MangoApp
    fun getCourseDataDB(): CourseDataDB
    fun getSharedPreferencesUtil(): SharedPreferencesUtil
    fun getContext(): Context

    fun injectContentDownloadManager(manager: ContentDownloadManager)
    fun injectLoginManager(manager: LoginManager)
    fun injectConnectivityInterceptor(interceptor: ConnectivityInterceptor)
    fun injectNetworkInterceptor(interceptor: NetworkInterceptor)

    // LTR/RL
    fun injectSlidesActivityVM(vm: SlidesActivityVM)
    /**
     * View models listed here get their dependencies after construction, not through their
     * constructors, so each one must be passed to its method before it touches an injected member.
     */
    fun injectRLActivityVM(rlActivityVM: RLActivityVM)
    fun injectLTRActivityViewModel(ltrActivityViewModel: LTRActivityViewModel)
    fun injectSlidePagerAdapter(slidePagerAdapter: SlidePagerAdapter)
    fun injectLessonService(lessonService: LessonService)

    // Login
    fun injectLoginActivityVM(vm: LoginActivityVM)
    fun injectResetPasswordActivityVM(vm: ResetPasswordActivityVM)
    fun injectNewUser(newUser: NewUser)

    // Signup
    fun injectSignupSuccessOrFailActivity(activity: SignupSuccessOrFailActivity)
    fun injectSignupActivity(activity: SignupActivity)
    fun injectSignupActivityVM(vm: SignupActivityVM)
    fun injectSignupSuccessOrFailVM(vm: SignupSuccessOrFailVM)

    // User activity
    fun injectUserActivityActivity(activity: UserActivityActivity)
    fun injectUserActivityActivityVM(vm: UserActivityActivityVM)

    fun injectPlacementSummaryFragment(placementFragment: PlacementSummaryFragment)
    fun injectDateRangeSheetFragment(dateRange: DateRangeSheetFragment)

    // Content nav
    fun injectDialectListVM(vm: DialectListVM)
    fun injectLanguageContentNavVM(vm: LanguageContentNavVM)

    // Organization related
    fun injectFindOrgAccessMangoVM(vm: FindOrgAccessMangoVM)
    fun injectFindOrgInfoVM(vm: FindOrgInfoVM)

    // Assessment related
    fun injectAssessmentActivityVM(vm: AssessmentActivityVM)
    /**
     * Fragments listed here, unlike ForgotPasswordFragment in MangoAppModule, have no dispatch
     * injector, so they depend on an explicit call to their method.
     */
    fun injectSentenceBuilderFragment(fragment: SentenceBuilderFragment)
    fun injectRLReadingQuestionFragment(fragment: RLReadingQuestionFragment)

    // Others
    fun injectESLCoursesActivityVM(vm: ESLCoursesActivityVM)
    fun injectChapterQuizVM(vm: ChapterQuizVM)

    fun injectPhoneticPopupHandler(handler: PhoneticPopupHandler)
    fun injectLanguageSwitcherSheetFragment(factory: LanguageSwitcherSheetFragment)
    fun injectRecentLanguagesActivityVM(vm: RecentLanguagesActivityVM)

    fun injectMangoNavViewCloseListener(listener: MangoNavViewCloseListener)
    /**
     * Views are created by layout inflation, outside Dagger, so members injection is the only
     * route shown by which this view receives graph objects.
     */
    fun injectMangoNavigationView(navigationView: MangoNavigationView)
    fun injectSelectSubscriptionActivityVM(vm: SelectSubscriptionActivityVM)
    fun injectRLListeningQuestionFragment(listeningFragment: RLListeningQuestionFragment)

    /**
     * Adapters are built with their constructors by the screens that use them, so each one gets
     * its dependencies through its method here.
     */
    fun injectListeningItemAdapter(adapter: ListeningItemAdapter)
    fun injectLessonListAdapter(adapter: LessonListAdapter)
    fun injectLessonAdapter(adapter: LessonAdapter)
    fun injectReviewCardItemAdapter(adapter: ReviewCardItemAdapter)
    fun injectRLNewVocabAdapter(adapter: RLNewVocabAdapter)
    fun injectOrganizationAdapter(adapter: OrganizationAdapter)
    fun injectFamilyProfileAdapter(adapter: FamilyProfileAdapter)
    fun injectFamilyProfileFormFragment(fragment: FamilyProfileFormFragment)

    fun injectLearnTabFragmentVM(vm: LearnTabFragmentVM)
    fun injectLessonVM(vm: LessonVM)
    fun injectLTLessonsFragment(fragment: LTLessonsFragment)

    fun injectEndFragment(fragment: EndFragment)
    fun injectDialectPair(dialectPair: DialectPair)
    fun injectReviewStartFragment(reviewStartFragment: ReviewStartFragment)
    fun injectReviewProgressFragment(reviewProgressFragment: ReviewProgressFragment)
    fun injectReviewSlideViewModel(reviewSlideViewModel: ReviewSlideViewModel)
    fun injectSettingsSheetFragment(settingsSheetFragment: SettingsSheetFragment)
    fun injectCourseSettingsDialogFragment(courseSettingsDialogFragment: CourseSettingsDialogFragment)
    fun injectRecorderDialogFragment(recorderDialogFragment: RecorderDialogFragment)
    fun injectReviewTabFragment(reviewTabFragment: ReviewTabFragment)
    fun injectLessonCoverSlideFragment(lessonCoverSlideFragment: LessonCoverSlideFragment)

    /**
     * Every method here injects only the exact parameter type, so a new class that needs injection
     * requires its own method in this interface.
     */
    fun injectTermsAndConditionsActivityVM(vm: TermsAndConditionsActivityVM)
}
