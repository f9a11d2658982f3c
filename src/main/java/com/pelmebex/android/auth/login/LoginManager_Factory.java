/*
 * A Dagger factory that builds a LoginManager in two stages. It calls the four-argument
 * constructor, then sets three more fields through LoginManager_MembersInjector's static setters,
 * reading all seven providers in a fixed order. newInstance covers only the constructor stage.
 */
package com.pelmebex.android.auth.login;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.content.data.dialects.RankedDialectUtil;
import com.pelmebex.android.content.room.AssessmentResultCacheDB;
import com.pelmebex.android.ui.widgets.notifications.UserNotificationUtil;
import com.pelmebex.android.util.SharedPreferencesUtil;
import com.pelmebex.android.util.database.MangoDBMigrator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginManager_Factory implements Factory<LoginManager> {
    private final Provider<AssessmentResultCacheDB> assessmentResultCacheDbProvider;
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final Provider<MangoDBMigrator> migratorProvider;
    private final Provider<MixPanelAdapter> mixPanelAdapterProvider;
    private final Provider<RankedDialectUtil> rankedDialectUtilProvider;
    private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;
    private final Provider<UserNotificationUtil> userNotificationUtilProvider;

    /**
     * Constructor providers arrive positionally. provider through provider4 feed the constructor
     * in the order SharedPreferencesUtil, MangoDBMigrator, RankedDialectUtil,
     * UserNotificationUtil, and provider5 to provider7 feed the field setters. Swapping positions
     * here changes which dependency goes where only when the types match, otherwise compilation
     * fails.
     */
    public LoginManager_Factory(Provider<SharedPreferencesUtil> provider, Provider<MangoDBMigrator> provider2, Provider<RankedDialectUtil> provider3, Provider<UserNotificationUtil> provider4, Provider<AssessmentResultCacheDB> provider5, Provider<MixPanelAdapter> provider6, Provider<FirebaseAnalytics> provider7) {
        this.sharedPreferencesUtilProvider = provider;
        this.migratorProvider = provider2;
        this.rankedDialectUtilProvider = provider3;
        this.userNotificationUtilProvider = provider4;
        this.assessmentResultCacheDbProvider = provider5;
        this.mixPanelAdapterProvider = provider6;
        this.firebaseAnalyticsProvider = provider7;
    }

    @Override
    public LoginManager get() {
        // Each get call asks every provider once, so repeated gets build separate LoginManager
        // objects unless the providers or an outer scope cache them.
        LoginManager newInstance = newInstance(this.sharedPreferencesUtilProvider.get(), this.migratorProvider.get(), this.rankedDialectUtilProvider.get(), this.userNotificationUtilProvider.get());
        // Field injection follows construction because the fields can only be set on an existing
        // object. The constructor therefore cannot rely on assessmentResultCacheDB,
        // mixPanelAdapter or firebaseAnalytics being set.
        LoginManager_MembersInjector.injectAssessmentResultCacheDB(newInstance, this.assessmentResultCacheDbProvider.get());
        LoginManager_MembersInjector.injectMixPanelAdapter(newInstance, this.mixPanelAdapterProvider.get());
        LoginManager_MembersInjector.injectFirebaseAnalytics(newInstance, this.firebaseAnalyticsProvider.get());
        return newInstance;
    }

    public static LoginManager_Factory create(Provider<SharedPreferencesUtil> provider, Provider<MangoDBMigrator> provider2, Provider<RankedDialectUtil> provider3, Provider<UserNotificationUtil> provider4, Provider<AssessmentResultCacheDB> provider5, Provider<MixPanelAdapter> provider6, Provider<FirebaseAnalytics> provider7) {
        return new LoginManager_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Builds the object through the constructor only. The three field dependencies are not set by
     * this method, so callers using it directly must inject them themselves.
     */
    public static LoginManager newInstance(SharedPreferencesUtil sharedPreferencesUtil, MangoDBMigrator mangoDBMigrator, RankedDialectUtil rankedDialectUtil, UserNotificationUtil userNotificationUtil) {
        LoginManager loginManager = new LoginManager(sharedPreferencesUtil, mangoDBMigrator, rankedDialectUtil, userNotificationUtil);
        return loginManager;
    }
}
