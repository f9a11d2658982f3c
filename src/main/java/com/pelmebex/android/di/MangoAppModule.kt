/*
 * Registers the activities and the one fragment that receive dependencies through dagger.android
 * dispatch. For each abstract method Dagger generates a subcomponent whose parent is
 * MangoAppComponent. AndroidInjectionModule collects their factories into a map keyed by class. At
 * run time AndroidInjection.inject looks up the caller's exact class in that map and throws if no
 * factory is bound, so a screen absent here cannot use that call.
 */
package com.pelmebex.android.di

import com.pelmebex.android.auth.login.ForgotPasswordFragment
import com.pelmebex.android.auth.login.LoginActivity
import com.pelmebex.android.auth.login.ResetPasswordActivity
import com.pelmebex.android.content.learning.assessment.AssessmentActivity
import com.pelmebex.android.content.learning.conversations.AutoplayActivity
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.learning.ltr.LTRActivity
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.navigation.RecentLanguagesActivity
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.content.navigation.dialects.courses.EslCoursesActivity
import com.pelmebex.android.customersupport.TermsAndConditionsActivity
import com.pelmebex.android.dataupdates.UpdateActivity
import com.pelmebex.android.findorg.FindOrgSearchActivity
import com.pelmebex.android.findorg.FindOrgWebViewActivity
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The screens injected through AndroidInjection. Each method stands for the checked-in
 * MangoAppModule_<MethodName> subcomponent that DaggerMangoAppComponent maps to the returned class.
 */
@Module
abstract class MangoAppModule {
    /**
     * With no modules argument, the generated subcomponent adds no bindings of its own and sees
     * only those of MangoAppComponent, including its singletons.
     */
    @ContributesAndroidInjector
    abstract fun updateActivity(): UpdateActivity

    /**
     * Only the return type decides which class the injector serves, and the method name plays no
     * part in lookup, so this method serves RecentLanguagesActivity.
     */
    @ContributesAndroidInjector
    abstract fun coursesActivity(): RecentLanguagesActivity

    @ContributesAndroidInjector
    abstract fun dialectListActivity(): DialectListActivity

    @ContributesAndroidInjector
    abstract fun lessonEslCoursesActivity(): EslCoursesActivity

    /**
     * This is the only fragment entry; it is found by its exact class in the same map as the
     * activities.
     */
    @ContributesAndroidInjector
    abstract fun forgotPasswordFragment(): ForgotPasswordFragment

    @ContributesAndroidInjector
    abstract fun selectSubscriptionActivity(): SelectSubscriptionActivity

    @ContributesAndroidInjector
    abstract fun findOrgSearchActivity(): FindOrgSearchActivity

    @ContributesAndroidInjector
    abstract fun findOrgWebViewActivity(): FindOrgWebViewActivity

    /**
     * This injector serves LanguageContentNavActivity, taken from the return type and not from the
     * method name.
     */
    @ContributesAndroidInjector
    abstract fun learnTabActivity(): LanguageContentNavActivity

    @ContributesAndroidInjector
    abstract fun resetPasswordActivity(): ResetPasswordActivity

    @ContributesAndroidInjector
    abstract fun loginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun rlActivity(): RLActivity

    /**
     * Each returned class may appear only once, because the class is the map key and a second
     * entry for the same class would be a duplicate binding.
     */
    @ContributesAndroidInjector
    abstract fun testAutoplayActivity(): AutoplayActivity

    @ContributesAndroidInjector
    abstract fun testSlidesActivity(): SlidesActivity

    @ContributesAndroidInjector
    abstract fun termsAndConditionsActivity(): TermsAndConditionsActivity

    @ContributesAndroidInjector
    abstract fun ltrActivity(): LTRActivity

    /**
     * Lookup uses the exact runtime class, so a subclass of any listed activity needs its own
     * entry to be injected by dispatch.
     */
    @ContributesAndroidInjector
    abstract fun assessmentActivity(): AssessmentActivity
}
