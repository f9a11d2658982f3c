/*
 * Dagger module with the AndroidInjector subcomponent for UpdateActivity, which fills that
 * activity's injected members.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.dataupdates.UpdateActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_UpdateActivity {
  /**
   * Abstract plus private constructor, so no module instance exists.
   */
  private MangoAppModule_UpdateActivity() {}

  @Subcomponent
  public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UpdateActivity> {}
  }
}
