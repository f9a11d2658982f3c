/*
 * Dagger module with the Android-injector subcomponent for LoginActivity, used for member
 * injection.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.auth.login.LoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_LoginActivity {
  /**
   * Abstract with a private constructor, so the module itself is never instantiated.
   */
  private MangoAppModule_LoginActivity() {}

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
