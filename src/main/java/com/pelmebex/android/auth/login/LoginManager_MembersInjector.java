/*
 * A Dagger members injector that sets three LoginManager fields: assessmentResultCacheDB,
 * mixPanelAdapter and firebaseAnalytics. The static setters are shared with LoginManager_Factory,
 * which calls them right after constructing the object, so both paths write the fields the same
 * way.
 */
package com.pelmebex.android.auth.login;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.content.room.AssessmentResultCacheDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginManager_MembersInjector implements MembersInjector<LoginManager> {
    private final Provider<AssessmentResultCacheDB> assessmentResultCacheDBProvider;

    private final Provider<MixPanelAdapter> mixPanelAdapterProvider;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    /**
     * Only the providers are stored here; no dependency is resolved until injectMembers runs.
     */
    public LoginManager_MembersInjector(
            Provider<AssessmentResultCacheDB> assessmentResultCacheDBProvider,
            Provider<MixPanelAdapter> mixPanelAdapterProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.assessmentResultCacheDBProvider = assessmentResultCacheDBProvider;
        this.mixPanelAdapterProvider = mixPanelAdapterProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    public static MembersInjector<LoginManager> create(
            Provider<AssessmentResultCacheDB> assessmentResultCacheDBProvider,
            Provider<MixPanelAdapter> mixPanelAdapterProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new LoginManager_MembersInjector(assessmentResultCacheDBProvider, mixPanelAdapterProvider, firebaseAnalyticsProvider);
    }

    @Override
    public void injectMembers(LoginManager instance) {
        // Order is cache database, MixPanel adapter, Firebase analytics, each fetched once per
        // call. An exception from an earlier provider leaves the later fields unset.
        injectAssessmentResultCacheDB(instance, assessmentResultCacheDBProvider.get());
        injectMixPanelAdapter(instance, mixPanelAdapterProvider.get());
        injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.LoginManager.assessmentResultCacheDB")
    public static void injectAssessmentResultCacheDB(LoginManager loginManager, AssessmentResultCacheDB assessmentResultCacheDB) {
        // This setter and its two siblings assign package-visible LoginManager fields directly.
        // Changing a field's visibility or name requires matching changes here and in the
        // InjectedFieldSignature strings.
        loginManager.assessmentResultCacheDB = assessmentResultCacheDB;
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.LoginManager.mixPanelAdapter")
    public static void injectMixPanelAdapter(LoginManager loginManager, MixPanelAdapter mixPanelAdapter) {
        loginManager.mixPanelAdapter = mixPanelAdapter;
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.LoginManager.firebaseAnalytics")
    public static void injectFirebaseAnalytics(LoginManager loginManager, FirebaseAnalytics firebaseAnalytics) {
        loginManager.firebaseAnalytics = firebaseAnalytics;
    }
}
