/*
 * Binds one question row of the see-answers screen to a QuestionVM. The view model fills the type
 * label and question text, while the icon, expand button, answers list and separator are only
 * exposed for other code to use. The constructor maps the inflated views, hands them to the
 * abstract parent and calls invalidateAll. setVm or setVariable stores the model and sets a dirty
 * bit, then requestRebind schedules a pass in which executeBindings takes and clears the bits
 * under this object's lock before writing the texts.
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

public class ItemRlSeeAnswersQuestionBindingImpl extends ItemRlSeeAnswersQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have an id and no binding expression; slots 2 and 3 are missing
        // because questionText and typeLabel are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.correctIcon, 1);
        sViewsWithIds.put(R.id.expandButton, 4);
        sViewsWithIds.put(R.id.answers, 5);
        sViewsWithIds.put(R.id.itemSeperator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRlSeeAnswersQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four views with ids and the two tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRlSeeAnswersQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find these two views.
        this.typeLabel.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout; it replaces the field, and executeBindings
                // treats it the same as a new view model.
                mDirtyFlags = 0x2L;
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
        // Only the questionVM id is accepted; any other id stores nothing and returns false.
        if (BR.questionVM == variableId) {
            setVm((com.pelmebex.android.content.learning.review.QuestionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pelmebex.android.content.learning.review.QuestionVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to take and clear the flags,
            // so a model set during a pass marks the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.questionVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.pelmebex.android.content.learning.review.QuestionVM vm = mVm;
        // The mask 0x3 joins the model bit and the full-rebind bit. After setVm the flags are 0x1,
        // 0x1 & 0x3 is 1, and both texts are rewritten; the constructor's 0x2 does the same on the
        // first bind.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(typeLabel, vm.buildTypeLabel(getRoot().getContext()));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(questionText, vm.getQuestionText());
            }
            else {
                // A null model blanks both texts instead of leaving the previous question on
                // screen.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(typeLabel, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(questionText, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
