/*
 * Declares a binding that exposes its own views and three included layouts as typed fields, plus
 * one bindable Slide variable. The protected constructor stores each reference once after
 * ViewDataBinding is set up. Subclasses implement setSlide, and getSlide reads back whatever was
 * last stored in mSlide.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelmebex.android.content.data.lessons.Slide;

public abstract class FragmentSlideListeningBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Starts null. getSlide returns this field directly, so it shows only what a subclass's
     * setSlide has stored.
     */
    @Bindable
    protected Slide mSlide;
    @NonNull
    public final android.widget.Button listenButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These three are bindings of included layouts rather than views, so callers reach their views
     * through the nested binding.
     */
    @NonNull
    public final ItemSlideContentButtonsBinding buttonsContent;
    @NonNull
    public final ItemSlideContentTextBinding textContent;
    @NonNull
    public final ItemWaveformProvidedBinding waveform;
    @NonNull
    public final android.widget.ScrollView scroller;

    protected FragmentSlideListeningBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button listenButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , ItemSlideContentButtonsBinding buttonsContent
        , ItemSlideContentTextBinding textContent
        , ItemWaveformProvidedBinding waveform
        , android.widget.ScrollView scroller
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listenButton = listenButton;
        this.rootLayout = rootLayout;
        this.buttonsContent = buttonsContent;
        this.textContent = textContent;
        this.waveform = waveform;
        this.scroller = scroller;
    }
    /**
     * Declared abstract because the field type and the rebind logic belong to the concrete
     * subclass. A null slide is allowed.
     */
    public abstract void setSlide(@Nullable com.pelmebex.android.content.data.lessons.Slide slide);
    @Nullable
    public com.pelmebex.android.content.data.lessons.Slide getSlide() {
        return mSlide;
    }
}
