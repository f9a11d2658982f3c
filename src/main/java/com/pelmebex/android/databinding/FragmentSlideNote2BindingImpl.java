/*
 * Binds the note-slide layout, which has no included layouts. mapBindings fills four slots: the
 * root scroll view and three views found by id. The dirty mask uses one full-invalidation bit, and
 * executeBindings only clears it, since no view here reads the slide.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSlideNote2BindingImpl extends FragmentSlideNote2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Without includes, slot 0 is the root and slots 1 to 3 come from ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.tvNoteSubtype, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvNote, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivReplay, 3);
    }
    /**
     * -1 sets every bit; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSlideNote2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSlideNote2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root scroll view's tag served only mapBindings, so it is cleared.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no children, pending work means only a nonzero mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the slide id; other ids leave the binding unchanged.
        if (com.pelmebex.android.BR.slide == variableId) {
            setSlide((com.pelmebex.android.content.data.lessons.Slide) variable);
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
    public void setSlide(@Nullable com.pelmebex.android.content.data.lessons.Slide Slide) {
        this.mSlide = Slide;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass. After it, hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
