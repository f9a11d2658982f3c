/*
 * Binds the language content navigation layout, whose root is a DrawerLayout, to its parent's
 * fields without any data expressions. The constructor collects fifteen slots, passes them up in
 * the parent's parameter order, clears the root's tag and registers the binding on the root. The
 * dirty-flag cycle then only sets and clears one bit, so binding never writes to the views.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ActivityLanguageContentNavBindingImpl extends ActivityLanguageContentNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids take slots 1 to 14; slot 0 is left for the root, which becomes drawerLayout.
        viewIdMap.put(R.id.contentView, 1);
        viewIdMap.put(R.id.headerBG, 2);
        viewIdMap.put(R.id.btnBack, 3);
        viewIdMap.put(R.id.tsLanguages, 4);
        viewIdMap.put(R.id.backOverlay, 5);
        viewIdMap.put(R.id.btnProfile, 6);
        viewIdMap.put(R.id.btnNotification, 7);
        // The id vp goes to slot 8, which the constructor passes as the viewPager argument.
        viewIdMap.put(R.id.vp, 8);
        viewIdMap.put(R.id.contentWidthGuide, 9);
        viewIdMap.put(R.id.bgBottomBar, 10);
        viewIdMap.put(R.id.tabs, 11);
        viewIdMap.put(R.id.btnResume, 12);
        viewIdMap.put(R.id.resumeProgress, 13);
        viewIdMap.put(R.id.navigationView, 14);
    }

    public ActivityLanguageContentNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    private ActivityLanguageContentNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed as the drawerLayout argument, so no separate root field is needed;
        // the other slots are reordered to match the parameter list, for example slot 5 becomes
        // backOverlay.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.pelmebex.android.ui.widgets.MangoNavigationView) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextSwitcher) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // The root is the only view here that carries a binding tag to clear.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the initial all-ones value, so hasPendingBindings
                // stays true until the first pass.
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
        // With nothing to bind, the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
