/*
 * Dagger module carrying the Android-injector subcomponent for FindOrgSearchActivity, so that
 * activity's @Inject fields can be populated.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.findorg.FindOrgSearchActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_FindOrgSearchActivity {
  /**
   * Prevents instantiation of this abstract module.
   */
  private MangoAppModule_FindOrgSearchActivity() {}

  @Subcomponent
  public interface FindOrgSearchActivitySubcomponent extends AndroidInjector<FindOrgSearchActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FindOrgSearchActivity> {}
  }
}
