/*
 * Declares the child-profile row binding. It holds a root constraint layout, a view named
 * dimmedView, an avatar image and four text views ranked primary to quaternary, plus a bindable
 * Boolean selected. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores each view. setSelected is abstract. In ItemFamProfileChildBindingImpl
 * it stores the value and schedules a rebind that sets the alpha of every view except the root.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFamProfileChildBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View dimmedView;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView quaternaryText;
    // variables
    @Bindable
    protected Boolean selected;

    protected ItemFamProfileChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , View dimmedView
        , ImageView avatarImage
        , TextView primaryText
        , TextView secondaryText
        , TextView tertiaryText
        , TextView quaternaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dimmedView = dimmedView;
        this.avatarImage = avatarImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }
    public abstract void setSelected(@Nullable Boolean selected);

    /**
     * Returns the raw Boolean, which stays null until setSelected is called. The binding pass
     * treats null as false.
     */
    @Nullable
    public Boolean getSelected() {
        return selected;
    }
}
