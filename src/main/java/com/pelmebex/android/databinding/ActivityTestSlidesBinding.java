/*
 * Exposes thirteen views of the test slides screen as public final fields: three ImageButtons, two
 * background Views, a Guideline, a navigation view, the root ConstraintLayout, a SeekBar, three
 * text views and a ViewPager. The constructor passes the root view and variable count to
 * ViewDataBinding and then stores each view exactly once. Nothing here reads or changes the views
 * after that.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmebex.android.ui.widgets.FontFallbackTextView;
import com.pelmebex.android.ui.widgets.MangoExerciseNavView;

public abstract class ActivityTestSlidesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageButton autoplayButton;
    @NonNull
    public final View contentBackground;
    @NonNull
    public final Guideline indicatorGuideline;
    @NonNull
    public final ImageButton exitButton;
    @NonNull
    public final View headerBackground;
    @NonNull
    public final MangoExerciseNavView slideNavView;
    /**
     * ActivityTestSlidesBindingImpl fills this field from array slot 0, the top of the inflated
     * tree.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView slideIndicatorText;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final FontFallbackTextView subtitleText;
    @NonNull
    public final TextView slidePreviewText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The three ImageButtons come first in the parameter list, so a caller must order its
     * arguments by this signature rather than by the field declarations; same-typed arguments in
     * the wrong order would still compile but bind the wrong view.
     */
    protected ActivityTestSlidesBinding(Object componentObject, View root, int variableCount, ImageButton autoplayButton, ImageButton exitButton, ImageButton settingsButton, View contentBackground, Guideline indicatorGuideline, View headerBackground, MangoExerciseNavView slideNavView, ConstraintLayout rootLayout, SeekBar seekBar, TextView slideIndicatorText, FontFallbackTextView subtitleText, TextView slidePreviewText, ViewPager viewPager) {
        super(componentObject, root, variableCount);
        this.autoplayButton = autoplayButton;
        this.exitButton = exitButton;
        this.settingsButton = settingsButton;
        this.contentBackground = contentBackground;
        this.indicatorGuideline = indicatorGuideline;
        this.headerBackground = headerBackground;
        this.slideNavView = slideNavView;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.slideIndicatorText = slideIndicatorText;
        this.subtitleText = subtitleText;
        this.slidePreviewText = slidePreviewText;
        this.viewPager = viewPager;
    }
}
