/*
 * Fills the missing-language layout from a FindOrgMissingLanguageVM. The constructor maps six view
 * slots, and setVm or invalidateAll sets a dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock, then writes the model's message into tvMessage and its
 * organization name into the title. The back, subscribe and contact-support views are only looked
 * up by id; no data is bound to them.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ActivityFindOrgMissingLanguageBindingImpl extends ActivityFindOrgMissingLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These three views have ids but no expressions, so they go to slots 3 to 5 by id;
        // tvMessage (slot 2) and titleView (slot 1) are found through their binding tags.
        viewIdMap.put(R.id.btnBack, 3);
        viewIdMap.put(R.id.btnSubscribe, 4);
        viewIdMap.put(R.id.tvContactSupport, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityFindOrgMissingLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root and slots 1 to 5 are the views passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private ActivityFindOrgMissingLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order; for example, slot 3
        // becomes btnBack.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.pelmebex.android.ui.widgets.MangoTitleView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the two views with expressions carry binding tags to clear; the three
        // views found by id are left alone.
        this.rootLayout.setTag(null);
        this.tvMessage.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the next pass rewrites both texts even when no
                // model has been set.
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
    public void setVm(@Nullable com.pelmebex.android.findorg.FindOrgMissingLanguageVM Vm) {
        // viewModel is the field getVm returns, so getVm reflects this call at once, before any
        // rebind.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than findOrgMissingLanguageVM returns false and leaves the model unchanged.
        if (com.pelmebex.android.BR.findOrgMissingLanguageVM == variableId) {
            setVm((com.pelmebex.android.findorg.FindOrgMissingLanguageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared atomically, so a setVm that arrives during the pass
        // schedules a fresh pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNClFallibleGet = null;
        com.pelmebex.android.findorg.FindOrgMissingLanguageVM vm = this.viewModel;
        java.lang.String vmMCaseRClassStringOrgMissingTitleGet = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves both strings null, which blanks the message and the title on the
            // next write.
            if (vm != null) {
                // read vm.getMissingLanguageMessage()
                vmNClFallibleGet = vm.getMissingLanguageMessage();
                // read vm.getOrganizationName()
                vmMCaseRClassStringOrgMissingTitleGet = vm.getOrganizationName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, vmNClFallibleGet);
            this.titleView.setTitleText(vmMCaseRClassStringOrgMissingTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
