/*
 * RxJava Function that takes each value it receives, casts it to Throwable and passes it to
 * Dialect.onPhotoFetchError along with two captured strings and a Dialect. It returns whatever
 * that method returns; a value that is not a Throwable fails the cast.
 */
package com.pelmebex.android.content.room;

import io.reactivex.rxjava3.functions.Function;

public final class DialectErrorMapper implements Function {
    public final String firstString;
    public final String secondString;
    public final Dialect dialect;

    public DialectErrorMapper(String firstString, String secondString, Dialect dialect) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.dialect = dialect;
    }

    @Override
    public final Object apply(Object obj) {
        return Dialect.onPhotoFetchError(this.firstString, this.secondString, this.dialect, (Throwable) obj);
    }
}
