/*
 * Builds and holds the app's dependency graph. A Builder takes the MangoApp, the private
 * constructor runs initialize to link one Provider per dependency, and the inject methods then set
 * fields on views, view models, adapters, services and other objects that callers hand in.
 * Providers wrapped in DoubleCheck build their object on the first get() and return that same
 * object to every later caller of this component; the other providers build again on each get().
 * Seventeen activity and fragment classes are served instead through per-class subcomponent
 * factories, gathered into a map that inject(MangoApp) passes to the app inside a
 * DispatchingAndroidInjector.
 */
package com.pelmebex.android.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmebex.android.MangoApp;
import com.pelmebex.android.MangoApp_MembersInjector;
import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.analytics.MixPanelAdapter_Factory;
import com.pelmebex.android.auth.familyprofiles.FamilyProfileAdapter;
import com.pelmebex.android.auth.familyprofiles.FamilyProfileAdapter_MembersInjector;
import com.pelmebex.android.auth.familyprofiles.FamilyProfileFormFragment;
import com.pelmebex.android.auth.familyprofiles.FamilyProfileFormFragment_MembersInjector;
import com.pelmebex.android.auth.login.ForgotPasswordFragment;
import com.pelmebex.android.auth.login.ForgotPasswordFragment_MembersInjector;
import com.pelmebex.android.auth.login.LoginActivity;
import com.pelmebex.android.auth.login.LoginActivityVM;
import com.pelmebex.android.auth.login.LoginActivityVM_MembersInjector;
import com.pelmebex.android.auth.login.LoginActivity_MembersInjector;
import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.auth.login.LoginManager_Factory;
import com.pelmebex.android.auth.login.LoginManager_MembersInjector;
import com.pelmebex.android.auth.login.NewUser;
import com.pelmebex.android.auth.login.NewUser_MembersInjector;
import com.pelmebex.android.auth.login.ResetPasswordActivity;
import com.pelmebex.android.auth.login.ResetPasswordActivityVM;
import com.pelmebex.android.auth.login.ResetPasswordActivityVM_MembersInjector;
import com.pelmebex.android.auth.login.ResetPasswordActivity_MembersInjector;
import com.pelmebex.android.auth.signup.SignupActivity;
import com.pelmebex.android.auth.signup.SignupActivityVM;
import com.pelmebex.android.auth.signup.SignupActivityVM_MembersInjector;
import com.pelmebex.android.auth.signup.SignupActivity_MembersInjector;
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity;
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity_MembersInjector;
import com.pelmebex.android.auth.signup.SignupSuccessOrFailVM;
import com.pelmebex.android.auth.signup.SignupSuccessOrFailVM_MembersInjector;
import com.pelmebex.android.content.data.LearningExerciseFactory;
import com.pelmebex.android.content.data.LearningExerciseFactory_Factory;
import com.pelmebex.android.content.data.dialects.RankedDialectUtil;
import com.pelmebex.android.content.data.dialects.RankedDialectUtil_Factory;
import com.pelmebex.android.content.learning.LessonService;
import com.pelmebex.android.content.learning.LessonService_MembersInjector;
import com.pelmebex.android.content.learning.assessment.AssessmentActivity;
import com.pelmebex.android.content.learning.assessment.AssessmentActivityVM;
import com.pelmebex.android.content.learning.assessment.AssessmentActivityVM_MembersInjector;
import com.pelmebex.android.content.learning.assessment.AssessmentActivity_MembersInjector;
import com.pelmebex.android.content.learning.assessment.SentenceBuilderFragment;
import com.pelmebex.android.content.learning.assessment.SentenceBuilderFragment_MembersInjector;
import com.pelmebex.android.content.learning.common.EndFragment;
import com.pelmebex.android.content.learning.common.EndFragment_MembersInjector;
import com.pelmebex.android.content.learning.conversations.AutoplayActivity;
import com.pelmebex.android.content.learning.conversations.AutoplayActivity_MembersInjector;
import com.pelmebex.android.content.learning.conversations.CourseSettingsDialogFragment;
import com.pelmebex.android.content.learning.conversations.CourseSettingsDialogFragment_MembersInjector;
import com.pelmebex.android.content.learning.conversations.LessonCoverSlideFragment;
import com.pelmebex.android.content.learning.conversations.LessonCoverSlideFragment_MembersInjector;
import com.pelmebex.android.content.learning.conversations.RecorderDialogFragment;
import com.pelmebex.android.content.learning.conversations.RecorderDialogFragment_MembersInjector;
import com.pelmebex.android.content.learning.conversations.SlidePagerAdapter;
import com.pelmebex.android.content.learning.conversations.SlidePagerAdapter_MembersInjector;
import com.pelmebex.android.content.learning.conversations.SlidesActivity;
import com.pelmebex.android.content.learning.conversations.SlidesActivityVM;
import com.pelmebex.android.content.learning.conversations.SlidesActivityVM_MembersInjector;
import com.pelmebex.android.content.learning.conversations.SlidesActivity_MembersInjector;
import com.pelmebex.android.content.learning.ltr.LTRActivity;
import com.pelmebex.android.content.learning.ltr.LTRActivityViewModel;
import com.pelmebex.android.content.learning.ltr.LTRActivityViewModel_MembersInjector;
import com.pelmebex.android.content.learning.ltr.LTRActivity_MembersInjector;
import com.pelmebex.android.content.learning.ltr.ReviewCardItemAdapter;
import com.pelmebex.android.content.learning.ltr.ReviewCardItemAdapter_MembersInjector;
import com.pelmebex.android.content.learning.ltr.ReviewProgressFragment;
import com.pelmebex.android.content.learning.ltr.ReviewProgressFragment_MembersInjector;
import com.pelmebex.android.content.learning.ltr.ReviewSlideViewModel;
import com.pelmebex.android.content.learning.ltr.ReviewSlideViewModel_MembersInjector;
import com.pelmebex.android.content.learning.ltr.ReviewStartFragment;
import com.pelmebex.android.content.learning.ltr.ReviewStartFragment_MembersInjector;
import com.pelmebex.android.content.learning.ltr.SettingsSheetFragment;
import com.pelmebex.android.content.learning.ltr.SettingsSheetFragment_MembersInjector;
import com.pelmebex.android.content.learning.review.PhoneticPopupHandler;
import com.pelmebex.android.content.learning.review.PhoneticPopupHandler_MembersInjector;
import com.pelmebex.android.content.learning.review.RLActivity;
import com.pelmebex.android.content.learning.review.RLActivityVM;
import com.pelmebex.android.content.learning.review.RLActivityVM_MembersInjector;
import com.pelmebex.android.content.learning.review.RLNewVocabAdapter;
import com.pelmebex.android.content.learning.review.RLNewVocabAdapter_MembersInjector;
import com.pelmebex.android.content.learning.rl.listening.ListeningItemAdapter;
import com.pelmebex.android.content.learning.rl.listening.RLListeningQuestionFragment;
import com.pelmebex.android.content.learning.rl.reading.RLReadingQuestionFragment;
import com.pelmebex.android.content.navigation.RecentLanguagesActivity;
import com.pelmebex.android.content.navigation.RecentLanguagesActivityVM;
import com.pelmebex.android.content.navigation.RecentLanguagesActivityVM_MembersInjector;
import com.pelmebex.android.content.navigation.RecentLanguagesActivity_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.DialectListActivity;
import com.pelmebex.android.content.navigation.dialects.DialectListActivity_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.DialectListVM;
import com.pelmebex.android.content.navigation.dialects.DialectListVM_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity;
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM;
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.courses.ESLCoursesActivityVM;
import com.pelmebex.android.content.navigation.dialects.courses.ESLCoursesActivityVM_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.courses.EslCoursesActivity;
import com.pelmebex.android.content.navigation.dialects.courses.EslCoursesActivity_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM;
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.courses.ReviewTabFragment;
import com.pelmebex.android.content.navigation.dialects.courses.ReviewTabFragment_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.courses.units.LTLessonsFragment;
import com.pelmebex.android.content.navigation.dialects.courses.units.LTLessonsFragment_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.courses.units.LessonAdapter;
import com.pelmebex.android.content.navigation.dialects.courses.units.LessonAdapter_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.courses.units.LessonListAdapter;
import com.pelmebex.android.content.navigation.dialects.courses.units.LessonListAdapter_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.ChapterQuizVM;
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.ChapterQuizVM_MembersInjector;
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.LessonVM;
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.LessonVM_MembersInjector;
import com.pelmebex.android.content.room.AssessmentResultCacheDB;
import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.content.room.DialectPair;
import com.pelmebex.android.content.room.DialectPair_MembersInjector;
import com.pelmebex.android.customersupport.TermsAndConditionsActivity;
import com.pelmebex.android.customersupport.TermsAndConditionsActivityVM;
import com.pelmebex.android.customersupport.TermsAndConditionsActivityVM_MembersInjector;
import com.pelmebex.android.dataupdates.UpdateActivity;
import com.pelmebex.android.dataupdates.UpdateActivity_MembersInjector;
import com.pelmebex.android.findorg.FindOrgAccessMangoVM;
import com.pelmebex.android.findorg.FindOrgAccessMangoVM_MembersInjector;
import com.pelmebex.android.findorg.FindOrgInfoVM;
import com.pelmebex.android.findorg.FindOrgInfoVM_MembersInjector;
import com.pelmebex.android.findorg.FindOrgSearchActivity;
import com.pelmebex.android.findorg.FindOrgSearchActivity_MembersInjector;
import com.pelmebex.android.findorg.FindOrgWebViewActivity;
import com.pelmebex.android.findorg.FindOrgWebViewActivity_MembersInjector;
import com.pelmebex.android.findorg.OrganizationAdapter;
import com.pelmebex.android.findorg.OrganizationAdapter_MembersInjector;
import com.pelmebex.android.network.ConnectionUtil;
import com.pelmebex.android.network.ConnectionUtil_Factory;
import com.pelmebex.android.network.ConnectivityInterceptor;
import com.pelmebex.android.network.ConnectivityInterceptor_MembersInjector;
import com.pelmebex.android.network.ContentDownloadManager;
import com.pelmebex.android.network.ContentDownloadManager_MembersInjector;
import com.pelmebex.android.network.NetworkInterceptor;
import com.pelmebex.android.network.NetworkInterceptor_MembersInjector;
import com.pelmebex.android.stats.activity.DateRangeSheetFragment;
import com.pelmebex.android.stats.activity.DateRangeSheetFragment_MembersInjector;
import com.pelmebex.android.stats.activity.PlacementSummaryFragment;
import com.pelmebex.android.stats.activity.PlacementSummaryFragment_MembersInjector;
import com.pelmebex.android.stats.activity.UserActivityActivity;
import com.pelmebex.android.stats.activity.UserActivityActivityVM;
import com.pelmebex.android.stats.activity.UserActivityActivityVM_MembersInjector;
import com.pelmebex.android.stats.activity.UserActivityActivity_MembersInjector;
import com.pelmebex.android.subscriptions.LanguageSwitcherSheetFragment;
import com.pelmebex.android.subscriptions.LanguageSwitcherSheetFragment_MembersInjector;
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity;
import com.pelmebex.android.subscriptions.SelectSubscriptionActivityVM;
import com.pelmebex.android.subscriptions.SelectSubscriptionActivityVM_MembersInjector;
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity_MembersInjector;
import com.pelmebex.android.ui.widgets.MangoNavViewCloseListener;
import com.pelmebex.android.ui.widgets.MangoNavViewCloseListener_MembersInjector;
import com.pelmebex.android.ui.widgets.MangoNavigationView;
import com.pelmebex.android.ui.widgets.MangoNavigationView_MembersInjector;
import com.pelmebex.android.ui.widgets.notifications.UserNotificationUtil;
import com.pelmebex.android.ui.widgets.notifications.UserNotificationUtil_Factory;
import com.pelmebex.android.util.MangoMediaPlayer;
import com.pelmebex.android.util.SharedPreferencesUtil;
import com.pelmebex.android.util.SharedPreferencesUtil_Factory;
import com.pelmebex.android.util.TranslationUtil;
import com.pelmebex.android.util.TranslationUtil_Factory;
import com.pelmebex.android.util.database.MangoDBMigrator;
import com.pelmebex.android.util.database.MangoDBMigrator_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder().build(), because the constructor is private. Sharing is per
 * instance: a second component built from another Builder would own its own CourseDataDB,
 * LoginManager, ConnectionUtil and every other DoubleCheck-wrapped object, so those objects are
 * single only within one component.
 */
@DaggerGenerated
public final class DaggerMangoAppComponent implements MangoAppComponent {
  /**
   * Inside the anonymous Provider classes in initialize, this names the Provider itself. They pass
   * self instead, so each subcomponent factory gets a reference back to this component and can
   * read its provider fields.
   */
  private final DaggerMangoAppComponent self = this;

  /**
   * The same MangoApp given to the Builder. mangoApp(), getContext() and each injectContext
   * call hand out this object directly, not through a provider.
   */
  private final MangoApp app;

  /**
   * Every Provider field from here down is assigned exactly once, inside initialize, before the
   * constructor returns, and the inject methods read them through get(). Whether get() hands back
   * a shared object or a new one depends on whether initialize wrapped the factory in DoubleCheck.
   * loginManager is wrapped, so every LoginManager field this component sets points at one object.
   */
  private Provider<LoginManager> loginManager;

  /**
   * Not wrapped in DoubleCheck, so each get() calls into MangoUtilModule again. Its only reader in
   * this component is the factory behind connectionUtil.
   */
  private Provider<ConnectivityManager> connectivityManager;

  /**
   * Wrapped in DoubleCheck. The one ConnectionUtil is handed to many screens, adapters, view
   * models and the ConnectivityInterceptor, so connection state read in one place comes from the
   * same object as in the others.
   */
  private Provider<ConnectionUtil> connectionUtil;

  private Provider<CourseDataDB> courseDataDB;

  /**
   * Wraps the app from the Builder so that factories taking a Provider can receive it. Its get()
   * returns that same object on every call, so it behaves as shared even without DoubleCheck.
   */
  private Provider<MangoApp> mangoApp;

  /**
   * Unscoped: each get() asks MangoUtilModule for SharedPreferences again. Its readers here are
   * the factories for SharedPreferencesUtil and MangoDBMigrator.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * One MangoMediaPlayer per component. LessonService, the recorder dialog, the sentence builder,
   * the phonetic popup, the vocabulary adapter and several view models all receive this same
   * player object.
   */
  private Provider<MangoMediaPlayer> mangoMediaPlayer;

  /**
   * Shared TranslationUtil, built from the app and the shared SharedPreferencesUtil. The update
   * screen, the terms view model and NetworkInterceptor all receive the same one.
   */
  private Provider<TranslationUtil> translationUtil;

  /**
   * Shared ContentDownloadManager. Lesson adapters, review fragments, the learn tab and
   * LessonService all hold the same object, so state kept inside it is seen by all of them.
   */
  private Provider<ContentDownloadManager> contentDownloadManager;

  /**
   * Shared LearningExerciseFactory. In this component only the LTR activity subcomponent reads it.
   */
  private Provider<LearningExerciseFactory> learningExerciseFactory;

  /**
   * Shared MixPanelAdapter, handed to the app, LoginManager, signup, the organization adapter, the
   * update screen and the slides screen.
   */
  private Provider<MixPanelAdapter> mixPanelAdapter;

  /**
   * Shared SharedPreferencesUtil, the most widely injected object here. Several unscoped helpers
   * below are rebuilt on each request, but all of them are given this one instance.
   */
  private Provider<SharedPreferencesUtil> sharedPreferencesUtil;

  /**
   * Unscoped: each get() builds a new MangoDBMigrator. In this component only the LoginManager
   * factory is given this provider.
   */
  private Provider<MangoDBMigrator> mangoDBMigrator;

  /**
   * Unscoped: each get() builds a new RankedDialectUtil. createRankedDialectUtil builds one the
   * same way without going through this field.
   */
  private Provider<RankedDialectUtil> rankedDialectUtil;

  /**
   * Unscoped: each get() builds a new UserNotificationUtil. Only the LoginManager factory is given
   * this provider.
   */
  private Provider<UserNotificationUtil> userNotificationUtil;

  /**
   * Shared AssessmentResultCacheDB, a separate object from CourseDataDB. EndFragment receives
   * both, and LoginManager receives this one both through its factory and through
   * injectLoginManager.
   */
  private Provider<AssessmentResultCacheDB> assessmentResultCacheDB;

  /**
   * Shared FirebaseAnalytics from MangoUtilModule, handed to LoginManager, signup and the
   * find-organization view model.
   */
  private Provider<FirebaseAnalytics> firebaseAnalytics;

  /**
   * Each of the seventeen factory providers below builds a new factory object on every get(). A
   * factory holds nothing but the parent reference, so making many of them keeps no state between
   * injections.
   */
  private Provider<MangoAppModule_UpdateActivity.UpdateActivitySubcomponent.Factory> updateActivityFactoryProvider;

  /**
   * Despite its name, this provider is stored under the RecentLanguagesActivity key in the
   * dispatch map.
   */
  private Provider<MangoAppModule_CoursesActivity.RecentLanguagesActivitySubcomponent.Factory> coursesActivityFactoryProvider;

  private Provider<MangoAppModule_DialectListActivity.DialectListActivitySubcomponent.Factory> dialectListActivityFactoryProvider;

  private Provider<MangoAppModule_LessonEslCoursesActivity.EslCoursesActivitySubcomponent.Factory> lessonEslCoursesActivityFactoryProvider;

  private Provider<MangoAppModule_ForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentFactoryProvider;

  private Provider<MangoAppModule_SelectSubscriptionActivity.SelectSubscriptionActivitySubcomponent.Factory> selectSubscriptionActivityFactoryProvider;

  private Provider<MangoAppModule_FindOrgSearchActivity.FindOrgSearchActivitySubcomponent.Factory> findOrgSearchActivityFactoryProvider;

  private Provider<MangoAppModule_FindOrgWebViewActivity.FindOrgWebViewActivitySubcomponent.Factory> findOrgWebViewActivityFactoryProvider;

  /**
   * Stored under the LanguageContentNavActivity key in the dispatch map, despite its name.
   */
  private Provider<MangoAppModule_LearnTabActivity.LanguageContentNavActivitySubcomponent.Factory> learnTabActivityFactoryProvider;

  private Provider<MangoAppModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory> resetPasswordActivityFactoryProvider;

  private Provider<MangoAppModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivityFactoryProvider;

  private Provider<MangoAppModule_RlActivity.RLActivitySubcomponent.Factory> rlActivityFactoryProvider;

  /**
   * Stored under the AutoplayActivity key in the dispatch map.
   */
  private Provider<MangoAppModule_TestAutoplayActivity.AutoplayActivitySubcomponent.Factory> testAutoplayActivityFactoryProvider;

  /**
   * Stored under the SlidesActivity key in the dispatch map.
   */
  private Provider<MangoAppModule_TestSlidesActivity.SlidesActivitySubcomponent.Factory> testSlidesActivityFactoryProvider;

  private Provider<MangoAppModule_TermsAndConditionsActivity.TermsAndConditionsActivitySubcomponent.Factory> termsAndConditionsActivityFactoryProvider;

  private Provider<MangoAppModule_LtrActivity.LTRActivitySubcomponent.Factory> ltrActivityFactoryProvider;

  private Provider<MangoAppModule_AssessmentActivity.AssessmentActivitySubcomponent.Factory> assessmentActivityFactoryProvider;

  /**
   * app is stored before initialize runs, though initialize itself reads only its parameters.
   * initialize links providers together, and DoubleCheck delays each wrapped build until its first
   * get().
   */
  private DaggerMangoAppComponent(MangoUtilModule mangoUtilModuleParam, MangoApp mangoAppParam) {
    this.app = mangoAppParam;
    initialize(mangoUtilModuleParam, mangoAppParam);
  }

  /**
   * Each call returns a new Builder. seedInstance must be given the app before build(), or build()
   * throws.
   */
  public static MangoAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new RankedDialectUtil on every call, bypassing the rankedDialectUtil field, but
   * passes the one shared SharedPreferencesUtil. Only UpdateActivity injection calls it, so two
   * UpdateActivity injections get two different RankedDialectUtil objects that read through the
   * same preferences helper.
   */
  private RankedDialectUtil createRankedDialectUtil() {
    return new RankedDialectUtil(sharedPreferencesUtil.get());
  }

  /**
   * Order matters here. Each create call captures the current value of the provider fields passed
   * to it, so a field used as an argument must be assigned on an earlier line. For example, moving
   * sharedPreferencesUtil below rankedDialectUtil would hand that factory null, which is
   * dereferenced only later. The unchecked suppression covers the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MangoUtilModule mangoUtilModuleParam, final MangoApp mangoAppParam) {
    // The seventeen anonymous providers come first because they depend on nothing but self. Their
    // fields are read only when mapOfClassOfAndProviderOfFactoryOf builds the dispatch map.
    this.updateActivityFactoryProvider = new Provider<MangoAppModule_UpdateActivity.UpdateActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_UpdateActivity.UpdateActivitySubcomponent.Factory get() {
        return new UpdateActivitySubcomponentFactory(self);
      }
    };
    this.coursesActivityFactoryProvider = new Provider<MangoAppModule_CoursesActivity.RecentLanguagesActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_CoursesActivity.RecentLanguagesActivitySubcomponent.Factory get() {
        return new RecentLanguagesActivitySubcomponentFactory(self);
      }
    };
    this.dialectListActivityFactoryProvider = new Provider<MangoAppModule_DialectListActivity.DialectListActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_DialectListActivity.DialectListActivitySubcomponent.Factory get() {
        return new DialectListActivitySubcomponentFactory(self);
      }
    };
    this.lessonEslCoursesActivityFactoryProvider = new Provider<MangoAppModule_LessonEslCoursesActivity.EslCoursesActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_LessonEslCoursesActivity.EslCoursesActivitySubcomponent.Factory get() {
        return new EslCoursesActivitySubcomponentFactory(self);
      }
    };
    this.forgotPasswordFragmentFactoryProvider = new Provider<MangoAppModule_ForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory>() {
      @Override
      public MangoAppModule_ForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory get() {
        return new ForgotPasswordFragmentSubcomponentFactory(self);
      }
    };
    this.selectSubscriptionActivityFactoryProvider = new Provider<MangoAppModule_SelectSubscriptionActivity.SelectSubscriptionActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_SelectSubscriptionActivity.SelectSubscriptionActivitySubcomponent.Factory get() {
        return new SelectSubscriptionActivitySubcomponentFactory(self);
      }
    };
    this.findOrgSearchActivityFactoryProvider = new Provider<MangoAppModule_FindOrgSearchActivity.FindOrgSearchActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_FindOrgSearchActivity.FindOrgSearchActivitySubcomponent.Factory get() {
        return new FindOrgSearchActivitySubcomponentFactory(self);
      }
    };
    this.findOrgWebViewActivityFactoryProvider = new Provider<MangoAppModule_FindOrgWebViewActivity.FindOrgWebViewActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_FindOrgWebViewActivity.FindOrgWebViewActivitySubcomponent.Factory get() {
        return new FindOrgWebViewActivitySubcomponentFactory(self);
      }
    };
    this.learnTabActivityFactoryProvider = new Provider<MangoAppModule_LearnTabActivity.LanguageContentNavActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_LearnTabActivity.LanguageContentNavActivitySubcomponent.Factory get() {
        return new LanguageContentNavActivitySubcomponentFactory(self);
      }
    };
    this.resetPasswordActivityFactoryProvider = new Provider<MangoAppModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory get() {
        return new ResetPasswordActivitySubcomponentFactory(self);
      }
    };
    this.loginActivityFactoryProvider = new Provider<MangoAppModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory(self);
      }
    };
    this.rlActivityFactoryProvider = new Provider<MangoAppModule_RlActivity.RLActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_RlActivity.RLActivitySubcomponent.Factory get() {
        return new RLActivitySubcomponentFactory(self);
      }
    };
    this.testAutoplayActivityFactoryProvider = new Provider<MangoAppModule_TestAutoplayActivity.AutoplayActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_TestAutoplayActivity.AutoplayActivitySubcomponent.Factory get() {
        return new AutoplayActivitySubcomponentFactory(self);
      }
    };
    this.testSlidesActivityFactoryProvider = new Provider<MangoAppModule_TestSlidesActivity.SlidesActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_TestSlidesActivity.SlidesActivitySubcomponent.Factory get() {
        return new SlidesActivitySubcomponentFactory(self);
      }
    };
    this.termsAndConditionsActivityFactoryProvider = new Provider<MangoAppModule_TermsAndConditionsActivity.TermsAndConditionsActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_TermsAndConditionsActivity.TermsAndConditionsActivitySubcomponent.Factory get() {
        return new TermsAndConditionsActivitySubcomponentFactory(self);
      }
    };
    this.ltrActivityFactoryProvider = new Provider<MangoAppModule_LtrActivity.LTRActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_LtrActivity.LTRActivitySubcomponent.Factory get() {
        return new LTRActivitySubcomponentFactory(self);
      }
    };
    this.assessmentActivityFactoryProvider = new Provider<MangoAppModule_AssessmentActivity.AssessmentActivitySubcomponent.Factory>() {
      @Override
      public MangoAppModule_AssessmentActivity.AssessmentActivitySubcomponent.Factory get() {
        return new AssessmentActivitySubcomponentFactory(self);
      }
    };
    // InstanceFactory.create rejects a null instance, but Builder.build has already checked that
    // the app was set.
    this.mangoApp = InstanceFactory.create(mangoAppParam);
    // Unscoped module provider. Each SharedPreferencesUtil or MangoDBMigrator construction that
    // asks it for SharedPreferences triggers a fresh module call.
    this.sharedPreferences = MangoUtilModule_ProvideSharedPreferencesFactory.create(mangoUtilModuleParam, mangoApp);
    // The raw Provider cast lets the Provider<MangoApp> be passed where the factory expects
    // another type argument. Java generics are invariant, so without the cast this does not
    // compile. It is sound only because MangoApp is a Context, as getContext() shows.
    // DoubleCheck keeps one SharedPreferencesUtil for the component's lifetime, and every consumer
    // shares it.
    this.sharedPreferencesUtil = DoubleCheck.provider(SharedPreferencesUtil_Factory.create((Provider) mangoApp, sharedPreferences));
    // Placed after sharedPreferences because it captures that field. Being unscoped, it builds a
    // new MangoDBMigrator on each get().
    this.mangoDBMigrator = MangoDBMigrator_Factory.create((Provider) mangoApp, sharedPreferences);
    // Needs sharedPreferencesUtil, assigned just above. Every RankedDialectUtil it builds is new,
    // yet all of them share the one SharedPreferencesUtil.
    this.rankedDialectUtil = RankedDialectUtil_Factory.create(sharedPreferencesUtil);
    // Also unscoped and placed after sharedPreferencesUtil. Each get() makes a new
    // UserNotificationUtil around the shared preferences helper.
    this.userNotificationUtil = UserNotificationUtil_Factory.create((Provider) mangoApp, sharedPreferencesUtil);
    // DoubleCheck makes one AssessmentResultCacheDB for this component. The module builds it from
    // the app the first time LoginManager, EndFragment or injectLoginManager asks for it.
    this.assessmentResultCacheDB = DoubleCheck.provider(MangoUtilModule_AssessmentResultCacheDBFactory.create(mangoUtilModuleParam, mangoApp));
    // Shared MixPanelAdapter built from the app; its factory takes the Provider<MangoApp>
    // directly, so no cast is needed.
    this.mixPanelAdapter = DoubleCheck.provider(MixPanelAdapter_Factory.create(mangoApp));
    // One FirebaseAnalytics per component, built by the module from the app on first request.
    this.firebaseAnalytics = DoubleCheck.provider(MangoUtilModule_FirebaseAnalyticsFactory.create(mangoUtilModuleParam, mangoApp));
    // LoginManager depends on seven providers, and all of them are assigned above, which is why
    // this line comes after them. DoubleCheck makes the first get() build it and every later get()
    // return that object.
    this.loginManager = DoubleCheck.provider(LoginManager_Factory.create(sharedPreferencesUtil, mangoDBMigrator, rankedDialectUtil, userNotificationUtil, assessmentResultCacheDB, mixPanelAdapter, firebaseAnalytics));
    // Unscoped; its only reader is connectionUtil's factory on the next line, so it has to be set
    // first.
    this.connectivityManager = MangoUtilModule_ProvideConnectivityManagerFactory.create(mangoUtilModuleParam, mangoApp);
    // DoubleCheck keeps one ConnectionUtil, built from a ConnectivityManager obtained through the
    // module.
    this.connectionUtil = DoubleCheck.provider(ConnectionUtil_Factory.create(connectivityManager));
    // Scoped: every getCourseDataDB() call and every injectCourseDataDB in this component share this
    // one CourseDataDB.
    this.courseDataDB = DoubleCheck.provider(MangoUtilModule_CourseDataDBFactory.create(mangoUtilModuleParam, mangoApp));
    // One MangoMediaPlayer for this component, built by the module on first request, so all
    // playback consumers share a single player.
    this.mangoMediaPlayer = DoubleCheck.provider(MangoUtilModule_MangoMediaPlayerFactory.create(mangoUtilModuleParam, mangoApp));
    // Needs sharedPreferencesUtil from above. The shared TranslationUtil is built from the app and
    // that helper.
    this.translationUtil = DoubleCheck.provider(TranslationUtil_Factory.create((Provider) mangoApp, sharedPreferencesUtil));
    // Built from the module alone, with no app or other provider passed in. The component's
    // injectContentDownloadManager method is the code here that sets a context and ConnectionUtil
    // on a ContentDownloadManager.
    this.contentDownloadManager = DoubleCheck.provider(MangoUtilModule_LessonDownloadUtilFactory.create(mangoUtilModuleParam));
    // Placed after courseDataDB because it captures that field. The LearningExerciseFactory
    // therefore works on the same CourseDataDB every other consumer here gets.
    this.learningExerciseFactory = DoubleCheck.provider(LearningExerciseFactory_Factory.create(courseDataDB));
  }

  /**
   * Sets the application object as the view model's context rather than an activity, so the
   * reference does not tie the view model to any one screen.
   */
  private ChapterQuizVM injectChapterQuizVMMembers(ChapterQuizVM instance) {
    ChapterQuizVM_MembersInjector.injectContext(instance, app);
    return instance;
  }

  /**
   * Sets three shared objects. If nothing in this component has asked for LoginManager yet,
   * loginManager.get() here is what builds it from its seven providers; later calls only return
   * it.
   */
  private TermsAndConditionsActivityVM injectTermsAndConditionsActivityVMMembers(
      TermsAndConditionsActivityVM instance) {
    TermsAndConditionsActivityVM_MembersInjector.injectLoginManager(instance, loginManager.get());
    TermsAndConditionsActivityVM_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    TermsAndConditionsActivityVM_MembersInjector.injectTranslationUtil(instance, translationUtil.get());
    return instance;
  }

  /**
   * The ConnectionUtil goes in before the context. This interceptor and NetworkInterceptor are
   * injected separately and receive different objects: this one gets connection state, the other
   * gets TranslationUtil.
   */
  private ConnectivityInterceptor injectConnectivityInterceptorMembers(
      ConnectivityInterceptor instance) {
    ConnectivityInterceptor_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    ConnectivityInterceptor_MembersInjector.injectContext(instance, app);
    return instance;
  }

  /**
   * UserActivityActivity is not a key of the dispatch map, so it gets its ConnectionUtil and
   * CourseDataDB only when code calls injectUserActivityActivity with it.
   */
  private UserActivityActivity injectUserActivityActivityMembers(UserActivityActivity instance) {
    UserActivityActivity_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    UserActivityActivity_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * Gives the passed manager the application context and the shared ConnectionUtil. It works on
   * whatever instance the caller passes, not necessarily the one the contentDownloadManager
   * provider returns.
   */
  private ContentDownloadManager injectContentDownloadManagerMembers(
      ContentDownloadManager instance) {
    ContentDownloadManager_MembersInjector.injectContext(instance, app);
    ContentDownloadManager_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    return instance;
  }

  /**
   * Sets three fields on a LoginManager the caller supplies, using the same scoped objects the
   * loginManager provider's factory was given. A LoginManager handed in here therefore ends up
   * with the same cache database and analytics objects as the shared one.
   */
  private LoginManager injectLoginManagerMembers(LoginManager instance) {
    LoginManager_MembersInjector.injectAssessmentResultCacheDB(instance, assessmentResultCacheDB.get());
    LoginManager_MembersInjector.injectMixPanelAdapter(instance, mixPanelAdapter.get());
    LoginManager_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics.get());
    return instance;
  }

  /**
   * Only the course database is set. The first courseDataDB.get() anywhere in this component, this
   * one included, is where the module builds it.
   */
  private ESLCoursesActivityVM injectESLCoursesActivityVMMembers(ESLCoursesActivityVM instance) {
    ESLCoursesActivityVM_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The listener receives both the connection helper and the shared LoginManager, so actions it
   * takes through LoginManager act on the same object the screens use.
   */
  private MangoNavViewCloseListener injectMangoNavViewCloseListenerMembers(
      MangoNavViewCloseListener instance) {
    MangoNavViewCloseListener_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    MangoNavViewCloseListener_MembersInjector.injectLoginManager(instance, loginManager.get());
    return instance;
  }

  /**
   * Only the connection helper is set on the view; it must already exist as an object before this
   * call.
   */
  private MangoNavigationView injectMangoNavigationViewMembers(MangoNavigationView instance) {
    MangoNavigationView_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    return instance;
  }

  /**
   * The view model gets the single shared LoginManager, the same one the login activity receives
   * through its subcomponent.
   */
  private LoginActivityVM injectLoginActivityVMMembers(LoginActivityVM instance) {
    LoginActivityVM_MembersInjector.injectLoginManager(instance, loginManager.get());
    return instance;
  }

  /**
   * Gets the shared download manager and connection helper. If LessonAdapter is injected too, both
   * adapters hold the very same ContentDownloadManager, so one download manager serves both lists.
   */
  private LessonListAdapter injectLessonListAdapterMembers(LessonListAdapter instance) {
    LessonListAdapter_MembersInjector.injectContentDownloadManager(instance, contentDownloadManager.get());
    LessonListAdapter_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    return instance;
  }

  /**
   * The cover slide reads the shared course database.
   */
  private LessonCoverSlideFragment injectLessonCoverSlideFragmentMembers(
      LessonCoverSlideFragment instance) {
    LessonCoverSlideFragment_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * Receives only the shared LoginManager.
   */
  private FindOrgInfoVM injectFindOrgInfoVMMembers(FindOrgInfoVM instance) {
    FindOrgInfoVM_MembersInjector.injectLoginManager(instance, loginManager.get());
    return instance;
  }

  /**
   * Receives only the shared download manager.
   */
  private LTLessonsFragment injectLTLessonsFragmentMembers(LTLessonsFragment instance) {
    LTLessonsFragment_MembersInjector.injectContentDownloadManager(instance, contentDownloadManager.get());
    return instance;
  }

  /**
   * Same two shared objects as the lesson adapters, so the learn tab sees the download state those
   * adapters act on.
   */
  private LearnTabFragmentVM injectLearnTabFragmentVMMembers(LearnTabFragmentVM instance) {
    LearnTabFragmentVM_MembersInjector.injectContentDownloadManager(instance, contentDownloadManager.get());
    LearnTabFragmentVM_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    return instance;
  }

  /**
   * Like ChapterQuizVM, this view model is given the application object, not an activity, as its
   * context.
   */
  private LessonVM injectLessonVMMembers(LessonVM instance) {
    LessonVM_MembersInjector.injectContext(instance, app);
    return instance;
  }

  /**
   * The signup screen is injected through this method and gets only the connection helper; its
   * view model is injected separately with LoginManager and analytics.
   */
  private SignupActivity injectSignupActivityMembers(SignupActivity instance) {
    SignupActivity_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    return instance;
  }

  /**
   * Gets the shared LoginManager and FirebaseAnalytics; the first request for either builds it.
   */
  private FindOrgAccessMangoVM injectFindOrgAccessMangoVMMembers(FindOrgAccessMangoVM instance) {
    FindOrgAccessMangoVM_MembersInjector.injectLoginManager(instance, loginManager.get());
    FindOrgAccessMangoVM_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics.get());
    return instance;
  }

  /**
   * Four shared objects, set in this order. The service and the lesson screens therefore work with
   * the same database, download manager, preferences helper and media player.
   */
  private LessonService injectLessonServiceMembers(LessonService instance) {
    LessonService_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    LessonService_MembersInjector.injectContentDownloadManager(instance, contentDownloadManager.get());
    LessonService_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtil.get());
    LessonService_MembersInjector.injectMangoMediaPlayer(instance, mangoMediaPlayer.get());
    return instance;
  }

  /**
   * The reset-password view model and ResetPasswordActivity are injected by different paths but
   * receive the same LoginManager.
   */
  private ResetPasswordActivityVM injectResetPasswordActivityVMMembers(
      ResetPasswordActivityVM instance) {
    ResetPasswordActivityVM_MembersInjector.injectLoginManager(instance, loginManager.get());
    return instance;
  }

  /**
   * The database field is set through injectDatabase, which receives the shared CourseDataDB.
   */
  private RecentLanguagesActivityVM injectRecentLanguagesActivityVMMembers(
      RecentLanguagesActivityVM instance) {
    RecentLanguagesActivityVM_MembersInjector.injectDatabase(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The interceptor gets the shared TranslationUtil, built on first use from the app and
   * preferences helper.
   */
  private NetworkInterceptor injectNetworkInterceptorMembers(NetworkInterceptor instance) {
    NetworkInterceptor_MembersInjector.injectTranslationUtil(instance, translationUtil.get());
    return instance;
  }

  /**
   * The settings dialog writes or reads through the shared preferences helper, the same object as
   * the slide screens use.
   */
  private CourseSettingsDialogFragment injectCourseSettingsDialogFragmentMembers(
      CourseSettingsDialogFragment instance) {
    CourseSettingsDialogFragment_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtil.get());
    return instance;
  }

  /**
   * The sentence builder plays audio through the component's single media player.
   */
  private SentenceBuilderFragment injectSentenceBuilderFragmentMembers(SentenceBuilderFragment instance) {
    SentenceBuilderFragment_MembersInjector.injectMangoMediaPlayer(instance, mangoMediaPlayer.get());
    return instance;
  }

  /**
   * Three shared objects; the first loginManager.get() in this component may happen here and build
   * LoginManager.
   */
  private LanguageSwitcherSheetFragment injectLanguageSwitcherSheetFragmentMembers(
      LanguageSwitcherSheetFragment instance) {
    LanguageSwitcherSheetFragment_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    LanguageSwitcherSheetFragment_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    LanguageSwitcherSheetFragment_MembersInjector.injectLoginManager(instance, loginManager.get());
    return instance;
  }

  /**
   * Only the course database is set; the parameter type is the same PlacementSummaryFragment named
   * fully at injectPlacementSummaryFragment.
   */
  private PlacementSummaryFragment injectPlacementSummaryFragmentMembers(
      PlacementSummaryFragment instance) {
    PlacementSummaryFragment_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * A DialectPair object the caller creates receives the same CourseDataDB every screen uses.
   */
  private DialectPair injectDialectPairMembers(DialectPair instance) {
    DialectPair_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The recorder dialog shares the single media player with the lesson screens.
   */
  private RecorderDialogFragment injectRecorderDialogFragmentMembers(RecorderDialogFragment instance) {
    RecorderDialogFragment_MembersInjector.injectMangoMediaPlayer(instance, mangoMediaPlayer.get());
    return instance;
  }

  /**
   * The family profile form gets only the connection helper.
   */
  private FamilyProfileFormFragment injectFamilyProfileFormFragmentMembers(
      FamilyProfileFormFragment instance) {
    FamilyProfileFormFragment_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    return instance;
  }

  /**
   * Gets the shared download manager, the same one ReviewStartFragment receives.
   */
  private ReviewProgressFragment injectReviewProgressFragmentMembers(ReviewProgressFragment instance) {
    ReviewProgressFragment_MembersInjector.injectContentDownloadManager(instance, contentDownloadManager.get());
    return instance;
  }

  /**
   * The pager adapter reads settings through the shared preferences helper.
   */
  private SlidePagerAdapter injectSlidePagerAdapterMembers(SlidePagerAdapter instance) {
    SlidePagerAdapter_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtil.get());
    return instance;
  }

  /**
   * Three shared objects; LoginManager, FirebaseAnalytics and MixPanelAdapter are built on first
   * request if nothing has asked for them yet.
   */
  private SignupActivityVM injectSignupActivityVMMembers(SignupActivityVM instance) {
    SignupActivityVM_MembersInjector.injectLoginManager(instance, loginManager.get());
    SignupActivityVM_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics.get());
    SignupActivityVM_MembersInjector.injectMixPanelAdapter(instance, mixPanelAdapter.get());
    return instance;
  }

  /**
   * The review card adapter is given the application object as its context.
   */
  private ReviewCardItemAdapter injectReviewCardItemAdapterMembers(ReviewCardItemAdapter instance) {
    ReviewCardItemAdapter_MembersInjector.injectContext(instance, app);
    return instance;
  }

  /**
   * The view model's field is set through injectSharedPrefUtil with the shared preferences helper.
   */
  private DialectListVM injectDialectListVMMembers(DialectListVM instance) {
    DialectListVM_MembersInjector.injectSharedPrefUtil(instance, sharedPreferencesUtil.get());
    return instance;
  }

  /**
   * Database, preferences helper and media player, all shared. The assessment activity itself,
   * injected through its subcomponent, gets only the preferences helper.
   */
  private AssessmentActivityVM injectAssessmentActivityVMMembers(AssessmentActivityVM instance) {
    AssessmentActivityVM_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    AssessmentActivityVM_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtil.get());
    AssessmentActivityVM_MembersInjector.injectMangoMediaPlayer(instance, mangoMediaPlayer.get());
    return instance;
  }

  /**
   * The new-vocabulary adapter plays through the single shared media player.
   */
  private RLNewVocabAdapter injectRLNewVocabAdapterMembers(RLNewVocabAdapter instance) {
    RLNewVocabAdapter_MembersInjector.injectMangoMediaPlayer(instance, mangoMediaPlayer.get());
    return instance;
  }

  /**
   * The settings sheet uses the same preferences helper as LTRActivityViewModel and LTRActivity.
   */
  private SettingsSheetFragment injectSettingsSheetFragmentMembers(SettingsSheetFragment instance) {
    SettingsSheetFragment_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtil.get());
    return instance;
  }

  /**
   * The database field is set through injectDatabase with the shared CourseDataDB.
   */
  private LanguageContentNavVM injectLanguageContentNavVMMembers(LanguageContentNavVM instance) {
    LanguageContentNavVM_MembersInjector.injectDatabase(instance, courseDataDB.get());
    return instance;
  }

  /**
   * Same pair of shared objects as LessonListAdapter.
   */
  private LessonAdapter injectLessonAdapterMembers(LessonAdapter instance) {
    LessonAdapter_MembersInjector.injectContentDownloadManager(instance, contentDownloadManager.get());
    LessonAdapter_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    return instance;
  }

  /**
   * Gets the shared LoginManager and course database.
   */
  private SelectSubscriptionActivityVM injectSelectSubscriptionActivityVMMembers(
      SelectSubscriptionActivityVM instance) {
    SelectSubscriptionActivityVM_MembersInjector.injectLoginManager(instance, loginManager.get());
    SelectSubscriptionActivityVM_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The view model shares its LoginManager with SignupSuccessOrFailActivity, injected just below.
   */
  private SignupSuccessOrFailVM injectSignupSuccessOrFailVMMembers(SignupSuccessOrFailVM instance) {
    SignupSuccessOrFailVM_MembersInjector.injectLoginManager(instance, loginManager.get());
    return instance;
  }

  /**
   * Preferences helper first, then course database, both shared with SlidesActivity and other
   * lesson screens.
   */
  private SlidesActivityVM injectSlidesActivityVMMembers(SlidesActivityVM instance) {
    SlidesActivityVM_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtil.get());
    SlidesActivityVM_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The organization list gets the analytics adapter and the course database.
   */
  private OrganizationAdapter injectOrganizationAdapterMembers(OrganizationAdapter instance) {
    OrganizationAdapter_MembersInjector.injectMixPanelAdapter(instance, mixPanelAdapter.get());
    OrganizationAdapter_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The activity-stats view model shares the CourseDataDB its activity receives.
   */
  private UserActivityActivityVM injectUserActivityActivityVMMembers(UserActivityActivityVM instance) {
    UserActivityActivityVM_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The review start screen gets the shared download manager and course database.
   */
  private ReviewStartFragment injectReviewStartFragmentMembers(ReviewStartFragment instance) {
    ReviewStartFragment_MembersInjector.injectContentDownloadManager(instance, contentDownloadManager.get());
    ReviewStartFragment_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * Only the course database is set.
   */
  private ReviewTabFragment injectReviewTabFragmentMembers(ReviewTabFragment instance) {
    ReviewTabFragment_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The RL view model gets the course database; RLActivity itself receives nothing through its
   * subcomponent.
   */
  private RLActivityVM injectRLActivityVMMembers(RLActivityVM instance) {
    RLActivityVM_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The review slide view model reads settings through the shared preferences helper.
   */
  private ReviewSlideViewModel injectReviewSlideViewModelMembers(ReviewSlideViewModel instance) {
    ReviewSlideViewModel_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtil.get());
    return instance;
  }

  /**
   * The success-or-fail screen receives the shared LoginManager.
   */
  private SignupSuccessOrFailActivity injectSignupSuccessOrFailActivityMembers(
      SignupSuccessOrFailActivity instance) {
    SignupSuccessOrFailActivity_MembersInjector.injectLoginManager(instance, loginManager.get());
    return instance;
  }

  /**
   * EndFragment gets both databases: the course database and the separate assessment result cache.
   */
  private EndFragment injectEndFragmentMembers(EndFragment instance) {
    EndFragment_MembersInjector.injectCourseDataDB(instance, courseDataDB.get());
    EndFragment_MembersInjector.injectAssessmentResultCacheDB(instance, assessmentResultCacheDB.get());
    return instance;
  }

  /**
   * The family profile list gets only the connection helper.
   */
  private FamilyProfileAdapter injectFamilyProfileAdapterMembers(FamilyProfileAdapter instance) {
    FamilyProfileAdapter_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    return instance;
  }

  /**
   * Builds a new injector on each call, pairing the class-keyed map with an empty map keyed by
   * class name, so dispatch depends only on the seventeen classes in
   * mapOfClassOfAndProviderOfFactoryOf. The injector looks an object up by its exact runtime
   * class, so a subclass of a listed activity has no entry.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Reached through inject(MangoApp). The dispatching injector is set first, then four shared
   * objects. Calling it twice hands the app a second injector with a newly built map, while
   * LoginManager, ConnectionUtil, MixPanelAdapter and SharedPreferencesUtil stay the same objects.
   */
  private MangoApp injectMangoAppMembers(MangoApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    MangoApp_MembersInjector.injectLoginManager(instance, loginManager.get());
    MangoApp_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    MangoApp_MembersInjector.injectMixPanelAdapter(instance, mixPanelAdapter.get());
    MangoApp_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtil.get());
    return instance;
  }

  /**
   * The course database is set through injectCourseDataDb, which receives the shared CourseDataDB.
   */
  private NewUser injectNewUserMembers(NewUser instance) {
    NewUser_MembersInjector.injectCourseDataDb(instance, courseDataDB.get());
    return instance;
  }

  /**
   * The phonetic popup handler plays through the shared media player.
   */
  private PhoneticPopupHandler injectPhoneticPopupHandlerMembers(PhoneticPopupHandler instance) {
    PhoneticPopupHandler_MembersInjector.injectMangoMediaPlayer(instance, mangoMediaPlayer.get());
    return instance;
  }

  /**
   * Preferences helper and media player, the same objects LTRActivity and the settings sheet use.
   */
  private LTRActivityViewModel injectLTRActivityViewModelMembers(LTRActivityViewModel instance) {
    LTRActivityViewModel_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtil.get());
    LTRActivityViewModel_MembersInjector.injectMangoMediaPlayer(instance, mangoMediaPlayer.get());
    return instance;
  }

  /**
   * The date-range sheet gets only the connection helper.
   */
  private DateRangeSheetFragment injectDateRangeSheetFragmentMembers(DateRangeSheetFragment instance) {
    DateRangeSheetFragment_MembersInjector.injectConnectionUtil(instance, connectionUtil.get());
    return instance;
  }

  /**
   * Maps each activity or fragment class to the provider of its subcomponent factory. The 17
   * passed to newMapBuilder is the expected size and matches the number of put calls. The raw
   * Provider casts let each specific factory provider sit in a map typed for
   * AndroidInjector.Factory, since generics are invariant. Four keys pair with differently named
   * fields: RecentLanguagesActivity with coursesActivityFactoryProvider,
   * LanguageContentNavActivity with learnTabActivityFactoryProvider, and AutoplayActivity and
   * SlidesActivity with the test-prefixed ones.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(UpdateActivity.class, (Provider) updateActivityFactoryProvider).put(RecentLanguagesActivity.class, (Provider) coursesActivityFactoryProvider).put(DialectListActivity.class, (Provider) dialectListActivityFactoryProvider).put(EslCoursesActivity.class, (Provider) lessonEslCoursesActivityFactoryProvider).put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentFactoryProvider).put(SelectSubscriptionActivity.class, (Provider) selectSubscriptionActivityFactoryProvider).put(FindOrgSearchActivity.class, (Provider) findOrgSearchActivityFactoryProvider).put(FindOrgWebViewActivity.class, (Provider) findOrgWebViewActivityFactoryProvider).put(LanguageContentNavActivity.class, (Provider) learnTabActivityFactoryProvider).put(ResetPasswordActivity.class, (Provider) resetPasswordActivityFactoryProvider).put(LoginActivity.class, (Provider) loginActivityFactoryProvider).put(RLActivity.class, (Provider) rlActivityFactoryProvider).put(AutoplayActivity.class, (Provider) testAutoplayActivityFactoryProvider).put(SlidesActivity.class, (Provider) testSlidesActivityFactoryProvider).put(TermsAndConditionsActivity.class, (Provider) termsAndConditionsActivityFactoryProvider).put(LTRActivity.class, (Provider) ltrActivityFactoryProvider).put(AssessmentActivity.class, (Provider) assessmentActivityFactoryProvider).build();
  }

  @Override
  public void injectMangoNavViewCloseListener(MangoNavViewCloseListener mangoNavViewCloseListener) {
    injectMangoNavViewCloseListenerMembers(mangoNavViewCloseListener);
  }

  @Override
  public void injectFindOrgAccessMangoVM(FindOrgAccessMangoVM findOrgAccessMangoVM) {
    injectFindOrgAccessMangoVMMembers(findOrgAccessMangoVM);
  }

  @Override
  public void injectEndFragment(EndFragment endFragment) {
    injectEndFragmentMembers(endFragment);
  }

  /**
   * The first call in this component makes the module build the CourseDataDB; later calls return
   * that object.
   */
  @Override
  public CourseDataDB getCourseDataDB() {
    return courseDataDB.get();
  }

  /**
   * Returns the same object as getContext(), typed as MangoApp.
   */
  @Override
  public MangoApp mangoApp() {
    return app;
  }

  /**
   * Returns the shared preferences helper, building it on the first call.
   */
  @Override
  public SharedPreferencesUtil getSharedPreferencesUtil() {
    return sharedPreferencesUtil.get();
  }

  @Override
  public Context getContext() {
    return app;
  }

  @Override
  public void injectLoginManager(LoginManager loginManager) {
    injectLoginManagerMembers(loginManager);
  }

  @Override
  public void injectFamilyProfileFormFragment(FamilyProfileFormFragment familyProfileFormFragment) {
    injectFamilyProfileFormFragmentMembers(familyProfileFormFragment);
  }

  /**
   * The only path in this component that builds the dispatch map and hands it to the app; each
   * call rebuilds it.
   */
  @Override
  public void inject(MangoApp app) {
    injectMangoAppMembers(app);
  }

  @Override
  public void injectRLListeningQuestionFragment(
      RLListeningQuestionFragment rlListeningQuestionFragment) {
    // This component injects no members
  }

  @Override
  public void injectRLReadingQuestionFragment(RLReadingQuestionFragment rlReadingQuestionFragment) {
    // This component injects no members
  }

  @Override
  public void injectRecorderDialogFragment(RecorderDialogFragment recorderDialogFragment) {
    injectRecorderDialogFragmentMembers(recorderDialogFragment);
  }

  @Override
  public void injectChapterQuizVM(ChapterQuizVM chapterQuizVM) {
    injectChapterQuizVMMembers(chapterQuizVM);
  }

  @Override
  public void injectTermsAndConditionsActivityVM(
      TermsAndConditionsActivityVM termsAndConditionsActivityVM) {
    injectTermsAndConditionsActivityVMMembers(termsAndConditionsActivityVM);
  }

  @Override
  public void injectReviewSlideViewModel(ReviewSlideViewModel reviewSlideViewModel) {
    injectReviewSlideViewModelMembers(reviewSlideViewModel);
  }

  @Override
  public void injectLessonCoverSlideFragment(LessonCoverSlideFragment lessonCoverSlideFragment) {
    injectLessonCoverSlideFragmentMembers(lessonCoverSlideFragment);
  }

  @Override
  public void injectNetworkInterceptor(NetworkInterceptor networkInterceptor) {
    injectNetworkInterceptorMembers(networkInterceptor);
  }

  @Override
  public void injectLanguageSwitcherSheetFragment(
      LanguageSwitcherSheetFragment languageSwitcherSheetFragment) {
    injectLanguageSwitcherSheetFragmentMembers(languageSwitcherSheetFragment);
  }

  @Override
  public void injectConnectivityInterceptor(ConnectivityInterceptor connectivityInterceptor) {
    injectConnectivityInterceptorMembers(connectivityInterceptor);
  }

  @Override
  public void injectLearnTabFragmentVM(LearnTabFragmentVM learnTabFragmentVM) {
    injectLearnTabFragmentVMMembers(learnTabFragmentVM);
  }

  @Override
  public void injectLessonService(LessonService lessonService) {
    injectLessonServiceMembers(lessonService);
  }

  @Override
  public void injectSlidePagerAdapter(SlidePagerAdapter slidePagerAdapter) {
    injectSlidePagerAdapterMembers(slidePagerAdapter);
  }

  @Override
  public void injectUserActivityActivity(UserActivityActivity userActivityActivity) {
    injectUserActivityActivityMembers(userActivityActivity);
  }

  @Override
  public void injectDateRangeSheetFragment(DateRangeSheetFragment dateRangeSheetFragment) {
    injectDateRangeSheetFragmentMembers(dateRangeSheetFragment);
  }

  @Override
  public void injectDialectPair(DialectPair dialectPair) {
    injectDialectPairMembers(dialectPair);
  }

  @Override
  public void injectReviewStartFragment(ReviewStartFragment reviewStartFragment) {
    injectReviewStartFragmentMembers(reviewStartFragment);
  }

  @Override
  public void injectReviewProgressFragment(ReviewProgressFragment reviewProgressFragment) {
    injectReviewProgressFragmentMembers(reviewProgressFragment);
  }

  @Override
  public void injectListeningItemAdapter(ListeningItemAdapter listeningItemAdapter) {
    // This component injects no members
  }

  @Override
  public void injectNewUser(NewUser newUser) {
    injectNewUserMembers(newUser);
  }

  @Override
  public void injectSelectSubscriptionActivityVM(
      SelectSubscriptionActivityVM selectSubscriptionActivityVM) {
    injectSelectSubscriptionActivityVMMembers(selectSubscriptionActivityVM);
  }

  @Override
  public void injectSignupActivityVM(SignupActivityVM signupActivityVM) {
    injectSignupActivityVMMembers(signupActivityVM);
  }

  @Override
  public void injectSignupSuccessOrFailVM(SignupSuccessOrFailVM signupSuccessOrFailVM) {
    injectSignupSuccessOrFailVMMembers(signupSuccessOrFailVM);
  }

  @Override
  public void injectSignupSuccessOrFailActivity(
      SignupSuccessOrFailActivity signupSuccessOrFailActivity) {
    injectSignupSuccessOrFailActivityMembers(signupSuccessOrFailActivity);
  }

  @Override
  public void injectRLNewVocabAdapter(RLNewVocabAdapter rlNewVocabAdapter) {
    injectRLNewVocabAdapterMembers(rlNewVocabAdapter);
  }

  @Override
  public void injectLoginActivityVM(LoginActivityVM loginActivityVM) {
    injectLoginActivityVMMembers(loginActivityVM);
  }

  @Override
  public void injectFamilyProfileAdapter(FamilyProfileAdapter familyProfileAdapter) {
    injectFamilyProfileAdapterMembers(familyProfileAdapter);
  }

  @Override
  public void injectRLActivityVM(RLActivityVM vm) {
    injectRLActivityVMMembers(vm);
  }

  @Override
  public void injectUserActivityActivityVM(UserActivityActivityVM vm) {
    injectUserActivityActivityVMMembers(vm);
  }

  @Override
  public void injectContentDownloadManager(ContentDownloadManager contentDownloadManager) {
    injectContentDownloadManagerMembers(contentDownloadManager);
  }

  @Override
  public void injectSignupActivity(SignupActivity signupActivity) {
    injectSignupActivityMembers(signupActivity);
  }

  @Override
  public void injectCourseSettingsDialogFragment(
      CourseSettingsDialogFragment courseSettingsDialogFragment) {
    injectCourseSettingsDialogFragmentMembers(courseSettingsDialogFragment);
  }

  @Override
  public void injectRecentLanguagesActivityVM(RecentLanguagesActivityVM model) {
    injectRecentLanguagesActivityVMMembers(model);
  }

  @Override
  public void injectOrganizationAdapter(OrganizationAdapter organizationAdapter) {
    injectOrganizationAdapterMembers(organizationAdapter);
  }

  @Override
  public void injectResetPasswordActivityVM(ResetPasswordActivityVM vm) {
    injectResetPasswordActivityVMMembers(vm);
  }

  @Override
  public void injectLessonAdapter(LessonAdapter lessonAdapter) {
    injectLessonAdapterMembers(lessonAdapter);
  }

  @Override
  public void injectSlidesActivityVM(SlidesActivityVM vm) {
    injectSlidesActivityVMMembers(vm);
  }

  @Override
  public void injectPhoneticPopupHandler(PhoneticPopupHandler phoneticPopupHandler) {
    injectPhoneticPopupHandlerMembers(phoneticPopupHandler);
  }

  @Override
  public void injectReviewTabFragment(ReviewTabFragment reviewTabFragment) {
    injectReviewTabFragmentMembers(reviewTabFragment);
  }

  @Override
  public void injectPlacementSummaryFragment(
      com.pelmebex.android.stats.activity.PlacementSummaryFragment placementSummaryFragment) {
    injectPlacementSummaryFragmentMembers(placementSummaryFragment);
  }

  @Override
  public void injectSettingsSheetFragment(SettingsSheetFragment settingsSheetFragment) {
    injectSettingsSheetFragmentMembers(settingsSheetFragment);
  }

  @Override
  public void injectDialectListVM(DialectListVM dialectListVM) {
    injectDialectListVMMembers(dialectListVM);
  }

  @Override
  public void injectLessonListAdapter(LessonListAdapter lessonListAdapter) {
    injectLessonListAdapterMembers(lessonListAdapter);
  }

  @Override
  public void injectLanguageContentNavVM(LanguageContentNavVM languageContentNavVM) {
    injectLanguageContentNavVMMembers(languageContentNavVM);
  }

  @Override
  public void injectLTLessonsFragment(LTLessonsFragment ltLessonsFragment) {
    injectLTLessonsFragmentMembers(ltLessonsFragment);
  }

  @Override
  public void injectLessonVM(LessonVM lessonVM) {
    injectLessonVMMembers(lessonVM);
  }

  @Override
  public void injectReviewCardItemAdapter(ReviewCardItemAdapter adapter) {
    injectReviewCardItemAdapterMembers(adapter);
  }

  @Override
  public void injectAssessmentActivityVM(AssessmentActivityVM vm) {
    injectAssessmentActivityVMMembers(vm);
  }

  @Override
  public void injectLTRActivityViewModel(LTRActivityViewModel vm) {
    injectLTRActivityViewModelMembers(vm);
  }

  @Override
  public void injectSentenceBuilderFragment(SentenceBuilderFragment sentenceBuilderFragment) {
    injectSentenceBuilderFragmentMembers(sentenceBuilderFragment);
  }

  @Override
  public void injectMangoNavigationView(MangoNavigationView mnv) {
    injectMangoNavigationViewMembers(mnv);
  }

  @Override
  public void injectESLCoursesActivityVM(ESLCoursesActivityVM vm) {
    injectESLCoursesActivityVMMembers(vm);
  }

  @Override
  public void injectFindOrgInfoVM(FindOrgInfoVM vm) {
    injectFindOrgInfoVMMembers(vm);
  }

  /**
   * Creates one subcomponent for each activity instance passed in. A null instance fails at once
   * in Preconditions.checkNotNull with a NullPointerException, before any injection. The
   * subcomponent holds only the parent, so every object it injects comes from the parent's
   * providers.
   */
  private static final class UpdateActivitySubcomponentFactory implements MangoAppModule_UpdateActivity.UpdateActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private UpdateActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_UpdateActivity.UpdateActivitySubcomponent create(UpdateActivity instance) {
      Preconditions.checkNotNull(instance);
      return new UpdateActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * Reached under the RecentLanguagesActivity key; it makes a fresh subcomponent for each activity
   * passed in, after the same null check.
   */
  private static final class RecentLanguagesActivitySubcomponentFactory implements MangoAppModule_CoursesActivity.RecentLanguagesActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private RecentLanguagesActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_CoursesActivity.RecentLanguagesActivitySubcomponent create(RecentLanguagesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RecentLanguagesActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * Makes one DialectListActivity subcomponent per call; a null activity throws before anything is
   * built.
   */
  private static final class DialectListActivitySubcomponentFactory implements MangoAppModule_DialectListActivity.DialectListActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private DialectListActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_DialectListActivity.DialectListActivitySubcomponent create(DialectListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DialectListActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * Reached under the EslCoursesActivity key through lessonEslCoursesActivityFactoryProvider.
   */
  private static final class EslCoursesActivitySubcomponentFactory implements MangoAppModule_LessonEslCoursesActivity.EslCoursesActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private EslCoursesActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_LessonEslCoursesActivity.EslCoursesActivitySubcomponent create(EslCoursesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EslCoursesActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * The only fragment factory in the dispatch map; it builds a subcomponent for each
   * ForgotPasswordFragment passed in.
   */
  private static final class ForgotPasswordFragmentSubcomponentFactory implements MangoAppModule_ForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private ForgotPasswordFragmentSubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_ForgotPasswordFragment.ForgotPasswordFragmentSubcomponent create(ForgotPasswordFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ForgotPasswordFragmentSubcomponentImpl(parent, instance);
    }
  }

  /**
   * One subcomponent per SelectSubscriptionActivity passed in, after the null check.
   */
  private static final class SelectSubscriptionActivitySubcomponentFactory implements MangoAppModule_SelectSubscriptionActivity.SelectSubscriptionActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private SelectSubscriptionActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_SelectSubscriptionActivity.SelectSubscriptionActivitySubcomponent create(SelectSubscriptionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SelectSubscriptionActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * One subcomponent per FindOrgSearchActivity passed in.
   */
  private static final class FindOrgSearchActivitySubcomponentFactory implements MangoAppModule_FindOrgSearchActivity.FindOrgSearchActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private FindOrgSearchActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_FindOrgSearchActivity.FindOrgSearchActivitySubcomponent create(FindOrgSearchActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FindOrgSearchActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * One subcomponent per FindOrgWebViewActivity passed in.
   */
  private static final class FindOrgWebViewActivitySubcomponentFactory implements MangoAppModule_FindOrgWebViewActivity.FindOrgWebViewActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private FindOrgWebViewActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_FindOrgWebViewActivity.FindOrgWebViewActivitySubcomponent create(FindOrgWebViewActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FindOrgWebViewActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * Reached under the LanguageContentNavActivity key through learnTabActivityFactoryProvider.
   */
  private static final class LanguageContentNavActivitySubcomponentFactory implements MangoAppModule_LearnTabActivity.LanguageContentNavActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private LanguageContentNavActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_LearnTabActivity.LanguageContentNavActivitySubcomponent create(LanguageContentNavActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LanguageContentNavActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * One subcomponent per ResetPasswordActivity passed in.
   */
  private static final class ResetPasswordActivitySubcomponentFactory implements MangoAppModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private ResetPasswordActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent create(ResetPasswordActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ResetPasswordActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * One subcomponent per LoginActivity passed in.
   */
  private static final class LoginActivitySubcomponentFactory implements MangoAppModule_LoginActivity.LoginActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private LoginActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_LoginActivity.LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * Builds a subcomponent for RLActivity even though that subcomponent sets no fields, so the
   * dispatcher has an entry for the class.
   */
  private static final class RLActivitySubcomponentFactory implements MangoAppModule_RlActivity.RLActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private RLActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_RlActivity.RLActivitySubcomponent create(RLActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RLActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * Reached under the AutoplayActivity key through testAutoplayActivityFactoryProvider.
   */
  private static final class AutoplayActivitySubcomponentFactory implements MangoAppModule_TestAutoplayActivity.AutoplayActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private AutoplayActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_TestAutoplayActivity.AutoplayActivitySubcomponent create(AutoplayActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AutoplayActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * Reached under the SlidesActivity key through testSlidesActivityFactoryProvider.
   */
  private static final class SlidesActivitySubcomponentFactory implements MangoAppModule_TestSlidesActivity.SlidesActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private SlidesActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_TestSlidesActivity.SlidesActivitySubcomponent create(SlidesActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SlidesActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * Builds the TermsAndConditionsActivity subcomponent, which, like the RL one, sets no fields.
   */
  private static final class TermsAndConditionsActivitySubcomponentFactory implements MangoAppModule_TermsAndConditionsActivity.TermsAndConditionsActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private TermsAndConditionsActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_TermsAndConditionsActivity.TermsAndConditionsActivitySubcomponent create(TermsAndConditionsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new TermsAndConditionsActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * One subcomponent per LTRActivity passed in.
   */
  private static final class LTRActivitySubcomponentFactory implements MangoAppModule_LtrActivity.LTRActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private LTRActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_LtrActivity.LTRActivitySubcomponent create(LTRActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LTRActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * One subcomponent per AssessmentActivity passed in.
   */
  private static final class AssessmentActivitySubcomponentFactory implements MangoAppModule_AssessmentActivity.AssessmentActivitySubcomponent.Factory {
    private final DaggerMangoAppComponent parent;

    private AssessmentActivitySubcomponentFactory(DaggerMangoAppComponent parent) {
      this.parent = parent;
    }

    @Override
    public MangoAppModule_AssessmentActivity.AssessmentActivitySubcomponent create(AssessmentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AssessmentActivitySubcomponentImpl(parent, instance);
    }
  }

  /**
   * Holds only the app. The MangoUtilModule cannot be supplied: build() always creates a new one.
   */
  private static final class Builder extends MangoAppComponent.Builder {
    private MangoApp mangoApp;

    /**
     * checkBuilderRequirement throws an IllegalStateException when seedInstance was never called,
     * so a component is never built without its app.
     */
    @Override
    public MangoAppComponent build() {
      Preconditions.checkBuilderRequirement(mangoApp, MangoApp.class);
      return new DaggerMangoAppComponent(new MangoUtilModule(), mangoApp);
    }

    /**
     * A null app throws a NullPointerException here rather than later in build(); a second call
     * replaces the app from the first.
     */
    @Override
    public void seedInstance(MangoApp mangoApp) {
      this.mangoApp = Preconditions.checkNotNull(mangoApp);
    }
  }

  /**
   * Created once for each UpdateActivity passed to its factory, and discarded once inject returns
   * unless a caller keeps it.
   */
  private static final class UpdateActivitySubcomponentImpl implements MangoAppModule_UpdateActivity.UpdateActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final UpdateActivitySubcomponentImpl self;

    private UpdateActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        UpdateActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(UpdateActivity instance) {
      injectUpdateActivity(instance);
    }

    /**
     * Sets six fields. Five are the parent's shared objects; RankedDialectUtil is freshly built by
     * createRankedDialectUtil for each injection, though it wraps the same shared
     * SharedPreferencesUtil this activity also receives directly.
     */
    private UpdateActivity injectUpdateActivity(UpdateActivity instance) {
      UpdateActivity_MembersInjector.injectMixPanelAdapter(instance, parent.mixPanelAdapter.get());
      UpdateActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      UpdateActivity_MembersInjector.injectTranslationUtil(instance, parent.translationUtil.get());
      UpdateActivity_MembersInjector.injectSharedPreferencesUtil(instance, parent.sharedPreferencesUtil.get());
      UpdateActivity_MembersInjector.injectRankedDialectUtil(instance, parent.createRankedDialectUtil());
      UpdateActivity_MembersInjector.injectCourseDataDB(instance, parent.courseDataDB.get());
      return instance;
    }
  }

  private static final class RecentLanguagesActivitySubcomponentImpl implements MangoAppModule_CoursesActivity.RecentLanguagesActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final RecentLanguagesActivitySubcomponentImpl self;

    private RecentLanguagesActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        RecentLanguagesActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(RecentLanguagesActivity instance) {
      injectRecentLanguagesActivity(instance);
    }

    /**
     * Connection helper first, then the shared LoginManager.
     */
    private RecentLanguagesActivity injectRecentLanguagesActivity(RecentLanguagesActivity instance) {
      RecentLanguagesActivity_MembersInjector.injectConnectionUtil(instance, parent.connectionUtil.get());
      RecentLanguagesActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      return instance;
    }
  }

  private static final class DialectListActivitySubcomponentImpl implements MangoAppModule_DialectListActivity.DialectListActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final DialectListActivitySubcomponentImpl self;

    private DialectListActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        DialectListActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(DialectListActivity instance) {
      injectDialectListActivity(instance);
    }

    /**
     * Download manager, course database and LoginManager, all shared with the other screens.
     */
    private DialectListActivity injectDialectListActivity(DialectListActivity instance) {
      DialectListActivity_MembersInjector.injectContentDownloadManager(instance, parent.contentDownloadManager.get());
      DialectListActivity_MembersInjector.injectCourseDataDB(instance, parent.courseDataDB.get());
      DialectListActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      return instance;
    }
  }

  private static final class EslCoursesActivitySubcomponentImpl implements MangoAppModule_LessonEslCoursesActivity.EslCoursesActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final EslCoursesActivitySubcomponentImpl self;

    private EslCoursesActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        EslCoursesActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(EslCoursesActivity instance) {
      injectEslCoursesActivity(instance);
    }

    /**
     * The ESL courses screen gets only the LoginManager; its view model gets the course database
     * through injectESLCoursesActivityVM.
     */
    private EslCoursesActivity injectEslCoursesActivity(EslCoursesActivity instance) {
      EslCoursesActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      return instance;
    }
  }

  private static final class ForgotPasswordFragmentSubcomponentImpl implements MangoAppModule_ForgotPasswordFragment.ForgotPasswordFragmentSubcomponent {
    private final DaggerMangoAppComponent parent;

    private final ForgotPasswordFragmentSubcomponentImpl self;

    private ForgotPasswordFragmentSubcomponentImpl(DaggerMangoAppComponent parent,
        ForgotPasswordFragment fragment) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(ForgotPasswordFragment instance) {
      injectForgotPasswordFragment(instance);
    }

    /**
     * The fragment receives the shared preferences helper.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      ForgotPasswordFragment_MembersInjector.injectSharedPreferencesUtil(instance, parent.sharedPreferencesUtil.get());
      return instance;
    }
  }

  private static final class SelectSubscriptionActivitySubcomponentImpl implements MangoAppModule_SelectSubscriptionActivity.SelectSubscriptionActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final SelectSubscriptionActivitySubcomponentImpl self;

    private SelectSubscriptionActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        SelectSubscriptionActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(SelectSubscriptionActivity instance) {
      injectSelectSubscriptionActivity(instance);
    }

    /**
     * The subscription screen gets the LoginManager; its view model separately gets LoginManager
     * and the course database.
     */
    private SelectSubscriptionActivity injectSelectSubscriptionActivity(
        SelectSubscriptionActivity instance) {
      SelectSubscriptionActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      return instance;
    }
  }

  private static final class FindOrgSearchActivitySubcomponentImpl implements MangoAppModule_FindOrgSearchActivity.FindOrgSearchActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final FindOrgSearchActivitySubcomponentImpl self;

    private FindOrgSearchActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        FindOrgSearchActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(FindOrgSearchActivity instance) {
      injectFindOrgSearchActivity(instance);
    }

    /**
     * The organization search screen gets only the connection helper.
     */
    private FindOrgSearchActivity injectFindOrgSearchActivity(FindOrgSearchActivity instance) {
      FindOrgSearchActivity_MembersInjector.injectConnectionUtil(instance, parent.connectionUtil.get());
      return instance;
    }
  }

  private static final class FindOrgWebViewActivitySubcomponentImpl implements MangoAppModule_FindOrgWebViewActivity.FindOrgWebViewActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final FindOrgWebViewActivitySubcomponentImpl self;

    private FindOrgWebViewActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        FindOrgWebViewActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(FindOrgWebViewActivity instance) {
      injectFindOrgWebViewActivity(instance);
    }

    /**
     * The web-view screen gets only the shared LoginManager.
     */
    private FindOrgWebViewActivity injectFindOrgWebViewActivity(FindOrgWebViewActivity instance) {
      FindOrgWebViewActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      return instance;
    }
  }

  private static final class LanguageContentNavActivitySubcomponentImpl implements MangoAppModule_LearnTabActivity.LanguageContentNavActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final LanguageContentNavActivitySubcomponentImpl self;

    private LanguageContentNavActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        LanguageContentNavActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(LanguageContentNavActivity instance) {
      injectLanguageContentNavActivity(instance);
    }

    /**
     * Connection helper, LoginManager and download manager, set in that order.
     */
    private LanguageContentNavActivity injectLanguageContentNavActivity(
        LanguageContentNavActivity instance) {
      LanguageContentNavActivity_MembersInjector.injectConnectionUtil(instance, parent.connectionUtil.get());
      LanguageContentNavActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      LanguageContentNavActivity_MembersInjector.injectContentDownloadManager(instance, parent.contentDownloadManager.get());
      return instance;
    }
  }

  private static final class ResetPasswordActivitySubcomponentImpl implements MangoAppModule_ResetPasswordActivity.ResetPasswordActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final ResetPasswordActivitySubcomponentImpl self;

    private ResetPasswordActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        ResetPasswordActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(ResetPasswordActivity instance) {
      injectResetPasswordActivity(instance);
    }

    /**
     * The reset screen gets the same LoginManager as its view model.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      return instance;
    }
  }

  private static final class LoginActivitySubcomponentImpl implements MangoAppModule_LoginActivity.LoginActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final LoginActivitySubcomponentImpl self;

    private LoginActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        LoginActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Sets the shared LoginManager, then the shared connection helper, through the two injector
     * methods.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      LoginActivity_MembersInjector.injectConnectionUtl(instance, parent.connectionUtil.get());
      return instance;
    }
  }

  /**
   * Stays in the dispatch map though inject sets nothing, so a dispatch for RLActivity finds a
   * factory and completes; its view model gets the course database through injectRLActivityVM.
   */
  private static final class RLActivitySubcomponentImpl implements MangoAppModule_RlActivity.RLActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final RLActivitySubcomponentImpl self;

    private RLActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        RLActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(RLActivity instance) {
      // This component injects no members
    }
  }

  private static final class AutoplayActivitySubcomponentImpl implements MangoAppModule_TestAutoplayActivity.AutoplayActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final AutoplayActivitySubcomponentImpl self;

    private AutoplayActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        AutoplayActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(AutoplayActivity instance) {
      injectAutoplayActivity(instance);
    }

    /**
     * The autoplay screen gets only the shared preferences helper.
     */
    private AutoplayActivity injectAutoplayActivity(AutoplayActivity instance) {
      AutoplayActivity_MembersInjector.injectSharedPreferencesUtil(instance, parent.sharedPreferencesUtil.get());
      return instance;
    }
  }

  private static final class SlidesActivitySubcomponentImpl implements MangoAppModule_TestSlidesActivity.SlidesActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final SlidesActivitySubcomponentImpl self;

    private SlidesActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        SlidesActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(SlidesActivity instance) {
      injectSlidesActivity(instance);
    }

    /**
     * Preferences helper and analytics adapter, both shared with the rest of the component.
     */
    private SlidesActivity injectSlidesActivity(SlidesActivity instance) {
      SlidesActivity_MembersInjector.injectSharedPreferencesUtil(instance, parent.sharedPreferencesUtil.get());
      SlidesActivity_MembersInjector.injectMixPanelAdapter(instance, parent.mixPanelAdapter.get());
      return instance;
    }
  }

  /**
   * Like the RL subcomponent, it is registered but sets nothing; the terms view model gets its
   * LoginManager, ConnectionUtil and TranslationUtil through injectTermsAndConditionsActivityVM.
   */
  private static final class TermsAndConditionsActivitySubcomponentImpl implements MangoAppModule_TermsAndConditionsActivity.TermsAndConditionsActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final TermsAndConditionsActivitySubcomponentImpl self;

    private TermsAndConditionsActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        TermsAndConditionsActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(TermsAndConditionsActivity instance) {
      // This component injects no members
    }
  }

  private static final class LTRActivitySubcomponentImpl implements MangoAppModule_LtrActivity.LTRActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final LTRActivitySubcomponentImpl self;

    private LTRActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        LTRActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(LTRActivity instance) {
      injectLTRActivity(instance);
    }

    /**
     * The only place in this component that reads learningExerciseFactory; the first call builds
     * it on the shared course database. LoginManager and the preferences helper follow.
     */
    private LTRActivity injectLTRActivity(LTRActivity instance) {
      LTRActivity_MembersInjector.injectLearningExerciseFactory(instance, parent.learningExerciseFactory.get());
      LTRActivity_MembersInjector.injectLoginManager(instance, parent.loginManager.get());
      LTRActivity_MembersInjector.injectSharedPreferencesUtil(instance, parent.sharedPreferencesUtil.get());
      return instance;
    }
  }

  private static final class AssessmentActivitySubcomponentImpl implements MangoAppModule_AssessmentActivity.AssessmentActivitySubcomponent {
    private final DaggerMangoAppComponent parent;

    private final AssessmentActivitySubcomponentImpl self;

    private AssessmentActivitySubcomponentImpl(DaggerMangoAppComponent parent,
        AssessmentActivity activity) {
      this.self = this;
      this.parent = parent;
    }

    @Override
    public void inject(AssessmentActivity instance) {
      injectAssessmentActivity(instance);
    }

    /**
     * The assessment screen gets only the preferences helper; its view model gets the course
     * database and media player through injectAssessmentActivityVM.
     */
    private AssessmentActivity injectAssessmentActivity(AssessmentActivity instance) {
      AssessmentActivity_MembersInjector.injectSharedPreferencesUtil(instance, parent.sharedPreferencesUtil.get());
      return instance;
    }
  }
}
