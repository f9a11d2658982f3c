/*
 * Holds six views of a layout as public final fields, each assigned once by the constructor from
 * views a subclass has looked up. The root is a FrameLayout rather than a ConstraintLayout, and an
 * inner ConstraintLayout holds the rest.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRlSeeAnswersBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glTop;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView answersRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout seeAnswersContainer;
    @NonNull
    public final android.widget.TextView yourAnswersText;

    /**
     * Every parameter has a distinct declared type, so swapping two arguments fails to compile
     * instead of wiring the wrong view.
     */
    protected FragmentRlSeeAnswersBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , androidx.constraintlayout.widget.Guideline glTop
        , android.widget.FrameLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView answersRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout seeAnswersContainer
        , android.widget.TextView yourAnswersText
    ) {
        // ViewDataBinding is set up before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.glTop = glTop;
        this.rootLayout = rootLayout;
        this.answersRecyclerView = answersRecyclerView;
        this.seeAnswersContainer = seeAnswersContainer;
        this.yourAnswersText = yourAnswersText;
    }
}
