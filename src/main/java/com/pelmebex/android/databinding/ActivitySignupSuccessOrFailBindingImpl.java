/*
 * Fills the sign-up result screen from a SignupSuccessOrFailVM. setVm, called directly or through
 * setVariable, stores the model, marks bit 0 dirty and requests a rebind; invalidateAll marks bit
 * 1. executeBindings then takes and clears the flags under the lock. If either bit is set, it
 * reads the badge drawable, message, click listener, button text and headline from the model and
 * writes them to the image, message text, button and title view.
 */
package com.pelmebex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.android.R;
import com.pelmebex.android.auth.signup.SignupSuccessOrFailVM;

public class ActivitySignupSuccessOrFailBindingImpl extends ActivitySignupSuccessOrFailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    // bit 0: vm changed, bit 1: everything invalidated
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is looked up by id, at slot 5. Slots 1 to 4 hold the bound views
        // whose tags the constructor clears, and slot 0 holds the root, so the size is 6.
        sViewsWithIds.put(R.id.guideline_top, 5);
    }

    public ActivitySignupSuccessOrFailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySignupSuccessOrFailBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.pelmebex.android.ui.widgets.MangoTitleView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.statusImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough, because executeBindings tests both bits together.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout. A value of another type makes the cast throw ClassCastException.
        if (com.pelmebex.android.BR.signupSuccessOrFailVM == variableId) {
            setVm((SignupSuccessOrFailVM) variable);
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
    public void setVm(@Nullable SignupSuccessOrFailVM vm) {
        this.vm = vm;
        synchronized (this) {
            // ORed in rather than assigned, so a pending full invalidation is kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a setVm that arrives during the pass sets
            // a new bit and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignupSuccessOrFailVM vm = this.vm;
        View.OnClickListener clickListener = null;
        String buttonText = null;
        Drawable imageSrc = null;
        CharSequence message = null;
        String title = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // model is read; with vm still null, every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                imageSrc = vm.getBadgeDrawable();
                message = vm.getMessage();
                clickListener = vm.getClickListener();
                buttonText = vm.getCtaText();
                title = vm.getHeadline().toString();
            }
        }
        // With a null model, the button loses its listener and the texts, image and title are set
        // to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, imageSrc);
            TextViewBindingAdapter.setText(this.messageText, message);
            this.titleView.setTitleText(title);
        }
    }
}
