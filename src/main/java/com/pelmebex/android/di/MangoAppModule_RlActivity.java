/*
 * Dagger module declaring the Android-injector subcomponent for RLActivity, used to inject its
 * members.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.content.learning.review.RLActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_RlActivity {
  /**
   * Blocks instantiation; the abstract module serves only as a holder for its subcomponent.
   */
  private MangoAppModule_RlActivity() {}

  @Subcomponent
  public interface RLActivitySubcomponent extends AndroidInjector<RLActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RLActivity> {}
  }
}
