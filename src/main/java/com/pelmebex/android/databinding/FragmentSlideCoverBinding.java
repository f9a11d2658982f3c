/*
 * Declares the five typed view fields a cover-style layout binding exposes and assigns each once
 * in the protected constructor, after ViewDataBinding is initialized. Subclasses locate the views
 * and pass them in parameter order.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentSlideCoverBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView chapterTitle;
    @NonNull
    public final android.widget.ImageView headerBackground;
    @NonNull
    public final android.widget.TextView lessonTitle;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Both TextViews come first and third. A subclass that swaps chapterTitle and lessonTitle
     * still compiles but shows the wrong view under each name.
     */
    protected FragmentSlideCoverBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView chapterTitle
        , android.widget.ImageView headerBackground
        , android.widget.TextView lessonTitle
        , com.google.android.material.tabs.TabLayout tabs
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterTitle = chapterTitle;
        this.headerBackground = headerBackground;
        this.lessonTitle = lessonTitle;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
