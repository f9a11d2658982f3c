/*
 * Single shared, stateless RxJava consumer that casts each received item to Throwable and passes
 * it to the static LessonService.onThrowable.
 */
package com.pelmebex.android.content.learning;

import io.reactivex.rxjava3.functions.Consumer;

public final class LessonErrorConsumer implements Consumer {

  public static final LessonErrorConsumer INSTANCE = new LessonErrorConsumer();

  private LessonErrorConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    LessonService.onThrowable((Throwable) obj);
  }
}
