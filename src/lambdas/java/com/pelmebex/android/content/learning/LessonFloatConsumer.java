/*
 * Single shared, stateless RxJava consumer that casts each received item to Float and passes it to
 * the static LessonService.onFloatValue.
 */
package com.pelmebex.android.content.learning;

import io.reactivex.rxjava3.functions.Consumer;

public final class LessonFloatConsumer implements Consumer {

  public static final LessonFloatConsumer INSTANCE = new LessonFloatConsumer();

  private LessonFloatConsumer() {
  }

  @Override
  public final void accept(Object obj) {
    LessonService.onFloatValue((Float) obj);
  }
}
