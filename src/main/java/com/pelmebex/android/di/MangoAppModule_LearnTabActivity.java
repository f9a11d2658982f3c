/*
 * Dagger module holding the AndroidInjector subcomponent for LanguageContentNavActivity, which
 * fills that activity's @Inject members when invoked.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_LearnTabActivity {
  private MangoAppModule_LearnTabActivity() {}

  @Subcomponent
  public interface LanguageContentNavActivitySubcomponent extends AndroidInjector<LanguageContentNavActivity> {
    /**
     * Creates the injector for a given LanguageContentNavActivity instance.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LanguageContentNavActivity> {}
  }
}
