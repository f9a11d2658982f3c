/*
 * RxJava SingleOnSubscribe that runs on each subscription. It passes the captured Dialect and
 * string, together with that subscriber's SingleEmitter, to Dialect.decodePhotoOnSubscribe, so
 * that method can signal the Single's outcome through the emitter.
 */
package com.pelmebex.android.content.room;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class DialectSingleSubscriber implements SingleOnSubscribe {
    public final Dialect dialect;
    public final String text;

    public DialectSingleSubscriber(Dialect dialect, String text) {
        this.dialect = dialect;
        this.text = text;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        Dialect.decodePhotoOnSubscribe(this.dialect, this.text, singleEmitter);
    }
}
