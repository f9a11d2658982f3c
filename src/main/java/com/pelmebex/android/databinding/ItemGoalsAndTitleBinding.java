/*
 * Declares a binding that pairs a title text view with the nested ItemGoalsBodyBinding of an
 * included goals body layout. The constructor forwards to ViewDataBinding and stores both.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGoalsAndTitleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ItemGoalsBodyBinding goalsBody;
    @NonNull
    public final TextView titleText;

    protected ItemGoalsAndTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemGoalsBodyBinding goalsBody
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goalsBody = goalsBody;
        this.titleText = titleText;
    }

}
