/*
 * Binds a FindOrgInfoVM to its screen. setVm stores the model and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. Once either bit is seen, executeBindings pulls the instruction text and
 * button label from the model and attaches three click listeners. The bits live in mDirtyFlags and
 * are read and cleared under synchronized(this). Listener objects are made on first need and
 * retargeted on each pass, forwarding to the model's help, continue and back methods.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.android.findorg.FindOrgInfoVM;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public class ActivityFindOrgInfoBindingImpl extends ActivityFindOrgInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title and banner are looked up by id; slots 1 to 4 hold the views with binding
        // expressions, and slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitle, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.banner, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHavingTroubleClickListener;
    private OnClickListenerImpl1 mCreateAccountClickListener;
    private OnClickListenerImpl2 mBackClickListener;
    // 0x1L: vm changed, 0x2L: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityFindOrgInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, four bound views and the two id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFindOrgInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MangoBannerView) bindings[6]
            , (MangoBackButton) bindings[1]
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (MangoTitleView) bindings[5]
            );
        // The tags cleared here belong to the root and the four views with expressions; tvTitle
        // and banner keep theirs.
        this.btnBack.setTag(null);
        this.btnCreateAccount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccessMango.setTag(null);
        this.tvHavingTrouble.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to just the full-refresh bit; the mask 0x3 in executeBindings still
                // treats this as dirty.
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
    public void setVm(@Nullable FindOrgInfoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Passes the fixed id 11 to the property-change callbacks registered on this binding.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.findOrgInfoVM is rejected with false and leaves the model
        // unchanged.
        if (com.pelmebex.android.BR.findOrgInfoVM == variableId) {
            setVm((FindOrgInfoVM) variable);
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
        long dirtyFlags = 0;
        // The flags are swapped under the lock: a setVm after this point sets a new bit and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmAndroidStringBtnCreateAccountAndroidStringBtnCreateAccMangoOrgAccess = null;
        FindOrgInfoVM vm = mVm;
        String vmBAndroidStringTvAccessMangoAndroidStringString = null;
        OnClickListenerImpl vmHavingTroubleClick = null;
        OnClickListenerImpl1 vmCreateAccountClick = null;
        OnClickListenerImpl2 vmBackClick = null;

        // A null vm skips this block entirely, so all locals stay null and the next block removes
        // the listeners and sets both texts to null.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            if (mHavingTroubleClickListener == null) {
                mHavingTroubleClickListener = new OnClickListenerImpl();
            }
            vmHavingTroubleClick = mHavingTroubleClickListener.setValue(vm);
            if (mCreateAccountClickListener == null) {
                mCreateAccountClickListener = new OnClickListenerImpl1();
            }
            vmCreateAccountClick = mCreateAccountClickListener.setValue(vm);
            vmBAndroidStringTvAccessMangoAndroidStringString = vm.getInstructionText();
            vmAndroidStringBtnCreateAccountAndroidStringBtnCreateAccMangoOrgAccess = vm.getButtonLabel();
            if (mBackClickListener == null) {
                mBackClickListener = new OnClickListenerImpl2();
            }
            // Each setValue returns its listener because vm is non-null here, so all three views
            // get active handlers.
            vmBackClick = mBackClickListener.setValue(vm);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBack.setOnClickListener(vmBackClick);
            this.btnCreateAccount.setOnClickListener(vmCreateAccountClick);
            TextViewBindingAdapter.setText(this.btnCreateAccount, vmAndroidStringBtnCreateAccountAndroidStringBtnCreateAccMangoOrgAccess);
            TextViewBindingAdapter.setText(this.tvAccessMango, vmBAndroidStringTvAccessMangoAndroidStringString);
            this.tvHavingTrouble.setOnClickListener(vmHavingTroubleClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FindOrgInfoVM value;
        /**
         * Returning null for a null model means a view bound without a model gets no handler.
         */
        public OnClickListenerImpl setValue(FindOrgInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onHelpClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private FindOrgInfoVM value;
        public OnClickListenerImpl1 setValue(FindOrgInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Clicks on the create-account button arrive here and go to onContinueClick.
            this.value.onContinueClick(view);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private FindOrgInfoVM value;
        public OnClickListenerImpl2 setValue(FindOrgInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onBackClick(view);
        }
    }
}
