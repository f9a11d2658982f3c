/*
 * Dagger module holding the AndroidInjector subcomponent for ResetPasswordActivity, which fills
 * the activity's injected members.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.auth.login.ResetPasswordActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_ResetPasswordActivity {
  private MangoAppModule_ResetPasswordActivity() {}

  @Subcomponent
  public interface ResetPasswordActivitySubcomponent extends AndroidInjector<ResetPasswordActivity> {
    /**
     * Factory builds the injector for the ResetPasswordActivity instance passed to it.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ResetPasswordActivity> {}
  }
}
