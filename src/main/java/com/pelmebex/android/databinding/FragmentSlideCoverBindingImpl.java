/*
 * Finds five views plus a ScrollView root in one mapBindings pass and passes them to the parent as
 * typed fields. The slot table fixes where each view lands, and the private constructor casts
 * accordingly. No variables are bound, so rebinding only clears a dirty flag.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class FragmentSlideCoverBindingImpl extends FragmentSlideCoverBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivHeaderBg, 1);
        sViewsWithIds.put(R.id.lesson_title, 2);
        sViewsWithIds.put(R.id.chapter_title, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSlideCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSlideCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the parent lists chapterTitle first, even though chapter_title
        // was mapped third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // mapBindings has already read this tag to find the root, so it is cleared once the view
        // is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the all-ones starting flag to 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
