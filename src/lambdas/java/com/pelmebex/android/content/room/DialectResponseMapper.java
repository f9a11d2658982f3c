/*
 * RxJava Function that casts each incoming value to an OkHttp ResponseBody and passes it, with a
 * captured string and Dialect, to Dialect.decodePhotoBody, returning that method's result.
 */
package com.pelmebex.android.content.room;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.ResponseBody;

public final class DialectResponseMapper implements Function {
    public final String text;
    public final Dialect dialect;

    public DialectResponseMapper(String text, Dialect dialect) {
        this.text = text;
        this.dialect = dialect;
    }

    @Override
    public final Object apply(Object obj) {
        return Dialect.decodePhotoBody(this.text, this.dialect, (ResponseBody) obj);
    }
}
