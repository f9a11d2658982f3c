/*
 * Dagger module with the AndroidInjector subcomponent that fills @Inject members of
 * SelectSubscriptionActivity instances.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.subscriptions.SelectSubscriptionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_SelectSubscriptionActivity {
  private MangoAppModule_SelectSubscriptionActivity() {}

  @Subcomponent
  public interface SelectSubscriptionActivitySubcomponent extends AndroidInjector<SelectSubscriptionActivity> {
    /**
     * Factory returns an injector tied to the particular SelectSubscriptionActivity instance it
     * receives.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SelectSubscriptionActivity> {}
  }
}
