/*
 * Abstract holder that keeps six views of a layout as public final fields, each assigned once by
 * the constructor. A subclass looks the views up and passes them in, and the local field count
 * goes straight to ViewDataBinding.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRlNewVocabBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton imageButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout newVocabContainer;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View shadowRecyclerView;
    @NonNull
    public final android.widget.TextView textView;

    protected FragmentRlNewVocabBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton imageButton
        , androidx.constraintlayout.widget.ConstraintLayout newVocabContainer
        , android.widget.FrameLayout frameLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View shadowRecyclerView
        , android.widget.TextView textView
    ) {
        // ViewDataBinding must be initialized first. The final fields below are set only here,
        // once per binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.newVocabContainer = newVocabContainer;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.shadowRecyclerView = shadowRecyclerView;
        this.textView = textView;
    }
}
