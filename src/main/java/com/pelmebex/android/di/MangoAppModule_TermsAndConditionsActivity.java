/*
 * Dagger module holding the Android-injector subcomponent for TermsAndConditionsActivity, so that
 * activity's @Inject members can be supplied.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.customersupport.TermsAndConditionsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_TermsAndConditionsActivity {
  /**
   * Private constructor on an abstract class: the module cannot be instantiated.
   */
  private MangoAppModule_TermsAndConditionsActivity() {}

  @Subcomponent
  public interface TermsAndConditionsActivitySubcomponent extends AndroidInjector<TermsAndConditionsActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TermsAndConditionsActivity> {}
  }
}
