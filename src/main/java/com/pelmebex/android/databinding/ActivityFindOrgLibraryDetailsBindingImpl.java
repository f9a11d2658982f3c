/*
 * Binds a FindOrgLibraryDetailsActivityVM to the organization details layout. The public
 * constructor maps the inflated hierarchy into 11 slots, and the private one hands them to the
 * parent's view fields and marks everything dirty. setVm stores the model, sets dirty bit 0x1 and
 * asks for a rebind. executeBindings then takes and clears the bits, reads texts, the organization
 * and four click targets from the model, and writes them to the views. mDirtyFlags is only read or
 * changed inside synchronized(this) blocks here; the model field itself is assigned outside the
 * lock.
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
import com.pelmebex.android.findorg.FindOrgLibraryDetailsActivityVM;

public class ActivityFindOrgLibraryDetailsBindingImpl extends ActivityFindOrgLibraryDetailsBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds the views that have an id but no binding expression, so mapBindings finds them by id
     * instead of by binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // vLine goes to slot 10, the last of the 11 slots, and reaches the parent as its final
        // View argument.
        viewIdMap.put(R.id.vLine, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private OnClickListenerImpl listenerE;
    /**
     * Listener holders are kept across rebinds and created on the first bind that has a non-null
     * model. The letters map to classes as follows: E is OnClickListenerImpl, H is Impl1, F is
     * Impl2 and G is Impl3.
     */
    private OnClickListenerImpl1 listenerH;
    private OnClickListenerImpl2 listenerF;
    private OnClickListenerImpl3 listenerG;

    public ActivityFindOrgLibraryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[11]: slot 0 is the root ConstraintLayout, slots 1 to 9 are
        // the tagged views, and slot 10 is vLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    private ActivityFindOrgLibraryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.pelmebex.android.ui.widgets.MangoTitleView) bindings[2]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tag each view carried for mapBindings, so getTag on these views
        // returns null afterwards.
        this.backButton.setTag(null);
        this.btnCreateAccount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later look it up from that
        // view.
        setRootTag(root);
        // Schedules the first bind; with no model yet, that pass sets null texts and removes every
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2. Because 0x2 falls inside the 0x3
                // mask, the next executeBindings runs every setter.
                mDirtyFlags = 0x2L;
        }
        // Defers the work: executeBindings runs on a later frame or on executePendingBindings, not
        // here.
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
    public void setVm(@Nullable com.pelmebex.android.findorg.FindOrgLibraryDetailsActivityVM Vm) {
        // The model is stored before the dirty bit is raised, so the pass triggered below reads
        // the new model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 records that the model changed; it is ORed in so a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the findOrgLibraryDetailsActivityVM id is accepted; any other id returns false and
        // changes nothing.
        if (com.pelmebex.android.BR.findOrgLibraryDetailsActivityVM == variableId) {
            // A model of the wrong type throws ClassCastException here. Null is accepted and
            // clears the texts and listeners on the next pass.
            setVm((com.pelmebex.android.findorg.FindOrgLibraryDetailsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so only setVm and invalidateAll can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed together. If setVm runs during this pass, it sets the bits
        // again and schedules another pass, so the update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmStrNameGet = null;
        com.pelmebex.android.findorg.FindOrgLibraryDetailsActivityVM vm = this.mVm;
        java.lang.String vmStrAddressGet = null;
        com.pelmebex.android.findorg.OrganizationModel vmOrgModelGet = null;
        java.lang.String vmStrAddressAddressBreakGet = null;
        java.lang.String vmStrTitleGet = null;
        int vmOrgModelPhoneNullContactGone = 0;
        java.lang.String vmOrgModelPhoneGet = null;
        com.pelmebex.android.databinding.ActivityFindOrgLibraryDetailsBindingImpl.OnClickListenerImpl vmEAndroidViewViewOnClickListenerNull = null;
        boolean vmOrgModelPhoneNull = false;
        com.pelmebex.android.databinding.ActivityFindOrgLibraryDetailsBindingImpl.OnClickListenerImpl1 vmHAndroidViewViewOnClickListenerNull = null;
        java.lang.String androidTextTextAttr1 = null;
        com.pelmebex.android.databinding.ActivityFindOrgLibraryDetailsBindingImpl.OnClickListenerImpl2 vmFAndroidViewViewOnClickListenerNull = null;
        java.lang.CharSequence androidTextTextAttr2 = null;
        com.pelmebex.android.databinding.ActivityFindOrgLibraryDetailsBindingImpl.OnClickListenerImpl3 vmGAndroidViewViewOnClickListenerNull = null;

        // Mask 0x3 covers both a model change (0x1) and a full invalidation (0x2); either one does
        // the same work.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every local keeps its default of null or false. The listeners stay
            // null because each holder's setVm, which returns the holder only for a non-null
            // model, is not called.
            if (vm != null) {
                // read vm.getActionText()
                vmStrAddressAddressBreakGet = vm.getActionText();
                // read vm.getPhoneText()
                androidTextTextAttr2 = vm.getPhoneText();
                // read vm.getAddressText()
                vmStrAddressGet = vm.getAddressText();
                // read vm.getOrganization()
                vmOrgModelGet = vm.getOrganization();
                // read vm.getHeadline()
                vmStrTitleGet = vm.getHeadline();


                // read vm.onBackClick(android.view.View)
                vmEAndroidViewViewOnClickListenerNull = (((listenerE == null) ? (listenerE = new OnClickListenerImpl()) : listenerE).setVm(vm));
                // read vm.onSubscribeClick(android.view.View)
                vmHAndroidViewViewOnClickListenerNull = (((listenerH == null) ? (listenerH = new OnClickListenerImpl1()) : listenerH).setVm(vm));
                // read vm.onMapClick(android.view.View)
                vmFAndroidViewViewOnClickListenerNull = (((listenerF == null) ? (listenerF = new OnClickListenerImpl2()) : listenerF).setVm(vm));
                // read vm.onWebsiteClick(android.view.View)
                vmGAndroidViewViewOnClickListenerNull = (((listenerG == null) ? (listenerG = new OnClickListenerImpl3()) : listenerG).setVm(vm));
            }


            // The organization can be null even when the model is not; phone and name then stay
            // null.
            if (vmOrgModelGet != null) {
                // read vm.getOrganization().getPhone()
                vmOrgModelPhoneGet = vmOrgModelGet.getPhone();
                // read vm.getOrganization().getName()
                androidTextTextAttr1 = vmOrgModelGet.getName();
            }


            // read vm.getOrganization().getPhone() == null
            vmOrgModelPhoneNull = (vmOrgModelPhoneGet) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(vmOrgModelPhoneNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read vm.getOrganization().getPhone() == null ? View.GONE : View.VISIBLE
            vmOrgModelPhoneNullContactGone = ((vmOrgModelPhoneNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes the click handler. Mapping: backButton goes to onBackClick,
            // btnCreateAccount to onWebsiteClick, textView3 to onMapClick and textView6 to
            // onSubscribeClick.
            this.backButton.setOnClickListener(vmEAndroidViewViewOnClickListenerNull);
            this.btnCreateAccount.setOnClickListener(vmGAndroidViewViewOnClickListenerNull);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so repeated passes do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, vmStrAddressAddressBreakGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, vmStrAddressGet);
            this.textView3.setOnClickListener(vmFAndroidViewViewOnClickListenerNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, androidTextTextAttr1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, androidTextTextAttr2);
            // The view is GONE whenever the organization's phone is null, including when the model
            // or the organization is null. Its text comes from getPhoneText, not from that phone.
            this.textView5.setVisibility(vmOrgModelPhoneNullContactGone);
            this.textView6.setOnClickListener(vmHAndroidViewViewOnClickListenerNull);
            this.titleView.setTitleText(vmStrTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. The binding attaches this holder only after
         * setVm returned it, which requires a non-null value.
         */
        private FindOrgLibraryDetailsActivityVM value;
        public OnClickListenerImpl setVm(FindOrgLibraryDetailsActivityVM value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which then removes the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the model's back handler.
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, forwarding clicks to onSubscribeClick; Impl2 and
     * Impl3 below do the same for onMapClick and onWebsiteClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FindOrgLibraryDetailsActivityVM value;
        public OnClickListenerImpl1 setVm(FindOrgLibraryDetailsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubscribeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FindOrgLibraryDetailsActivityVM value;
        public OnClickListenerImpl2 setVm(FindOrgLibraryDetailsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMapClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private FindOrgLibraryDetailsActivityVM value;
        public OnClickListenerImpl3 setVm(FindOrgLibraryDetailsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWebsiteClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.getOrganization().getPhone() == null ? android.view.View.GONE : android.view.View.VISIBLE
        flag 3 (0x8L): vm.getOrganization().getPhone() == null ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
}
