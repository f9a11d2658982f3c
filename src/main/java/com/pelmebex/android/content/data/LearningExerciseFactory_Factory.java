/*
 * Dagger factory that produces LearningExerciseFactory objects from a CourseDataDB. Its get() asks
 * the stored provider for a database and builds a new LearningExerciseFactory through newInstance
 * on every call, so nothing is cached here. newInstance can also be called directly with a
 * database already at hand.
 */
package com.pelmebex.android.content.data;

import com.pelmebex.android.content.room.CourseDataDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LearningExerciseFactory_Factory implements Factory<LearningExerciseFactory> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  public LearningExerciseFactory_Factory(Provider<CourseDataDB> courseDataDBProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
  }

  @Override
  public LearningExerciseFactory get() {
    return newInstance(courseDataDBProvider.get());
  }

  public static LearningExerciseFactory_Factory create(Provider<CourseDataDB> courseDataDBProvider) {
    return new LearningExerciseFactory_Factory(courseDataDBProvider);
  }

  public static LearningExerciseFactory newInstance(CourseDataDB courseDataDB) {
    return new LearningExerciseFactory(courseDataDB);
  }
}
