/*
 * Passes each Float progress value from an RxJava stream to
 * ChapterAdapter.UnitTestViewHolder.setDownloadProgress for the stored holder; values of another
 * boxed type fail the cast.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class UnitTestViewHolderProgressConsumer implements Consumer {
    public final ChapterAdapter.UnitTestViewHolder holder;

    public UnitTestViewHolderProgressConsumer(ChapterAdapter.UnitTestViewHolder unitTestViewHolder) {
        this.holder = unitTestViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        ChapterAdapter.UnitTestViewHolder.setDownloadProgress(this.holder, (Float) obj);
    }
}
