/*
 * Abstract base of a data binding that exposes eight views of its layout as public final fields,
 * including the root ConstraintLayout as reviewRoot and two LockableViewPager widgets. A subclass
 * locates the views and passes them to the protected constructor. That constructor hands the
 * binding component, root and observed-field count to ViewDataBinding and assigns each field once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.ui.widgets.LockableViewPager;

public abstract class FragmentReviewSlideBinding extends ViewDataBinding  {

    @NonNull
    public final TextView btnNo;

    @NonNull
    public final TextView btnSeeAnswer;

    @NonNull
    public final TextView btnYes;

    @NonNull
    public final ConstraintLayout reviewRoot;

    @NonNull
    public final LockableViewPager rvBackingCard;

    @NonNull
    public final RecyclerView rvMetaData;

    @NonNull
    public final LockableViewPager rvReview;

    @NonNull
    public final TextView tvGetItRight;

    /**
     * FragmentReviewSlideBindingImpl passes 0 for localFieldCount, so ViewDataBinding tracks no
     * observable fields here.
     */
    protected FragmentReviewSlideBinding(Object bindingComponent, View root, int localFieldCount
        , TextView btnNo
        , TextView btnSeeAnswer
        , TextView btnYes
        , ConstraintLayout reviewRoot
        , LockableViewPager rvBackingCard
        , RecyclerView rvMetaData
        , LockableViewPager rvReview
        , TextView tvGetItRight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnNo = btnNo;
        this.btnSeeAnswer = btnSeeAnswer;
        this.btnYes = btnYes;
        this.reviewRoot = reviewRoot;
        this.rvBackingCard = rvBackingCard;
        this.rvMetaData = rvMetaData;
        this.rvReview = rvReview;
        this.tvGetItRight = tvGetItRight;
    }
}
