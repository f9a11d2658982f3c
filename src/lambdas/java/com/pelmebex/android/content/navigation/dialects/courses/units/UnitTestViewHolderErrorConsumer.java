/*
 * Receives errors from an RxJava stream, casts each to Throwable and passes it with the stored
 * UnitTestViewHolder to ChapterAdapter.UnitTestViewHolder.onDownloadError.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class UnitTestViewHolderErrorConsumer implements Consumer {
    public final ChapterAdapter.UnitTestViewHolder holder;

    public UnitTestViewHolderErrorConsumer(ChapterAdapter.UnitTestViewHolder unitTestViewHolder) {
        this.holder = unitTestViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        ChapterAdapter.UnitTestViewHolder.onDownloadError(this.holder, (Throwable) obj);
    }
}
