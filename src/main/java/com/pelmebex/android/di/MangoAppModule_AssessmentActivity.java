/*
 * Dagger module holding the Android-injector subcomponent that performs member injection into
 * AssessmentActivity instances.
 */
package com.pelmebex.android.di;

import com.pelmebex.android.content.learning.assessment.AssessmentActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module
public abstract class MangoAppModule_AssessmentActivity {
  private MangoAppModule_AssessmentActivity() {}

  @Subcomponent
  public interface AssessmentActivitySubcomponent extends AndroidInjector<AssessmentActivity> {
    /**
     * Factory creates that injector for one given AssessmentActivity instance.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AssessmentActivity> {}
  }
}
