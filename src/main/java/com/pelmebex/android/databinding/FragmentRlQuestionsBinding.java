/*
 * Holds a layout's root ConstraintLayout and one RecyclerView as public final fields, set once by
 * the constructor from views a subclass has already looked up.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRlQuestionsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentRlQuestionsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
