/*
 * Binds a DialectVM to a language row: setDialect, also reached through setVariable, stores the
 * value and sets flag 0, invalidateAll sets flag 1, and executeBindings writes the dialect's icon
 * and localized name when either is set. mDirtyFlags is only touched inside synchronized blocks.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.BR;
import com.pelmebex.android.R;

public class ItemDialectBindingImpl extends ItemDialectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: slots 1 and 2 are filled from icon's and nameText's binding tags, which the
        // constructor clears below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDialectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDialectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks invalidate-all, distinct from flag 0 for the dialect; the 0x3
                // test in executeBindings accepts either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dialectVM is accepted; any other id returns false and stores nothing.
        if (BR.dialectVM == variableId) {
            setDialect((com.pelmebex.android.content.navigation.dialects.DialectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialect(@Nullable com.pelmebex.android.content.navigation.dialects.DialectVM Dialect) {
        // Assigned before the flag is set, so an executeBindings that consumes the flag reads this
        // value rather than the old one.
        this.mDialect = Dialect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners, then schedules the rebind that consumes flag 0.
        notifyPropertyChanged(BR.dialectVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelmebex.android.content.navigation.dialects.DialectVM dialect = mDialect;
        // 0x3 covers both flags; e.g. after setDialect alone flags are 0x1 and 0x1 & 0x3 = 1,
        // after invalidateAll they are 0x2 and 0x2 & 0x3 = 2, so either rebinds.
        if ((dirtyFlags & 0x3L) != 0) {
            android.content.Context context = getRoot().getContext();
            // With a null dialect neither view is written, so both keep what they last showed.
            if (dialect != null) {
                icon.setImageDrawable(dialect.getDialect().iconDrawable(context));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, dialect.getDialect().getLocalizedName());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialect
        flag 1 (0x2L): null
    flag mapping end*/
}
