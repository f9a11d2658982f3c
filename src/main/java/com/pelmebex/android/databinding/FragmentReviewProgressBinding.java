/*
 * Abstract base of a data binding that exposes nine views of its layout as public final fields for
 * callers to use directly. A subclass finds the views and passes them to the protected
 * constructor. That constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and assigns each field once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentReviewProgressBinding extends ViewDataBinding  {

    @NonNull
    public final TextView btnStartNext;

    @NonNull
    public final RecyclerView cvReview;

    @NonNull
    public final ImageButton ibInfo;

    @NonNull
    public final ImageView ivLightbulb;

    @NonNull
    public final ProgressBar nextExerciseProgress;

    @NonNull
    public final TabLayout tlFilter;

    @NonNull
    public final TextView tvLetsReview;

    @NonNull
    public final TextView tvTabStatus;

    @NonNull
    public final View vHorizontalDivider;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields to track, and
     * FragmentReviewProgressBindingImpl passes 0. Each view argument is stored in its field
     * exactly once.
     */
    protected FragmentReviewProgressBinding(Object bindingComponent, View root, int localFieldCount
        , TextView btnStartNext
        , RecyclerView cvReview
        , ImageButton ibInfo
        , ImageView ivLightbulb
        , ProgressBar nextExerciseProgress
        , TabLayout tlFilter
        , TextView tvLetsReview
        , TextView tvTabStatus
        , View vHorizontalDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnStartNext = btnStartNext;
        this.cvReview = cvReview;
        this.ibInfo = ibInfo;
        this.ivLightbulb = ivLightbulb;
        this.nextExerciseProgress = nextExerciseProgress;
        this.tlFilter = tlFilter;
        this.tvLetsReview = tvLetsReview;
        this.tvTabStatus = tvTabStatus;
        this.vHorizontalDivider = vHorizontalDivider;
    }
}
