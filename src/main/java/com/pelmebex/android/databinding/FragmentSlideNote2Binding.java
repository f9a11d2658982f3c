/*
 * Declares the note-slide views and its Slide variable: a replay image, a scroll view, a note text
 * view and a subtype text view. Each view is passed once to the constructor and held in a final
 * public field. Subclasses supply setSlide, and getSlide returns whatever was last stored in
 * mSlide, or null.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSlideNote2Binding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.pelmebex.android.content.data.lessons.Slide mSlide;
    // views
    @NonNull
    public final android.widget.ImageView ivReplay;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.pelmebex.android.ui.widgets.FontFallbackTextView tvNote;
    @NonNull
    public final android.widget.TextView tvNoteSubtype;

    /**
     * localFieldCount is handed unchanged to the base class, and the views are stored as given.
     */
    protected FragmentSlideNote2Binding(Object _bindingComponent, View _root, int localFieldCount, android.widget.ImageView ivReplay
        , android.widget.ScrollView scrollView, com.pelmebex.android.ui.widgets.FontFallbackTextView tvNote
        , android.widget.TextView tvNoteSubtype
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.ivReplay = ivReplay;
        this.scrollView = scrollView;
        this.tvNote = tvNote;
        this.tvNoteSubtype = tvNoteSubtype;
    }
    /**
     * Implementations decide how the slide is stored; getSlide reads mSlide directly.
     */
    public abstract void setSlide(@Nullable com.pelmebex.android.content.data.lessons.Slide Slide);

    @Nullable
    public com.pelmebex.android.content.data.lessons.Slide getSlide() {
        return mSlide;
    }
}
