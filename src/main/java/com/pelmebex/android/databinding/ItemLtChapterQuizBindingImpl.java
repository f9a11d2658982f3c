/*
 * Binds the chapter quiz row, whose layout includes a nested item_lesson_new binding. The public
 * constructor maps the tree into four slots, with slot 3 built as an ItemLessonNewBinding through
 * sIncludes. The private constructor passes slots 1 to 3 to the parent, registers the nested
 * binding and queues a bind. Two dirty bits share this object's lock: bit 1 for this row and bit 0
 * for a change reported by lessonNew. invalidateAll, hasPendingBindings and executeBindings each
 * forward to lessonNew, so the nested row is invalidated, checked and bound along with this one.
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

public class ItemLtChapterQuizBindingImpl extends ItemLtChapterQuizBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array. The call below tells mapBindings that, inside the
        // root at index 0, the include tagged item_lesson_new fills slot 3 from
        // R.layout.item_lesson_new.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_lesson_new"},
            new int[] {3},
            new int[] {R.layout.item_lesson_new});
        sViewsWithIds = new SparseIntArray();
        // Only description (slot 1) and horizontalDivider (slot 2) are found by id; slot 3 comes
        // from the include table instead.
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.horizontalDivider, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLtChapterQuizBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLtChapterQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observed local field, which setContainedBinding uses as field 0 for
        // lessonNew.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.pelmebex.android.databinding.ItemLessonNewBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers lessonNew as a child, so that its changes reach onFieldChange with
        // localFieldId 0; it has to run after super has assigned lessonNew.
        setContainedBinding(this.lessonNew);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks this row dirty. lessonNew.invalidateAll follows so that the nested
                // row rebinds too, because this row's flags alone do not refresh it.
                mDirtyFlags = 0x2L;
        }
        lessonNew.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the nested row counts as pending here, even when this row's own flags
        // are 0.
        if (lessonNew.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId by returning true and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is lessonNew. Only a BR._all change from it sets bit 0 and returns
            // true; any other fieldId, or any other local field, returns false.
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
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
            // Zeroes both bits under the lock. executeBindingsOn then runs lessonNew's pending
            // bindings, so the nested row is bound whenever this one is.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(lessonNew);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lessonNew
        flag 1 (0x2L): null
    flag mapping end*/
}
