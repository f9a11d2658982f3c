/*
 * Exposes the tutorial screen's seven views as public final fields: a skip/continue Button, next
 * and previous ImageButtons, a RelativeLayout container, the root ConstraintLayout, a TabLayout
 * and a ViewPager2. The constructor passes the root and variable count to ViewDataBinding and
 * stores each view once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTutorialBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button skipContinueButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton previousButton;
    @NonNull
    public final RelativeLayout navContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabStrip;
    @NonNull
    public final ViewPager2 tutorialPager;

    /**
     * The two ImageButtons share a type, so swapping them in a call would compile but store each
     * one in the other's field; the caller must follow this exact order, next before previous.
     */
    protected ActivityTutorialBinding(Object componentObject, View root, int variableCount, Button skipContinueButton, ImageButton nextButton, ImageButton previousButton, RelativeLayout navContainer, ConstraintLayout rootLayout, TabLayout tabStrip, ViewPager2 tutorialPager) {
        super(componentObject, root, variableCount);
        this.skipContinueButton = skipContinueButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.navContainer = navContainer;
        this.rootLayout = rootLayout;
        this.tabStrip = tabStrip;
        this.tutorialPager = tutorialPager;
    }
}
