/*
 * RxJava mapping step that casts each item to a Retrofit Response and returns what
 * RankedDialectUtil.handleResponse yields for it, using the util instance held here.
 */
package com.pelmebex.android.content.data.dialects;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Response;

public final class RankedDialectResponseMapper implements Function {
  public final RankedDialectUtil util;

  public RankedDialectResponseMapper(RankedDialectUtil rankedDialectUtil) {
    this.util = rankedDialectUtil;
  }

  @Override
  public final Object apply(Object obj) {
    return RankedDialectUtil.handleResponse(this.util, (Response) obj);
  }
}
