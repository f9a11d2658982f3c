/*
 * RxJava consumer that casts each emitted item to Bitmap and hands it, with the kept Kotlin
 * callback, to AssessmentActivityVM.onBitmapLoaded; a non-Bitmap item throws ClassCastException.
 */
package com.pelmebex.android.content.learning.assessment;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class BitmapConsumer implements Consumer {
    public final Function1 callback;

    public BitmapConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        AssessmentActivityVM.onBitmapLoaded(callback, (Bitmap) obj);
    }
}
