/*
 * Holds eleven views of a card-style popup layout as public final fields, each set once by the
 * constructor. These are text views, buttons, guidelines, a CardView and the root
 * ConstraintLayout. A concrete subclass maps the inflated views and passes them in the parameter
 * order below. This class does no lookup or binding itself.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRlPopupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewWrapper;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glCardBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glCardTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glEndText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glStartText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView subheaderText;

    /**
     * Parameters are positional and several share a type: four Guidelines, two Buttons and two
     * TextViews. A caller that swaps two of them still compiles but wires the wrong view into the
     * field, so subclasses must keep this exact order.
     */
    protected FragmentRlPopupBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , androidx.cardview.widget.CardView cardViewWrapper
        , androidx.constraintlayout.widget.Guideline glCardBottom
        , androidx.constraintlayout.widget.Guideline glCardTop
        , androidx.constraintlayout.widget.Guideline glEndText
        , androidx.constraintlayout.widget.Guideline glStartText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView headerText
        , android.widget.TextView subheaderText
    ) {
        // Hands the root and local field count to ViewDataBinding before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardViewWrapper = cardViewWrapper;
        this.glCardBottom = glCardBottom;
        this.glCardTop = glCardTop;
        this.glEndText = glEndText;
        this.glStartText = glStartText;
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
    }
}
