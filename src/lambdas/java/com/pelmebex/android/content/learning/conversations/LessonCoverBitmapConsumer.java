/*
 * RxJava consumer that casts each emitted value to Bitmap and hands it to
 * LessonCoverSlideFragmentVM.setPhoto for the view model captured at construction.
 */
package com.pelmebex.android.content.learning.conversations;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;

public final class LessonCoverBitmapConsumer implements Consumer {
    public final LessonCoverSlideFragmentVM viewModel;

    public LessonCoverBitmapConsumer(LessonCoverSlideFragmentVM lessonCoverSlideFragmentVM) {
        this.viewModel = lessonCoverSlideFragmentVM;
    }

    @Override
    public final void accept(Object obj) {
        LessonCoverSlideFragmentVM.setPhoto(this.viewModel, (Bitmap) obj);
    }
}
