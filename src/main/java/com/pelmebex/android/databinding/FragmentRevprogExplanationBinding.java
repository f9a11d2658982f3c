/*
 * Abstract base of a data binding that exposes fifteen views of its layout as public final fields.
 * Among them are four MangoMemoryWidget instances, each matched by name to a TextView, and the
 * outer FrameLayout as rootFrame. A subclass finds the views and passes them to the protected
 * constructor. That constructor hands the binding component, root and observed-field count to
 * ViewDataBinding and assigns each field once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoMemoryWidget;

public abstract class FragmentRevprogExplanationBinding extends ViewDataBinding  {

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final TextView btnGotIt;

    @NonNull
    public final ImageView ivMemorize;

    /**
     * The four MangoMemoryWidget fields come from slots 7, 5, 9 and 11, for Advanced, Mastered,
     * Normal and Struggling respectively.
     */
    @NonNull
    public final MangoMemoryWidget memoryWidgetAdvanced;

    @NonNull
    public final MangoMemoryWidget memoryWidgetMastered;

    @NonNull
    public final MangoMemoryWidget memoryWidgetNormal;

    @NonNull
    public final MangoMemoryWidget memoryWidgetStruggling;

    @NonNull
    public final ConstraintLayout revprogExplanationRootView;

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Filled from the view with id rootBG, which FragmentRevprogExplanationBindingImpl maps to
     * slot 1.
     */
    @NonNull
    public final View rootBg;

    @NonNull
    public final TextView tvAdvanced;

    @NonNull
    public final TextView tvMastered;

    @NonNull
    public final TextView tvNormal;

    @NonNull
    public final TextView tvReviewProgress;

    @NonNull
    public final TextView tvStruggling;

    /**
     * Arguments come in field order, and the subclass reorders its mapped slots to match; for
     * example, slot 13 becomes btnClose and slot 0 becomes rootFrame. It passes 0 for
     * localFieldCount.
     */
    protected FragmentRevprogExplanationBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton btnClose
        , TextView btnGotIt
        , ImageView ivMemorize
        , MangoMemoryWidget memoryWidgetAdvanced
        , MangoMemoryWidget memoryWidgetMastered
        , MangoMemoryWidget memoryWidgetNormal
        , MangoMemoryWidget memoryWidgetStruggling
        , ConstraintLayout revprogExplanationRootView
        , FrameLayout rootFrame
        , View rootBg
        , TextView tvAdvanced
        , TextView tvMastered
        , TextView tvNormal
        , TextView tvReviewProgress
        , TextView tvStruggling
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnGotIt = btnGotIt;
        this.ivMemorize = ivMemorize;
        this.memoryWidgetAdvanced = memoryWidgetAdvanced;
        this.memoryWidgetMastered = memoryWidgetMastered;
        this.memoryWidgetNormal = memoryWidgetNormal;
        this.memoryWidgetStruggling = memoryWidgetStruggling;
        this.revprogExplanationRootView = revprogExplanationRootView;
        this.rootFrame = rootFrame;
        this.rootBg = rootBg;
        this.tvAdvanced = tvAdvanced;
        this.tvMastered = tvMastered;
        this.tvNormal = tvNormal;
        this.tvReviewProgress = tvReviewProgress;
        this.tvStruggling = tvStruggling;
    }
}
