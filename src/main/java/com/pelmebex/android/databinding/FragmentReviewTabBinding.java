/*
 * Abstract base of a data binding that exposes ten views of its layout as public final fields,
 * including the root ConstraintLayout as reviewTabRoot and a LottieAnimationView. A subclass finds
 * the views and passes them to the protected constructor. That constructor hands the binding
 * component, root and observed-field count to ViewDataBinding and assigns each field once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentReviewTabBinding extends ViewDataBinding  {

    @NonNull
    public final Button btnReview;

    @NonNull
    public final ImageView ivReviewStatus;

    @NonNull
    public final LottieAnimationView lvCheckingForReview;

    @NonNull
    public final View reviewOverlay;

    @NonNull
    public final ConstraintLayout reviewTabRoot;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvNumCards;

    @NonNull
    public final TextView tvReviewStatus;

    @NonNull
    public final TextView tvSubheader;

    @NonNull
    public final View vDivider;

    /**
     * Takes views already found and cast by FragmentReviewTabBindingImpl, which passes 0 for
     * localFieldCount, so no observable fields are tracked. The arguments come in field order,
     * which is unrelated to the id slots.
     */
    protected FragmentReviewTabBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnReview
        , ImageView ivReviewStatus
        , LottieAnimationView lvCheckingForReview
        , View reviewOverlay
        , ConstraintLayout reviewTabRoot
        , TextView tvHeader
        , TextView tvNumCards
        , TextView tvReviewStatus
        , TextView tvSubheader
        , View vDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnReview = btnReview;
        this.ivReviewStatus = ivReviewStatus;
        this.lvCheckingForReview = lvCheckingForReview;
        this.reviewOverlay = reviewOverlay;
        this.reviewTabRoot = reviewTabRoot;
        this.tvHeader = tvHeader;
        this.tvNumCards = tvNumCards;
        this.tvReviewStatus = tvReviewStatus;
        this.tvSubheader = tvSubheader;
        this.vDivider = vDivider;
    }
}
