/*
 * Dagger module declaring the AndroidInjector subcomponent that member-injects LTRActivity.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.content.learning.ltr.LTRActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_LtrActivity {
  private MangoAppModule_LtrActivity() {}

  @Subcomponent
  public interface LTRActivitySubcomponent extends AndroidInjector<LTRActivity> {
    /**
     * Factory produces that injector for the LTRActivity instance passed to it.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LTRActivity> {}
  }
}
