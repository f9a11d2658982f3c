/*
 * Holds the terms-and-conditions screen's views: an accept Button, a back button, a WebView and
 * two ConstraintLayout Guidelines. All five are public final fields, set once in the constructor
 * after ViewDataBinding receives the root view and variable count.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoBackButton;

public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final Guideline leftMarginGuideline;
    @NonNull
    public final MangoBackButton backButton;
    @NonNull
    public final Guideline rightMarginGuideline;
    @NonNull
    public final WebView termsWebView;

    /**
     * Arguments are matched by position, so the caller must pass the two Guidelines before the
     * back button, an order that differs from the field declarations above.
     */
    protected ActivityTermsAndConditionsBinding(Object componentObject, View root, int variableCount, Button acceptButton, Guideline leftMarginGuideline, Guideline rightMarginGuideline, MangoBackButton backButton, WebView termsWebView) {
        super(componentObject, root, variableCount);
        this.acceptButton = acceptButton;
        this.leftMarginGuideline = leftMarginGuideline;
        this.rightMarginGuideline = rightMarginGuideline;
        this.backButton = backButton;
        this.termsWebView = termsWebView;
    }
}
