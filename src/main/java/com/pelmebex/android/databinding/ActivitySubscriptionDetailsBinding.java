/*
 * Holds the subscription details screen's four views, a back button and three TextViews, as public
 * final references. Each reference is set once in the constructor after ViewDataBinding receives
 * the root view and variable count.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoBackButton;

public abstract class ActivitySubscriptionDetailsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MangoBackButton backButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are assigned by position, so a subclass must pass the three TextViews in exactly
     * this order: content, heading, title.
     */
    protected ActivitySubscriptionDetailsBinding(Object componentObject, View root, int variableCount, MangoBackButton backButton, TextView contentText, TextView headingText, TextView titleText) {
        super(componentObject, root, variableCount);
        this.backButton = backButton;
        this.contentText = contentText;
        this.headingText = headingText;
        this.titleText = titleText;
    }
}
