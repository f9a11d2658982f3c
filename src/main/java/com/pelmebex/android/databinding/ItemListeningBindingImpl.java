/*
 * Binds one listening line's views to a ListeningItem and an RLItemVM. setItem sets dirty bit 0x1,
 * setVm sets 0x2 and invalidateAll sets 0x4, and each of them queues a rebind. executeBindings
 * runs its updates when any of the three bits is set and fills the line text, play icon and button
 * enabled state from the item, passing the root view's Context to get the icon. The view model is
 * observed as local field 0, and a whole-object notification from it sets bit 0x2.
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

public class ItemListeningBindingImpl extends ItemListeningBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views are located by id at slots 1 to 3 and 7 to 9; the root (0), line button (4)
        // and text (5) come from binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedIndicator, 1);
        sViewsWithIds.put(R.id.speakerButton, 2);
        sViewsWithIds.put(R.id.speakerIcon, 3);
        sViewsWithIds.put(R.id.phoneticHint, 7);
        sViewsWithIds.put(R.id.phoneticPlayer, 8);
        sViewsWithIds.put(R.id.phoneticholder, 9);
    }
    // views

    public ItemListeningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemListeningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5] // lineText is tvContent, the line's words the adapter shows and makes tappable
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags only on the three tagged views; the views located by id carry none.
        this.lineRow.setTag(null);
        this.lineButton.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4 and queues a first rebind, which sets
        // nothing until an item is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * BR.listeningItem goes to setItem and BR.listeningItemVM to setVm; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listeningItem == variableId) {
            setItem((com.pelmebex.android.content.learning.rl.listening.ListeningItem) variable);
        }
        else if (BR.listeningItemVM == variableId) {
            setVm((com.pelmebex.android.content.learning.rl.listening.RLItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is not registered as an observed field, so only setItem, setVm or invalidateAll
     * triggers a rebind that picks up its current values.
     */
    public void setItem(@Nullable com.pelmebex.android.content.learning.rl.listening.ListeningItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listeningItem);
        super.requestRebind();
    }

    public void setVm(@Nullable com.pelmebex.android.content.learning.rl.listening.RLItemVM Vm) {
        // Replaces any observer on the previous view model with one on this view model under local
        // field 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listeningItemVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a BR._all notification marks the view model dirty; a notification for a
                // single property returns false and is ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelmebex.android.content.learning.rl.listening.ListeningItem item = mItem;
        com.pelmebex.android.content.learning.rl.listening.RLItemVM vm = mVm;
        // The 0x7 mask covers the item, view model and invalidate bits; e.g. setVm alone leaves
        // 0x2, and 0x2 & 0x7 = 0x2, so the item bindings rerun.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null item skips all updates, leaving the views unchanged.
            if (item != null) {
                // The root view's Context is passed to getPlayIcon below.
                android.content.Context context = getRoot().getContext();
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvContent, item.getText());
                lineButton.setImageDrawable(item.getPlayIcon(context));
                // The line button is disabled whenever isNotPlayingAll returns false.
                lineButton.setEnabled(item.isNotPlayingAll());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
