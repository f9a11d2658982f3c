/*
 * Holds final references to the five views of a screen made of a back button, a fragment container
 * and two background views; a subclass looks the views up and passes them to the constructor,
 * which stores them once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityRlBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final View contentBG;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final View headerBG;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are taken in this order; a subclass that swaps the two plain View arguments still
     * compiles but puts each background in the other's field.
     */
    protected ActivityRlBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton btnBack
            , View contentBG
            , FragmentContainerView fragmentContainer
            , View headerBG
            , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.contentBG = contentBG;
        this.fragmentContainer = fragmentContainer;
        this.headerBG = headerBG;
        this.rootLayout = rootLayout;
    }

}
