/*
 * Passes a Bitmap emitted by an RxJava stream to UnitAdapter.DialectHeaderViewHolder.setBitmap for
 * the header holder stored at construction.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;

public final class DialectHeaderBitmapConsumer implements Consumer {
    public final UnitAdapter.DialectHeaderViewHolder holder;

    public DialectHeaderBitmapConsumer(UnitAdapter.DialectHeaderViewHolder dialectHeaderViewHolder) {
        this.holder = dialectHeaderViewHolder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // The Consumer is raw, so the Object is cast to Bitmap here; any other type fails with
        // ClassCastException.
        UnitAdapter.DialectHeaderViewHolder.setBitmap(this.holder, (Bitmap) obj);
    }
}
