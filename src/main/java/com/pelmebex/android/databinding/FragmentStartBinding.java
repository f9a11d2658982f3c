/*
 * Declares the start screen's views, with no bound variables: a header background image, title and
 * subtitle text views, a RecyclerView of start items and a navigation view. Each view is passed
 * once to the constructor and kept in a final public field for callers to set up directly.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivHeaderBg;
    @NonNull
    public final com.pelmebex.android.ui.widgets.MangoExerciseNavView mangoStartNav;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStartItems;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView title;

    /**
     * localFieldCount goes straight to the base class, and the views are stored in the order
     * given.
     */
    protected FragmentStartBinding(Object _bindingComponent, View _root, int localFieldCount, android.widget.ImageView ivHeaderBg
        , com.pelmebex.android.ui.widgets.MangoExerciseNavView mangoStartNav
        , androidx.recyclerview.widget.RecyclerView rvStartItems, android.widget.TextView subtitle
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.ivHeaderBg = ivHeaderBg;
        this.mangoStartNav = mangoStartNav;
        this.rvStartItems = rvStartItems;
        this.subtitle = subtitle;
        this.title = title;
    }
}
