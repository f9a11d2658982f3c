/*
 * Declares a profile row binding with a root constraint layout, an icon image, primary and
 * secondary text views, and a bindable Boolean selected. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view. setSelected is
 * abstract. The concrete version in ItemFamProfileNoneBindingImpl stores the value and schedules a
 * rebind that fades the icon and both texts.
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

public abstract class ItemFamProfileNoneBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    // variables
    @Bindable
    protected Boolean selected;

    protected ItemFamProfileNoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView iconImage
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    public abstract void setSelected(@Nullable Boolean selected);

    /**
     * Returns the stored Boolean as it is, which may be null before setSelected runs.
     */
    @Nullable
    public Boolean getSelected() {
        return selected;
    }
}
