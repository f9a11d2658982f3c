package com.pelmebex.android.di;

import com.pelmebex.android.content.navigation.dialects.courses.EslCoursesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_LessonEslCoursesActivity {
  private MangoAppModule_LessonEslCoursesActivity() {}

  /**
   * Injects EslCoursesActivity; a new subcomponent is built for each activity passed to
   * Factory.create.
   */
  @Subcomponent
  public interface EslCoursesActivitySubcomponent extends AndroidInjector<EslCoursesActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EslCoursesActivity> {}
  }
}
