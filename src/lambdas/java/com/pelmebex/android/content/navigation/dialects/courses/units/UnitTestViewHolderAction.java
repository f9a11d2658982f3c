/*
 * Runs as an RxJava Action that calls ChapterAdapter.UnitTestViewHolder.resetState for the holder
 * captured at construction; nothing from the stream is passed.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Action;

public final class UnitTestViewHolderAction implements Action {
    public final ChapterAdapter.UnitTestViewHolder holder;

    public UnitTestViewHolderAction(ChapterAdapter.UnitTestViewHolder unitTestViewHolder) {
        this.holder = unitTestViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        ChapterAdapter.UnitTestViewHolder.resetState(this.holder);
    }
}
