/*
 * Abstract base of a data binding that exposes nine views of its layout as public final fields,
 * among them a MangoExerciseNavView. A subclass finds the views and passes them to the protected
 * constructor. That constructor hands the binding component, root and observed-field count to
 * ViewDataBinding and assigns each field once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoExerciseNavView;

public abstract class FragmentReviewStartBinding extends ViewDataBinding  {

    @NonNull
    public final View cdCardsForReviewOverlay;

    @NonNull
    public final ImageView ivCardNumBG;

    @NonNull
    public final ImageView ivHeaderBg;

    @NonNull
    public final MangoExerciseNavView mangoReviewNav;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvCardsUpForReview;

    @NonNull
    public final TextView tvViewCardsBtn;

    /**
     * The arguments follow field order, not id order. FragmentReviewStartBindingImpl reorders its
     * mapped slots to match; for example, slot 8 becomes cdCardsForReviewOverlay and slot 9
     * becomes mangoReviewNav.
     */
    protected FragmentReviewStartBinding(Object bindingComponent, View root, int localFieldCount
        , View cdCardsForReviewOverlay
        , ImageView ivCardNumBG
        , ImageView ivHeaderBg
        , MangoExerciseNavView mangoReviewNav
        , TextView subtitle
        , TextView title
        , TextView tvCardNum
        , TextView tvCardsUpForReview
        , TextView tvViewCardsBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cdCardsForReviewOverlay = cdCardsForReviewOverlay;
        this.ivCardNumBG = ivCardNumBG;
        this.ivHeaderBg = ivHeaderBg;
        this.mangoReviewNav = mangoReviewNav;
        this.subtitle = subtitle;
        this.title = title;
        this.tvCardNum = tvCardNum;
        this.tvCardsUpForReview = tvCardsUpForReview;
        this.tvViewCardsBtn = tvViewCardsBtn;
    }
}
