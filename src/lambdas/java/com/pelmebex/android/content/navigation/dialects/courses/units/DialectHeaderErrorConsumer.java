/*
 * Sends RxJava errors, cast to Throwable, to the static
 * UnitAdapter.DialectHeaderViewHolder.onHeaderBitmapError; it holds no state, and the private
 * constructor limits it to the one shared INSTANCE.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class DialectHeaderErrorConsumer implements Consumer {
    public static final DialectHeaderErrorConsumer INSTANCE = new DialectHeaderErrorConsumer();

    private DialectHeaderErrorConsumer() {
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        UnitAdapter.DialectHeaderViewHolder.onHeaderBitmapError((Throwable) obj);
    }
}
