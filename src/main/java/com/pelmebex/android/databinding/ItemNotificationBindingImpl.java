/*
 * Binds a notification row. The constructor finds the root and four child views by id, passes the
 * children to the base class, clears the root's tag, attaches this binding to the root and queues
 * a rebind. With no variables, executeBindings writes nothing and only clears the dirty flag that
 * invalidateAll set.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ItemNotificationBindingImpl extends ItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list, so the icon is slot 1, the notification text 2, the time
        // 3 and the delete button 4; the constructor casts by these numbers.
        sViewsWithIds.put(R.id.ivNotificationIcon, 1);
        sViewsWithIds.put(R.id.tvNotification, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root layout plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (local field count 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
