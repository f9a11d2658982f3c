/*
 * RxJava action that binds one service and one exercise at construction and, each time it runs,
 * calls LessonService.startExercise with that same pair, so running it again repeats the call with
 * the unchanged exercise.
 */
package com.pelmebex.android.content.learning;

import com.pelmebex.android.content.data.LearningExercise;

import io.reactivex.rxjava3.functions.Action;

public final class LessonExerciseAction implements Action {
  public final LessonService service;
  public final LearningExercise exercise;

  public LessonExerciseAction(LessonService lessonService,
      LearningExercise learningExercise) {
    this.service = lessonService;
    this.exercise = learningExercise;
  }

  @Override
  public final void run() {
    LessonService.startExercise(this.service, this.exercise);
  }
}
