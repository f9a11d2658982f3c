/*
 * Declares a Dagger module with an Android-injector subcomponent for DialectListActivity, which
 * supplies that activity's injected members.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.content.navigation.dialects.DialectListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_DialectListActivity {
  private MangoAppModule_DialectListActivity() {}

  @Subcomponent
  public interface DialectListActivitySubcomponent extends AndroidInjector<DialectListActivity> {
    /**
     * Returns an injector bound to the DialectListActivity it receives.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DialectListActivity> {}
  }
}
