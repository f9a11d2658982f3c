/*
 * Exposes nine views of the user activity screen as public final fields: a back button, an
 * ImageView, a ConstraintLayout container, a TabLayout, a ViewPager2 and four text views, one of
 * them a FontFallbackTextView. The constructor passes the root and variable count to
 * ViewDataBinding and stores each view once; no bound values or listeners live here.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.android.ui.widgets.FontFallbackTextView;
import com.pelmebex.android.ui.widgets.MangoBackButton;

public abstract class ActivityUserActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MangoBackButton backButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final FontFallbackTextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Fields are assigned by position, so a subclass must pass the views in this order; the three
     * plain TextViews share a type, and swapping them would compile but store the wrong view in
     * each field.
     */
    protected ActivityUserActivityBinding(Object componentObject, View root, int variableCount, MangoBackButton backButton, ImageView imageView, ConstraintLayout containerLayout, TabLayout tabLayout, TextView headerText, FontFallbackTextView nameText, TextView subtitleText, TextView captionText, ViewPager2 viewPager) {
        super(componentObject, root, variableCount);
        this.backButton = backButton;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.headerText = headerText;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.viewPager = viewPager;
    }
}
