/*
 * Binds one conversation layout by scanning the inflated tree once with mapBindings. A static
 * table places ten views in slots 1 to 10, and the root sits in slot 0. The private constructor
 * casts each slot into the parent's fields and keeps the root ConstraintLayout for itself. No
 * variables are bound, so each rebind only clears a dirty flag.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class FragmentSlideConversationBindingImpl extends FragmentSlideConversationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.convo_dropdown_btn, 1);
        sViewsWithIds.put(R.id.background_view, 2);
        sViewsWithIds.put(R.id.speaker_title, 3);
        sViewsWithIds.put(R.id.speaker_text, 4);
        sViewsWithIds.put(R.id.conversation_text, 5);
        sViewsWithIds.put(R.id.grChatBubble, 6);
        sViewsWithIds.put(R.id.scroller, 7);
        sViewsWithIds.put(R.id.conversation_container, 8);
        sViewsWithIds.put(R.id.pause_play_btn, 9);
        sViewsWithIds.put(R.id.replay_btn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSlideConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSlideConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 1 (convo_dropdown_btn) is passed fourth as dropdownButton, and slot 8
        // (conversation_container) is passed second as conversationContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ScrollView) bindings[7]
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag has already served mapBindings, so it is cleared after the view is
        // stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so the pass only resets the flag and ends pending work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
