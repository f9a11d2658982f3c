/*
 * Binds a FindOrgAccessMangoVM to a form screen. The constructor maps twelve views into slots, and
 * setVm stores the model and marks it dirty. executeBindings later copies the model's hint, login
 * label, organization name and three click handlers onto the views. State is shared through
 * mDirtyFlags, guarded by synchronized(this), where bit 0x1 means the model changed and bit 0x2
 * means a full refresh. Three reusable listener objects forward clicks to the model's back, submit
 * and help methods; each is created on first use and re-pointed at the current model on every
 * pass.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.pelmebex.android.findorg.FindOrgAccessMangoVM;
import com.pelmebex.android.findorg.OrganizationModel;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoTextInputLayout;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public class ActivityFindOrgAccessMangoBindingImpl extends ActivityFindOrgAccessMangoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without binding expressions are listed here. Slots 1 to 6 hold the views with
        // expressions, which mapBindings finds from their layout tags, and slot 0 is the
        // ScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.rootConstraintLayout, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.appCompatEtTop, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.etBottom, 9);
        sViewsWithIds.put(com.pelmebex.android.R.id.appCompatEtBottom, 10);
        sViewsWithIds.put(com.pelmebex.android.R.id.banner, 11);
    }
    // listeners
    private OnClickListenerImpl mBackClickListener;
    /**
     * Each listener object is kept across passes, so a rebind swaps its target model instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl1 mSubmitClickListener;
    private OnClickListenerImpl2 mHavingTroubleClickListener;
    // 0x1L: vm changed, 0x2L: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityFindOrgAccessMangoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFindOrgAccessMangoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[8]
            , (MangoBannerView) bindings[11]
            , (Button) bindings[5]
            , (MangoBackButton) bindings[1]
            , (MangoTextInputLayout) bindings[9]
            , (MangoTextInputLayout) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (ScrollView) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (MangoTitleView) bindings[2]
            );
        // Each view tagged for binding has its tag cleared once mapped; the id-only views at slots
        // 7 to 11 are not touched.
        this.btnSubmit.setTag(null);
        this.btnBack.setTag(null);
        this.etTop.setTag(null);
        this.scrollView.setTag(null);
        this.tvHavingTrouble.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit and drops any earlier bits; since executeBindings
                // tests the mask 0x3, either bit alone is enough to rebind every view.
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
    public void setVm(@Nullable FindOrgAccessMangoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; for example, after construction the flags
            // are 0x2, and setVm makes them 0x3 until the next pass resets them to 0.
            mDirtyFlags |= 0x1L;
        }
        // Passes the fixed id 10 to the property-change callbacks registered on this binding.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR.findOrgAccessMangoVM id is handled; any other id returns false, so the
        // caller learns that the variable does not belong to this binding.
        if (com.pelmebex.android.BR.findOrgAccessMangoVM == variableId) {
            setVm((FindOrgAccessMangoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setVm arriving mid-pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmFTxtInputTextInputLayoutHint = null;
        FindOrgAccessMangoVM vm = mVm;
        String vmLSpannableStringBuilderTvSubtitleAndroidStringAndroidStringString = null;
        OrganizationModel vmIData = null;
        String vmIName = null;
        OnClickListenerImpl vmBackClick = null;
        OnClickListenerImpl1 vmSubmitClick = null;
        OnClickListenerImpl2 vmHavingTroubleClick = null;

        // With vm null, every value stays null, so the views below get no click listeners and a
        // null hint, subtitle and title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // The organization model may be null; its name is read only when it is
                    // present, and otherwise the title gets null.
                    vmIData = vm.getOrganizationModel();
                    if (mBackClickListener == null) {
                        mBackClickListener = new OnClickListenerImpl();
                    }
                    vmBackClick = mBackClickListener.setValue(vm);
                    vmFTxtInputTextInputLayoutHint = vm.getFirstFieldHint();
                    if (mSubmitClickListener == null) {
                        mSubmitClickListener = new OnClickListenerImpl1();
                    }
                    vmSubmitClick = mSubmitClickListener.setValue(vm);
                    vmLSpannableStringBuilderTvSubtitleAndroidStringAndroidStringString = vm.getLoginLabel();
                    if (mHavingTroubleClickListener == null) {
                        mHavingTroubleClickListener = new OnClickListenerImpl2();
                    }
                    vmHavingTroubleClick = mHavingTroubleClickListener.setValue(vm);
                }

                if (vmIData != null) {
                    vmIName = vmIData.getName();
                }
        }
        // This uses the same mask as above, so all views are updated together whenever the model
        // changed or a full refresh was asked for.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSubmit.setOnClickListener(vmSubmitClick);
            this.btnBack.setOnClickListener(vmBackClick);
            this.etTop.setHint(vmFTxtInputTextInputLayoutHint);
            this.tvHavingTrouble.setOnClickListener(vmHavingTroubleClick);
            TextViewBindingAdapter.setText(this.tvSubtitle, vmLSpannableStringBuilderTvSubtitleAndroidStringAndroidStringString);
            this.tvTitle.setTitleText(vmIName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FindOrgAccessMangoVM value;
        /**
         * Returns this when value is set and null otherwise, so a missing model leaves the view
         * with no listener at all.
         */
        public OnClickListenerImpl setValue(FindOrgAccessMangoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onBackClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FindOrgAccessMangoVM value;
        public OnClickListenerImpl1 setValue(FindOrgAccessMangoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onSubmitClick(view);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private FindOrgAccessMangoVM value;
        public OnClickListenerImpl2 setValue(FindOrgAccessMangoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onHelpClick(view);
        }
    }
}
