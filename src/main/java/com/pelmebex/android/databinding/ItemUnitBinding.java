/*
 * Abstract base for the unit item binding. It keeps final references to a Barrier, a
 * FlexboxLayout, a MangoCompletionView, an ImageView, three TextViews and a plain divider View,
 * all passed in by a subclass.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmebex.android.ui.widgets.MangoCompletionView;

public abstract class ItemUnitBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A ConstraintLayout Barrier is a virtual helper that positions other views and draws nothing
     * itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bUnitLeader;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout fbUnitInfo;
    @NonNull
    public final MangoCompletionView ivCompletion;
    @NonNull
    public final ImageView ivSpecialtyStar;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvUnitName;
    /**
     * The subclass fills this field from the layout id vHorizontalDivider; only the constructor
     * argument position links the two names.
     */
    @NonNull
    public final android.view.View horizontalDivider;
    /**
     * Arguments are positional, so reordering them here requires matching changes to the casts in
     * ItemUnitBindingImpl.
     */
    protected ItemUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Barrier bUnitLeader,
        com.google.android.flexbox.FlexboxLayout fbUnitInfo, MangoCompletionView ivCompletion,
        ImageView ivSpecialtyStar, TextView tvDescription, TextView tvUnit,
        TextView tvUnitName, android.view.View horizontalDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bUnitLeader = bUnitLeader;
        this.fbUnitInfo = fbUnitInfo;
        this.ivCompletion = ivCompletion;
        this.ivSpecialtyStar = ivSpecialtyStar;
        this.tvDescription = tvDescription;
        this.tvUnit = tvUnit;
        this.tvUnitName = tvUnitName;
        this.horizontalDivider = horizontalDivider;
    }
}
