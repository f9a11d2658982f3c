/*
 * Links the web view layout to ActivityFindOrgWebViewBinding without data expressions. The
 * constructor collects six slots by id, hands them to the parent's fields, clears the root's tag
 * and registers the binding on the root. The dirty-flag cycle only clears its one bit, so no view
 * is written during a bind.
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

public class ActivityFindOrgWebViewBindingImpl extends ActivityFindOrgWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids take slots 1 to 5 in this order; slot 0 is reserved for the root.
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.tvNeedHelpContactSupport, 2);
        viewIdMap.put(R.id.wvAuth, 3);
        viewIdMap.put(R.id.wvOverlay, 4);
        viewIdMap.put(R.id.banner, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityFindOrgWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private ActivityFindOrgWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 5 (banner) is the first view argument and slot 1 (ivBack) the second,
        // matching the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBannerView) bindings[5]
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the initial all-ones value, and the first pass
                // clears it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only marks the binding as clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
