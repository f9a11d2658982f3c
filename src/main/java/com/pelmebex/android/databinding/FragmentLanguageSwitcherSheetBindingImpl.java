package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.BR;
import com.pelmebex.android.R;

public class FragmentLanguageSwitcherSheetBindingImpl extends FragmentLanguageSwitcherSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvNameOne, 2);
        sViewsWithIds.put(R.id.ivFlagOne, 3);
        sViewsWithIds.put(R.id.tvNameTwo, 4);
        sViewsWithIds.put(R.id.ivFlagFour, 5);
        sViewsWithIds.put(R.id.tvLabelFour, 6);
        sViewsWithIds.put(R.id.tvLabelFive, 7);
        sViewsWithIds.put(R.id.tvLabelSix, 8);
        sViewsWithIds.put(R.id.lvLoading, 9);
        sViewsWithIds.put(R.id.btnPrimary, 10);
        sViewsWithIds.put(R.id.btnSecondary, 11);
        sViewsWithIds.put(R.id.groupLimited, 12);
        sViewsWithIds.put(R.id.groupPrimary, 13);
        sViewsWithIds.put(R.id.groupSecondary, 14);
    }
    // views

    public FragmentLanguageSwitcherSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageSwitcherSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
