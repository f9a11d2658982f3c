/*
 * Holds sixteen views of a layout as public final fields, each set once by the constructor. The
 * root is a DirectionOverridableConstraintLayout. Besides ordinary views, it keeps
 * ConstraintLayout helpers that position other views rather than draw: two Flows, a Group, a
 * Barrier and a Guideline. It also holds a FlexboxLayout, a SwitchCompat, an inner
 * ConstraintLayout and a FontFallbackTextView. The class does no lookup or binding; a subclass
 * passes the views in parameter order.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSentenceBuilderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.pelmebex.android.util.DirectionOverridableConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexboxLayout;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowOne;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowTwo;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchCompat;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout innerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.view.View viewOne;
    @NonNull
    public final android.widget.TextView textViewOne;
    @NonNull
    public final android.widget.TextView textViewTwo;
    @NonNull
    public final android.widget.TextView textViewThree;
    @NonNull
    public final android.widget.TextView textViewFour;
    @NonNull
    public final com.pelmebex.android.ui.widgets.FontFallbackTextView fontFallbackTextView;
    @NonNull
    public final android.view.View viewTwo;

    /**
     * Same-typed parameters are positional, such as the two Flows, two plain Views and four
     * TextViews. A swapped pair still compiles but stores the wrong view in each field, so
     * subclasses must keep this order.
     */
    protected FragmentSentenceBuilderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.pelmebex.android.util.DirectionOverridableConstraintLayout rootLayout
        , com.google.android.flexbox.FlexboxLayout flexboxLayout
        , androidx.constraintlayout.helper.widget.Flow flowOne
        , androidx.constraintlayout.helper.widget.Flow flowTwo
        , androidx.constraintlayout.widget.Group group
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.SwitchCompat switchCompat
        , androidx.constraintlayout.widget.ConstraintLayout innerLayout
        , androidx.constraintlayout.widget.Barrier barrier
        , android.view.View viewOne
        , android.widget.TextView textViewOne
        , android.widget.TextView textViewTwo
        , android.widget.TextView textViewThree
        , android.widget.TextView textViewFour
        , com.pelmebex.android.ui.widgets.FontFallbackTextView fontFallbackTextView
        , android.view.View viewTwo
    ) {
        // Initializes ViewDataBinding with the root and local field count before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.flexboxLayout = flexboxLayout;
        this.flowOne = flowOne;
        this.flowTwo = flowTwo;
        this.group = group;
        this.guideline = guideline;
        this.switchCompat = switchCompat;
        this.innerLayout = innerLayout;
        this.barrier = barrier;
        this.viewOne = viewOne;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.fontFallbackTextView = fontFallbackTextView;
        this.viewTwo = viewTwo;
    }
}
