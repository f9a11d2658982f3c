/*
 * Declares the reading-slide views and its Slide variable: a show-answer button, a scroll view,
 * the inner content ConstraintLayout, and two included child bindings, one for slide text and one
 * for voice comparison. The constructor stores each argument in a final public field. Subclasses
 * provide setSlide, and getSlide returns the last value held in mSlide.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSlideReadingBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.pelmebex.android.content.data.lessons.Slide mSlide;
    // views
    @NonNull
    public final android.widget.Button btnShowAnswer;
    @NonNull
    public final com.pelmebex.android.databinding.ItemSlideContentTextBinding contentText;
    /**
     * This is a child binding rather than a plain view, so it has its own pending bindings that
     * the container must forward to.
     */
    @NonNull
    public final com.pelmebex.android.databinding.LayoutVoiceCompareBinding voiceCompare;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;
    @NonNull
    public final android.widget.ScrollView scrollView;

    protected FragmentSlideReadingBinding(Object _bindingComponent, View _root, int localFieldCount, android.widget.Button btnShowAnswer
        , com.pelmebex.android.databinding.ItemSlideContentTextBinding contentText
        , com.pelmebex.android.databinding.LayoutVoiceCompareBinding voiceCompare
        , androidx.constraintlayout.widget.ConstraintLayout contentRoot
        , android.widget.ScrollView scrollView
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.btnShowAnswer = btnShowAnswer;
        this.contentText = contentText;
        this.voiceCompare = voiceCompare;
        this.contentRoot = contentRoot;
        this.scrollView = scrollView;
    }
    public abstract void setSlide(@Nullable com.pelmebex.android.content.data.lessons.Slide Slide);

    @Nullable
    public com.pelmebex.android.content.data.lessons.Slide getSlide() {
        return mSlide;
    }
}
