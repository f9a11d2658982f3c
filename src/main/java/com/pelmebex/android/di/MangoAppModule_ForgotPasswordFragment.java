/*
 * Dagger module for ForgotPasswordFragment: its nested subcomponent is an AndroidInjector that
 * fills the fragment's injected members.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.auth.login.ForgotPasswordFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_ForgotPasswordFragment {
  private MangoAppModule_ForgotPasswordFragment() {}

  @Subcomponent
  public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
    /**
     * Factory builds the injector from the fragment instance being injected.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {}
  }
}
