/*
 * Binds the progress card item, whose root is a CardView holding a ConstraintLayout. The
 * constructor maps nine child views by id into array slots, passes them to the base class,
 * attaches this binding to the root and queues a rebind. No variables exist, so executeBindings
 * has nothing to write and only clears the one-bit dirty flag.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ItemLtrProgressBindingImpl extends ItemLtrProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 9 in listed order. The constructor passes them in another order,
        // so closeButton takes slot 8 and iconBackground takes slot 2.
        sViewsWithIds.put(R.id.cardRoot, 1);
        sViewsWithIds.put(R.id.vIconBg, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.ibSpeaker, 4);
        sViewsWithIds.put(R.id.tvTarget, 5);
        sViewsWithIds.put(R.id.tvSource, 6);
        sViewsWithIds.put(R.id.textBarrier, 7);
        sViewsWithIds.put(R.id.btnClose, 8);
        sViewsWithIds.put(R.id.memoryWidget, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    private long dirtyFlags = -1;

    public ItemLtrProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root CardView in slot 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLtrProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.pelmebex.android.ui.widgets.MangoMemoryWidget) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // The root is a CardView, separate from the inner cardRoot layout, and is kept only here.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1 becomes 0x1 after construction.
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
        // No variables are declared for this layout; any id gets true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
