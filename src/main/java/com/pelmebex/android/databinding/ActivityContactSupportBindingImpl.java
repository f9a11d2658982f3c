/*
 * Concrete binding for the contact-support layout. Ten view ids are registered to slots 1 through
 * 10, and mapBindings fills an 11-slot array whose slot 0 is the root ConstraintLayout. The
 * private constructor casts the slots into the superclass fields and keeps the root in a private
 * field, because the superclass exposes no root field. The overrides only manage a one-bit dirty
 * flag, since the layout binds no variables.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class ActivityContactSupportBindingImpl extends ActivityContactSupportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the slot index the private constructor reads back. For example,
        // R.id.close_btn maps to 2 and bindings[2] becomes closeBtn, while R.id.tvVersion maps to
        // 1 and becomes the last argument.
        sViewsWithIds.put(R.id.tvVersion, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.contact_support_btn, 5);
        sViewsWithIds.put(R.id.contact_support_tv, 6);
        sViewsWithIds.put(R.id.phone_tv, 7);
        sViewsWithIds.put(R.id.gdpr_request_link, 8);
        sViewsWithIds.put(R.id.guideline_left_margin, 9);
        sViewsWithIds.put(R.id.guideline_right_margin, 10);
    }
    /**
     * Holds the root view from slot 0; it is needed only to clear its layout tag in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityContactSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11: the root in slot 0 plus the ten registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityContactSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is cast to ConstraintLayout, so the layout's root element must be one or the cast
        // throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag associates this binding with the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0 stands for all state, because no variables exist to track
                // separately.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated; clearing the flag makes hasPendingBindings report false
        // until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
