/*
 * Single shared, stateless RxJava function that casts each error to Throwable and returns the
 * value RankedDialectUtil.onDialectError produces for it.
 */
package com.pelmebex.android.content.data.dialects;

import io.reactivex.rxjava3.functions.Function;

public final class RankedDialectErrorMapper implements Function {

  public static final RankedDialectErrorMapper INSTANCE = new RankedDialectErrorMapper();

  private RankedDialectErrorMapper() {
  }

  @Override
  public final Object apply(Object obj) {
    return RankedDialectUtil.onDialectError((Throwable) obj);
  }
}
