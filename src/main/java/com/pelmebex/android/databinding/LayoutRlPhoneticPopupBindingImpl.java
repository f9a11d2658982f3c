/*
 * Binds a Word to the phonetic popup. setWord stores the Word, sets flag 0x1 and schedules a
 * rebind; executeBindings then writes the Word's text and phonetic into tvWord and tvPhonetic,
 * coloring the word by its new-vocabulary state. The first pass after invalidateAll, marked by
 * 0x2, also sets horizontal margins on the hide button and the card. mapBindings places the views
 * that receive values into slots 1 to 4 from their layout tags, the id table puts three other
 * views at slots 5 to 7, and slot 0 is the root.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.android.content.data.rl.Word;
import com.pelmebex.android.ui.util.CustomSetterKt;
import com.pelmebex.android.ui.util.UIUtil;

public class LayoutRlPhoneticPopupBindingImpl extends LayoutRlPhoneticPopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only views without bound values are placed by id. btnHidePhonetic, cardView, tvWord and
        // tvPhonetic fill slots 1 to 4 from their layout tags, which the constructor clears
        // afterward.
        sViewsWithIds.put(com.pelmebex.android.R.id.bgGradient, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTop, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnPlaySound, 7);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: word changed, 0x2: initial bind
    private long mDirtyFlags = -1L;

    public LayoutRlPhoneticPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 covers root slot 0 plus indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutRlPhoneticPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // These tags served only to place the views in bindings. Clearing them leaves View.getTag
        // free for other uses.
        this.btnHidePhonetic.setTag(null);
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhonetic.setTag(null);
        this.tvWord.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass applies the margins. A setWord call before that pass ORs
        // in 0x1, giving 0x3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending word flag, but the 0x3 mask in
                // executeBindings still rebinds the word because 0x2 is part of it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the Word variable's id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (37 == variableId) {
            setWord((com.pelmebex.android.content.data.rl.Word) variable);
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
    public void setWord(@Nullable com.pelmebex.android.content.data.rl.Word Word) {
        // The field is written outside the lock; only the flag update is synchronized with the
        // read-and-clear in executeBindings.
        this.mBoundWord = Word;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the Word property are notified before the views change, because
        // requestRebind only schedules executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a setWord that races with this pass sets 0x1
        // again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The Word is read once into a local so the whole pass works with the same object.
        Word word = mBoundWord;
        java.lang.String phoneticText = null;
        boolean phoneticIsNull = false;
        java.lang.String wordText;
        java.lang.String wordPhonetic;
        int wordColor;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean wordNewVocab;
            // A null Word gives null text and phonetic and counts as not new, so tvWord is cleared
            // and colored newTextColorPrimary.
            if (word != null) {
                wordText = word.getText();
                wordNewVocab = word.isNewVocab();
                wordPhonetic = word.getPhonetic();
            }
            else {
                wordPhonetic = null;
                wordText = null;
                wordNewVocab = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (wordNewVocab) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Resolves the color through tvWord's context: blue for a new-vocabulary word,
            // newTextColorPrimary otherwise.
            wordColor = androidx.databinding.ViewDataBinding.getColorFromResource(tvWord, wordNewVocab ? com.pelmebex.android.R.color.blue : com.pelmebex.android.R.color.newTextColorPrimary);
            if (wordPhonetic == null) {
                phoneticIsNull = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (phoneticIsNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            // These are placeholders only; with no flag in 0x3 set, the blocks below that would
            // read them are skipped.
            wordPhonetic = null;
            wordText = null;
            wordColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a Word with text but no phonetic gives phoneticText "", so tvPhonetic
            // receives an empty string instead of null.
            phoneticText = phoneticIsNull ? "" : wordPhonetic;
        }
        // The margins depend only on 0x2, so a later setWord, which sets 0x1 alone, does not
        // reapply them.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomSetterKt.setHorizontalMargin(this.btnHidePhonetic, UIUtil.percentWidthToPx(0.04f));
            CustomSetterKt.setHorizontalMargin(this.cardView, UIUtil.percentWidthToPx(0.04f));
        }
        // Either flag rewrites both texts and the word color together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhonetic, phoneticText);
            TextViewBindingAdapter.setText(this.tvWord, wordText);
            this.tvWord.setTextColor(wordColor);
        }
    }
}
