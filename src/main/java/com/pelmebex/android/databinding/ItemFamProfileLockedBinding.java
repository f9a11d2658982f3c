/*
 * Declares the locked-profile row binding with five views: an upgrade button, a divider view, a
 * guideline view, a lock icon and a text holding the locked reason. It has no bindable variables.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * and stores each view in a final field, so the instance only gives typed access to the views.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFamProfileLockedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button upgradeButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View guidelineView;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final TextView lockedReasonText;

    protected ItemFamProfileLockedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button upgradeButton
        , View dividerView
        , View guidelineView
        , ImageView lockIcon
        , TextView lockedReasonText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upgradeButton = upgradeButton;
        this.dividerView = dividerView;
        this.guidelineView = guidelineView;
        this.lockIcon = lockIcon;
        this.lockedReasonText = lockedReasonText;
    }

}
