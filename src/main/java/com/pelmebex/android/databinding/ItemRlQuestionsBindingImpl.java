/*
 * Fills a question row from its QuestionVM through a three-bit dirty mask. Setting questionVm
 * raises 0x1, setting itemVm or a whole-object notice from it raises 0x2, and invalidateAll sets
 * 0x4. executeBindings then takes and clears the mask and writes the type label and question text,
 * or clears both when no question model is set. Only the info button is located by id, and the two
 * texts are found through their binding tags.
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

public class ItemRlQuestionsBindingImpl extends ItemRlQuestionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the info button is in the id table, at slot 3. The type label in slot 1 and the
        // question text in slot 2 are found through their binding tags.
        sViewsWithIds.put(R.id.infoButton, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRlQuestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root, the two texts and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRlQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed local field 0, which setItemVm registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to find the two text views. The button, found by id, needs no
        // clearing.
        this.typeLabel.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4, which is enough because the pass tests all three
                // bits together.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and nothing is stored.
        if (BR.questionVM == variableId) {
            setQuestionVm((com.pelmebex.android.content.learning.review.QuestionVM) variable);
        }
        else if (BR.listeningItemVM == variableId) {
            setItemVm((com.pelmebex.android.content.learning.rl.listening.RLItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestionVm(@Nullable com.pelmebex.android.content.learning.review.QuestionVM QuestionVm) {
        this.mQuestionVm = QuestionVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.questionVM);
        super.requestRebind();
    }

    public void setItemVm(@Nullable com.pelmebex.android.content.learning.rl.listening.RLItemVM ItemVm) {
        // Moves observation from the previous item model to the new one in slot 0 before storing
        // it. Null only removes the old observer.
        updateRegistration(0, ItemVm);
        this.mItemVm = ItemVm;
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
                // Only a whole-object notice (BR._all) marks the item dirty and returns true. A
                // single-property change returns false.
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
            // The mask is copied and cleared under the lock, so a setter running mid-pass raises a
            // new bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.pelmebex.android.content.learning.review.QuestionVM questionVm = mQuestionVm;
        com.pelmebex.android.content.learning.rl.listening.RLItemVM itemVm = mItemVm;
        // Any bit rebinds both texts. For example, 0x2 from an item notice rewrites them from the
        // current question model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (questionVm != null) {
                // The type label is built with the root's context.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(typeLabel, questionVm.buildTypeLabel(getRoot().getContext()));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(questionText, questionVm.getQuestionText());
            } else {
                // With no question model, both texts are set to null, so a reused row shows no
                // stale question.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(typeLabel, (CharSequence) null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(questionText, (CharSequence) null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionVm
        flag 1 (0x2L): itemVm
        flag 2 (0x4L): null
    flag mapping end*/
}
