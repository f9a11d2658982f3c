/*
 * Declares the ESL course row binding with two text views, a FontFallbackTextView for a native
 * name and a plain TextView for an English name, plus a bindable vm variable. The concrete setVm
 * in ItemEslCourseBindingImpl stores the model and schedules a rebind. getVm returns the stored
 * value, which may be null.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.content.navigation.dialects.ESLCourseVM;
import com.pelmebex.android.ui.widgets.FontFallbackTextView;

public abstract class ItemEslCourseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FontFallbackTextView nativeNameText;
    @NonNull
    public final TextView englishNameText;
    // variables
    @Bindable
    protected ESLCourseVM vm;

    protected ItemEslCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FontFallbackTextView nativeNameText
        , TextView englishNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeNameText = nativeNameText;
        this.englishNameText = englishNameText;
    }
    public abstract void setVm(@Nullable ESLCourseVM vm);

    @Nullable
    public ESLCourseVM getVm() {
        return vm;
    }
}
