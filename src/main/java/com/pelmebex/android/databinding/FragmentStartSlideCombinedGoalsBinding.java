/*
 * Holds two included child bindings of the same goals-and-title layout, a primary one and a
 * secondary one. Both are passed in through the constructor and kept as final public fields; there
 * are no variables.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartSlideCombinedGoalsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.pelmebex.android.databinding.ItemGoalsAndTitleBinding goalsPrimary;
    @NonNull
    public final com.pelmebex.android.databinding.ItemGoalsAndTitleBinding goalsSecondary;

    protected FragmentStartSlideCombinedGoalsBinding(Object _bindingComponent, View _root, int localFieldCount, com.pelmebex.android.databinding.ItemGoalsAndTitleBinding goalsPrimary
        , com.pelmebex.android.databinding.ItemGoalsAndTitleBinding goalsSecondary
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.goalsPrimary = goalsPrimary;
        this.goalsSecondary = goalsSecondary;
    }
}
