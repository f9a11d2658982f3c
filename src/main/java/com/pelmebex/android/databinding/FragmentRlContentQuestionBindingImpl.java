/*
 * Binds a ConstraintLayout root whose views are found by id, plus one included popup layout, and
 * passes each binding pass on to that included binding. It binds no variables and sets no view
 * properties of its own. Its only work is keeping mDirtyFlags and the included binding in step.
 * The constructor maps the views, registers includePhonetic as contained, tags the root and calls
 * invalidateAll. A reported change on local field 0 sets bit 0, and executeBindings clears the
 * flags before running the child.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

/**
 * Binding for a ConstraintLayout root that includes one layout, includePhonetic. It watches that
 * included binding as local field 0.
 */
public class FragmentRlContentQuestionBindingImpl extends FragmentRlContentQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the count given to mapBindings: slot 0 is the root, slot 1 the include,
        // and slots 2 to 7 the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at slot 0 and its binding lands in slot 1, which the
        // constructor casts to LayoutRlPhoneticPopupBinding.
        sIncludes.setIncludes(0, new String[] {"layout_rl_phonetic_popup"}, new int[] {1}, new int[] {R.layout.layout_rl_phonetic_popup});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the bindings slot the constructor reads for that id, e.g. R.id.vp goes to
        // slot 5, which becomes the ViewPager argument.
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.tvNumQuestions, 4);
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.rlBottomBar, 6);
        sViewsWithIds.put(R.id.shadowViewAudioControls, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRlContentQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRlContentQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0, the id that onFieldChange expects for includePhonetic.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.pelmebex.android.databinding.LayoutRlPhoneticPopupBinding) bindings[1]
            , (com.pelmebex.android.ui.widgets.RLBottomBar) bindings[6]
            , (android.view.View) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Must come after super(), which assigns includePhonetic, and before invalidateAll(),
        // which calls into it.
        setContainedBinding(this.includePhonetic);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, narrowing it to 2 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock, so pending work in the included binding alone still makes this
        // return true.
        if (includePhonetic.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // Also dirties the include, so the next executeBindings pass has work to run there too.
        includePhonetic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables. Every id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPhoneticPopupChanged((com.pelmebex.android.databinding.LayoutRlPhoneticPopupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPhoneticPopupChanged(com.pelmebex.android.databinding.LayoutRlPhoneticPopupBinding PhoneticPopup, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind. Any other field id leaves the
            // flags unchanged.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change during that run sets a bit
            // again.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includePhonetic);
    }

    // bit 0 (0x1L): includePhonetic changed, bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
