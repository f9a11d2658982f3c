/*
 * Holds final references to five views of the sign-up result screen, plus the bindable vm that
 * feeds them. setVm is left to the subclass, which stores the model and schedules a rebind, while
 * getVm returns whatever was last set, or null if nothing was.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.auth.signup.SignupSuccessOrFailVM;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class ActivitySignupSuccessOrFailBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can write it in setVm; executeBindings reads it from here to fill
     * the views.
     */
    @Bindable
    protected SignupSuccessOrFailVM vm;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MangoTitleView titleView;

    protected ActivitySignupSuccessOrFailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , Guideline guidelineTop
            , ImageView statusImage
            , TextView messageText
            , MangoTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.guidelineTop = guidelineTop;
        this.statusImage = statusImage;
        this.messageText = messageText;
        this.titleView = titleView;
    }

    /**
     * Passing null is allowed; the subclass then clears the bound texts, image and click listener.
     */
    public abstract void setVm(@Nullable SignupSuccessOrFailVM vm);

    @Nullable
    public SignupSuccessOrFailVM getVm() {
        return vm;
    }
}
