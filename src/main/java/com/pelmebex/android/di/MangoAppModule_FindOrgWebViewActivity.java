/*
 * Holds the Dagger subcomponent that member-injects FindOrgWebViewActivity through
 * dagger.android's AndroidInjector.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.findorg.FindOrgWebViewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_FindOrgWebViewActivity {
  private MangoAppModule_FindOrgWebViewActivity() {}

  @Subcomponent
  public interface FindOrgWebViewActivitySubcomponent extends AndroidInjector<FindOrgWebViewActivity> {
    /**
     * Its factory yields an injector for one specific FindOrgWebViewActivity instance passed in.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FindOrgWebViewActivity> {}
  }
}
