/*
 * Finds the settings layout's views in one pass over the inflated tree and hands them to the
 * parent as typed fields. A static table turns view ids into array slots for mapBindings. The
 * private constructor casts each slot and passes it in the parent's parameter order. No variables
 * are bound, so rebinding only clears a dirty flag.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class FragmentSettingsSheetBindingImpl extends FragmentSettingsSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Field names in the parent differ from the ids. For example, R.id.svNarrator fills slot 6,
     * which becomes narratorSwitch, and R.id.btnClose fills slot 11, which becomes closeButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rootBG, 1);
        sViewsWithIds.put(R.id.settingsRootView, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivNarrator, 4);
        sViewsWithIds.put(R.id.tvNarrator, 5);
        sViewsWithIds.put(R.id.svNarrator, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.ivNarratorSubtitles, 8);
        sViewsWithIds.put(R.id.tvNarratorSubtitles, 9);
        sViewsWithIds.put(R.id.svNarratorSubtitles, 10);
        sViewsWithIds.put(R.id.btnClose, 11);
    }

    public FragmentSettingsSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: eleven mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to FrameLayout and becomes root. An inflated root of another type would
        // throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag mapBindings used to find the root, now that the view is stored in a
        // field.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a rebind, so hasPendingBindings is true until
        // the scheduled pass runs.
        invalidateAll();
    }

    /**
     * No variables exist for this layout. Any id is accepted and ignored.
     */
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
