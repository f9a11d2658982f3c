/*
 * Binds a title row that embeds the item_goals_body layout as a nested ItemGoalsBodyBinding. The
 * root linear layout is slot 0, the included layout slot 1 and the title text slot 2. The nested
 * binding is observed as local field 0, so its changes arrive through onFieldChange and set bit
 * 0x1. invalidateAll, hasPendingBindings and executeBindings each also pass through to it, so
 * refreshing this binding refreshes the body as well.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.BR;
import com.pelmebex.android.R;

public class ItemGoalsAndTitleBindingImpl extends ItemGoalsAndTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 3 entries match the binding slot count. The entry for parent index 0 declares that
        // the root holds one include, bound at slot 1 from layout item_goals_body.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_goals_body"}, new int[] {1}, new int[] {R.layout.item_goals_body});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGoalsTitle, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemGoalsAndTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGoalsAndTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is tracked as an observable
        // local field.
        super(bindingComponent, root, 1
            , (com.pelmebex.android.databinding.ItemGoalsBodyBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Registers goalsBody as a child of this binding, so its changes are reported back here.
        setContainedBinding(this.goalsBody);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeGoalsBody(ItemGoalsBodyBinding ViewModel, int fieldId) {
        // Only a change reported as BR._all marks this binding dirty. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                        dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the included body counts as pending here too, even when this
        // binding's own flags are zero.
        if (goalsBody.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
                goalsBody.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoalsBody((ItemGoalsBodyBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included body's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.goalsBody);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goalsBody
        flag 1 (0x2L): null
    flag mapping end*/
}
