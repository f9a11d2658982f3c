/*
 * Declares the add-profile row binding with four views: an add button, a divider view, a guideline
 * view and a text about child profiles used. There are no bindable variables. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores each view
 * in a final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFamProfileAddBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View guidelineView;
    @NonNull
    public final TextView childProfileUsedText;

    protected ItemFamProfileAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAdd
        , View dividerView
        , View guidelineView
        , TextView childProfileUsedText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.dividerView = dividerView;
        this.guidelineView = guidelineView;
        this.childProfileUsedText = childProfileUsedText;
    }

}
