/*
 * Dagger module declaring the AndroidInjector subcomponent that member-injects AutoplayActivity.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.content.learning.conversations.AutoplayActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_TestAutoplayActivity {
  private MangoAppModule_TestAutoplayActivity() {}

  @Subcomponent
  public interface AutoplayActivitySubcomponent extends AndroidInjector<AutoplayActivity> {
    /**
     * Factory creates that injector for the specific AutoplayActivity instance handed to it.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AutoplayActivity> {}
  }
}
