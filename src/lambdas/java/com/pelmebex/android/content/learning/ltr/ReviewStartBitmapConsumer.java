/*
 * As an RxJava Consumer, casts each received item to Bitmap and passes it with the captured
 * fragment to ReviewStartFragment.handleBitmap; an item of another type fails the cast with
 * ClassCastException.
 */
package com.pelmebex.android.content.learning.ltr;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReviewStartBitmapConsumer implements Consumer {
    public final ReviewStartFragment fragment;

    public ReviewStartBitmapConsumer(ReviewStartFragment reviewStartFragment) {
        this.fragment = reviewStartFragment;
    }

    @Override
    public final void accept(Object object) {
        ReviewStartFragment reviewStartFragment = this.fragment;
        Bitmap bitmap = (Bitmap) object;
        ReviewStartFragment.handleBitmap(reviewStartFragment, bitmap);
    }
}
