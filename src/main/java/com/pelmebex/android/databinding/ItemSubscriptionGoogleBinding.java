/*
 * Abstract base for the Google subscription item binding. It holds final references to fourteen
 * views of the layout, all passed in by a subclass, and forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public abstract class ItemSubscriptionGoogleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final Button btnCta;
    @NonNull
    public final ConstraintLayout clSubscriptionInfo;
    @NonNull
    public final View divider;
    /**
     * These are ConstraintLayout Group views. Each one sets the visibility of the views it
     * references together.
     */
    @NonNull
    public final Group grpDowngrade;
    @NonNull
    public final Group grpSubscriptionInfo;
    @NonNull
    public final ImageView ivAccessCheck;
    @NonNull
    public final ImageView ivFeatureCheck;
    @NonNull
    public final TextView tvAccountHold;
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final TextView tvCurrentSubscription;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDowngrade;
    @NonNull
    public final TextView tvFeature;
    @NonNull
    public final TextView tvLanguageAccess;
    /**
     * Parameters are taken by position and are ordered alphabetically by name, not by layout
     * order. ItemSubscriptionGoogleBindingImpl casts its bindings slots to match this order, so
     * adding or reordering a view means changing both.
     */
    protected ItemSubscriptionGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCta, ConstraintLayout clSubscriptionInfo, View divider, Group grpDowngrade,
        Group grpSubscriptionInfo, ImageView ivAccessCheck, ImageView ivFeatureCheck,
        TextView tvAccountHold, TextView tvCost, TextView tvCurrentSubscription,
        TextView tvDescription, TextView tvDowngrade, TextView tvFeature,
        TextView tvLanguageAccess) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCta = btnCta;
        this.clSubscriptionInfo = clSubscriptionInfo;
        this.divider = divider;
        this.grpDowngrade = grpDowngrade;
        this.grpSubscriptionInfo = grpSubscriptionInfo;
        this.ivAccessCheck = ivAccessCheck;
        this.ivFeatureCheck = ivFeatureCheck;
        this.tvAccountHold = tvAccountHold;
        this.tvCost = tvCost;
        this.tvCurrentSubscription = tvCurrentSubscription;
        this.tvDescription = tvDescription;
        this.tvDowngrade = tvDowngrade;
        this.tvFeature = tvFeature;
        this.tvLanguageAccess = tvLanguageAccess;
    }
}
