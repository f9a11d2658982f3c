/*
 * Builds the recent-languages binding from an inflated root. A static table gives ten view ids
 * their slots, mapBindings fills an 11-slot array in one walk, and the private constructor casts
 * the slots into the base fields. The DrawerLayout root lands in the public drawerLayout field. As
 * the layout has no variables or observable fields, the only state handled here is one dirty flag.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRecentLanguagesBindingImpl extends ActivityRecentLanguagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 come from this table, and slot 0 is the root, so the array size is 11. The id
     * activity_courses fills the field activityCourses.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pelmebex.android.R.id.activity_courses, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.viewPager, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitle, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnSeeLanguages, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnProfile, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnNotification, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.ibPrevious, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.tabStrip, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.ibNext, 9);
        sViewsWithIds.put(com.pelmebex.android.R.id.navigationView, 10);
    }

    public ActivityRecentLanguagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the hierarchy once and passes the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRecentLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // activityCourses comes first from slot 1, btnNotification second from slot 6, and
        // drawerLayout seventh from slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.pelmebex.android.ui.widgets.MangoNavigationView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears the root DrawerLayout's tag after mapping, reaching it through the base class
        // field.
        this.drawerLayout.setTag(null);
        // Records this binding on the root so the library can look it up from the view.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind. The rebind only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings, so the flag is read and
        // written consistently.
        synchronized(this) {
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
        // Stores nothing and reports true for any id, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false, so observable changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag starts as all ones and is set to 1 by invalidateAll. Only this reset to 0 makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
