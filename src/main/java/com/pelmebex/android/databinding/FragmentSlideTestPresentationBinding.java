/*
 * Declares the test-presentation slide's views and its Slide variable: a show-answer button, a
 * scroll view, a quiz timer view, and two included child bindings for slide text and answer
 * buttons. Each constructor argument is stored in a final public field. Subclasses implement
 * setSlide, and getSlide returns mSlide as last stored, possibly null.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSlideTestPresentationBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.pelmebex.android.content.data.lessons.Slide mSlide;
    // views
    @NonNull
    public final android.widget.Button btnShowAnswer;
    @NonNull
    public final com.pelmebex.android.databinding.ItemSlideContentButtonsBinding buttons;
    @NonNull
    public final com.pelmebex.android.databinding.ItemSlideContentTextBinding contentText;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.pelmebex.android.ui.widgets.QuizTimerView timer;

    /**
     * The order of these view parameters must match the casts in the implementing constructor,
     * which passes the views by slot.
     */
    protected FragmentSlideTestPresentationBinding(Object _bindingComponent, View _root, int localFieldCount, android.widget.Button btnShowAnswer
        , com.pelmebex.android.databinding.ItemSlideContentButtonsBinding buttons
        , com.pelmebex.android.databinding.ItemSlideContentTextBinding contentText
        , android.widget.ScrollView scrollView
        , com.pelmebex.android.ui.widgets.QuizTimerView timer
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.btnShowAnswer = btnShowAnswer;
        this.buttons = buttons;
        this.contentText = contentText;
        this.scrollView = scrollView;
        this.timer = timer;
    }
    public abstract void setSlide(@Nullable com.pelmebex.android.content.data.lessons.Slide Slide);

    @Nullable
    public com.pelmebex.android.content.data.lessons.Slide getSlide() {
        return mSlide;
    }
}
