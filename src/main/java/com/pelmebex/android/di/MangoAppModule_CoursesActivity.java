/*
 * Dagger module holding the Android-injector subcomponent for RecentLanguagesActivity, used to
 * fill its @Inject members.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.content.navigation.RecentLanguagesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_CoursesActivity {
  /**
   * Private constructor on an abstract class, so no instance can be created.
   */
  private MangoAppModule_CoursesActivity() {}

  @Subcomponent
  public interface RecentLanguagesActivitySubcomponent
      extends AndroidInjector<RecentLanguagesActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RecentLanguagesActivity> {}
  }
}
