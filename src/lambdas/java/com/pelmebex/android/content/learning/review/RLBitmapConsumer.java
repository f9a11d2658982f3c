/*
 * Passes each emitted Bitmap, together with the Kotlin Function1 captured at construction, to
 * RLActivityVM.deliverBitmap; no view model instance is held here.
 */
package com.pelmebex.android.content.learning.review;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RLBitmapConsumer implements Consumer {
    public final Function1 function;

    public RLBitmapConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object object) {
        RLActivityVM.deliverBitmap(this.function, ((Bitmap)object));
    }
}
