/*
 * Fills one answer row from its AnswerVM and tracks pending work in a bitmask. Setting answerVm
 * raises bit 0x1, setting itemVm or a whole-object notice from the observed item raises 0x2, and
 * invalidateAll sets 0x4. executeBindings then takes the mask and clears it under the lock, and
 * writes text, alpha, background and visibilities from the answer model. The item model is
 * observed, but none of its values are read while binding.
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

public class ItemRlAnswersBindingImpl extends ItemRlAnswersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null here, so mapBindings finds every bound view through its binding tag rather
        // than through a view id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views

    public ItemRlAnswersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots, one per bound view. Index 0 is the root layout, and 1 to 5 are the
        // strip, icon, answer text, label and explanation, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRlAnswersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and setItemVm uses slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.rootLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.answerStrip.setTag(null);
        this.answerIcon.setTag(null);
        this.answerText.setTag(null);
        this.answerLabel.setTag(null);
        this.explanationText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first bind pass uses whatever models have been set
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed. Bit 0x4 alone is enough, because
                // executeBindings tests all three bits as one.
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
        // Any other id returns false, so the caller learns that this binding has no such variable
        // and nothing is stored.
        if (BR.answerVM == variableId) {
            setAnswerVm((com.pelmebex.android.content.learning.review.RLQuestionsAdapter.AnswerVM) variable);
        }
        else if (BR.listeningItemVM == variableId) {
            setItemVm((com.pelmebex.android.content.learning.rl.listening.RLItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswerVm(@Nullable com.pelmebex.android.content.learning.review.RLQuestionsAdapter.AnswerVM AnswerVm) {
        this.mAnswerVm = AnswerVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.answerVM);
        super.requestRebind();
    }

    public void setItemVm(@Nullable com.pelmebex.android.content.learning.rl.listening.RLItemVM ItemVm) {
        // Moves observation from the previous item model to this one in local slot 0 before
        // storing it. Passing null only drops the old observer.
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
                // change to a single property returns false and causes no rebind.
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
            // The mask is copied and cleared inside the lock. A setter that runs during binding
            // then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelmebex.android.content.learning.review.RLQuestionsAdapter.AnswerVM answerVm = mAnswerVm;
        com.pelmebex.android.content.learning.rl.listening.RLItemVM itemVm = mItemVm;
        // Any of the three bits rebinds every view. For example, a mask of 0x2 from an item notice
        // still rewrites all the answer views.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no answer model, the views keep whatever they last showed.
            if (answerVm != null) {
                android.content.Context context = getRoot().getContext();
                StringBuilder text = new StringBuilder();
                // Joins the pieces with no separator, so pieces "The " and "cat" give "The cat",
                // and an empty list gives an empty string.
                for (com.pelmebex.android.content.data.rl.WordifiedText piece : answerVm.getPassageAnswer().getText()) {
                    text.append(piece.getText());
                }
                androidx.databinding.adapters.TextViewBindingAdapter.setText(answerText, text.toString());
                rootLayout.setAlpha(answerVm.alpha());
                answerStrip.setBackground(answerVm.buildBackground(context));
                // The strip shares the label's visibility, and the explanation text below shares
                // the icon's.
                answerStrip.setVisibility(answerVm.answerLabelVisibility());
                answerIcon.setVisibility(answerVm.iconVisibility());
                answerLabel.setVisibility(answerVm.answerLabelVisibility());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(explanationText, answerVm.buildExplanation(context));
                explanationText.setVisibility(answerVm.iconVisibility());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answerVm
        flag 1 (0x2L): itemVm
        flag 2 (0x4L): null
    flag mapping end*/
}
