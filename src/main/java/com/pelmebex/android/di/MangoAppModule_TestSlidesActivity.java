/*
 * Dagger module holding the Android-injector subcomponent for SlidesActivity, used to supply its
 * injected members.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.content.learning.conversations.SlidesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_TestSlidesActivity {
  private MangoAppModule_TestSlidesActivity() {}

  @Subcomponent
  public interface SlidesActivitySubcomponent extends AndroidInjector<SlidesActivity> {
    /**
     * Factory builds the injector around the SlidesActivity instance passed in.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SlidesActivity> {}
  }
}
