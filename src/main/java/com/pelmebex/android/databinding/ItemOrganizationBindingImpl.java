/*
 * Binds an organization row to an OrganizationModel. setOrganization stores the model, sets a
 * dirty bit and requests a rebind, and executeBindings then copies the model's name and city/state
 * text into two labels. Bit 0x1 marks a new model and bit 0x2 a full invalidation; either one
 * triggers the update.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ItemOrganizationBindingImpl extends ItemOrganizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are mapped by id. Slots 1 and 2 hold the name and cityState labels
        // that receive data, and mapBindings fills them without an entry here.
        sViewsWithIds.put(R.id.ivHasMango, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ItemOrganizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrganizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the two data-bound labels and the root, which mapBindings used to
        // place them; the binding is then attached to the root.
        this.cityState.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and replaces any pending bits; the 0x3 mask in
                // executeBindings still matches it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOrganization(@Nullable com.pelmebex.android.findorg.OrganizationModel Organization) {
        // The field is written before the flag is set, so the rebind reads the new model. ORing in
        // 0x1 keeps an earlier 0x2 pending.
        this.organization = Organization;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers with the fixed property id 26, then asks the base class to schedule
        // executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the organizationModel id is accepted; any other id returns false to show nothing
        // was stored, and a value of the wrong type fails the cast.
        if (com.pelmebex.android.BR.organizationModel == variableId) {
            setOrganization((com.pelmebex.android.findorg.OrganizationModel) variable);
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
        String organizationCityStateString = null;
        java.lang.String organizationName = null;

        synchronized(this) {
            // Reads and clears the flags under one lock, so a bit set after this point leads to
            // another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pelmebex.android.findorg.OrganizationModel organization = this.organization;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so both labels
        // are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both strings null, so both labels are given null text.
            if (organization != null) {
                // read organization.cityStateString()
                organizationCityStateString = organization.cityStateString();
                // read organization.getName()
                organizationName = organization.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityState, organizationCityStateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, organizationName);
        }
    }
}
