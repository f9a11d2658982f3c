/*
 * Builds the notifications binding. mapBindings scans the inflated tree into ten slots: slot 0 for
 * the root and slots 1 to 9 for the ids in the static table. The private constructor casts nine of
 * them into the superclass fields in field order and keeps the root privately. One dirty-flag word
 * under the instance lock links invalidateAll, hasPendingBindings and executeBindings, and a pass
 * only resets it.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.BR;
import com.pelmebex.android.R;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nine ids take slots 1 to 9, and the root's slot 0 brings the total to the 10 passed
        // to mapBindings. A new view needs an entry here, a larger count and a matching cast.
        sViewsWithIds.put(R.id.rootBG, 1);
        sViewsWithIds.put(R.id.toolbarBG, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.clearButton, 4);
        sViewsWithIds.put(R.id.contentWrapper, 5);
        sViewsWithIds.put(R.id.rvNotifications, 6);
        sViewsWithIds.put(R.id.notificationsGroup, 7);
        sViewsWithIds.put(R.id.tvNoNotifications, 8);
        sViewsWithIds.put(R.id.noNotificationsGroup, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in alphabetical field order, not slot order. For example, clearButton is
        // bindings[4] and comes first, while rootBG is bindings[1] and comes sixth. A cast that
        // does not fit the view found in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 always holds the root, which is kept here because no public field takes it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the scan used to identify the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the single flag set so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and replaces the all-ones starting value during
                // construction.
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
            // Every variableId gets true back, and the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With 0 local fields tracked, the empty switch can match nothing, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 under the lock is the whole pass, after which hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
