/*
 * Holds the update screen's one view, a LottieAnimationView, as a public final field set once in
 * the constructor after ViewDataBinding receives the root and variable count.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityUpdateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LottieAnimationView animationView;

    protected ActivityUpdateBinding(Object componentObject, View root, int variableCount, LottieAnimationView animationView) {
        super(componentObject, root, variableCount);
        this.animationView = animationView;
    }
}
