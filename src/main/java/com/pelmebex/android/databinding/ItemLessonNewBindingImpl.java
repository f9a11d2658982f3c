/*
 * Binds one lesson button's views to a BaseLessonVM. setLessonVM, reached directly or through
 * setVariable, stores the view model, registers it as observed field 0 and sets dirty bit 0x1;
 * change notifications for the listed properties set the same bit. Each rebind runs
 * executeBindings, which copies background, alpha, icons, texts, download icon and progress
 * visibility from the view model when bit 0x1 or the invalidate bit 0x2 is set. Every read and
 * write of the dirty bits happens under the instance lock.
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

public class ItemLessonNewBindingImpl extends ItemLessonNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the divider is located by id, at slot 9; slots 0 to 8 are filled from the views'
        // binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontalDivider, 9);
    }
    // views

    public ItemLessonNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine child views, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLessonNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot that setLessonVM uses for the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the root and on each bound view; the divider, located by id,
        // has none to clear.
        this.rootLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.circleBackground.setTag(null);
        this.icon.setTag(null);
        this.numberText.setTag(null);
        this.title.setTag(null);
        this.label.setTag(null);
        this.statusText.setTag(null);
        this.downloadIcon.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and queues a first rebind; until
        // setLessonVM is called, that rebind finds a null view model and leaves the views as
        // inflated.
        invalidateAll();
    }

    /**
     * Bit 0x2 alone passes the 0x3 test in executeBindings, so every bound view is refreshed from
     * the current view model.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes BR.lessonVM to setLessonVM; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lessonVM == variableId) {
            setLessonVM((com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.BaseLessonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration drops the listener on any previous view model and observes the new one as
     * local field 0, so its notifications reach onFieldChange; bit 0x1 is set before requestRebind
     * so the queued executeBindings sees the new model.
     */
    public void setLessonVM(@Nullable com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.BaseLessonVM LessonVM) {
        updateRegistration(0, LessonVM);
        this.mLessonVM = LessonVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lessonVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only for a property id in this list, or BR._all, is bit 0x1 set and true
                // returned, which schedules a rebind; any other property id returns false, so such
                // a change appears only when something else triggers a rebind.
                if (fieldId == BR._all || fieldId == BR.icon || fieldId == BR.iconVisibility || fieldId == BR.downloadIcon
                        || fieldId == BR.downloadVisibility || fieldId == BR.circleBackground || fieldId == BR.background
                        || fieldId == BR.statusText) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.BaseLessonVM lessonVM = mLessonVM;
        // The 0x3 mask covers both the view-model bit and the invalidate bit; after setLessonVM
        // dirtyFlags is 0x1, 0x1 & 0x3 = 0x1, so the views are bound.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model runs no setter, so every view keeps what it last showed.
            if (lessonVM != null) {
                rootLayout.setBackground(lessonVM.getBackground());
                rootLayout.setAlpha(lessonVM.getAlpha());
                circleBackground.setBackground(lessonVM.getCircleBackground());
                icon.setImageDrawable(lessonVM.getIcon());
                icon.setVisibility(lessonVM.getIconVisibility());
                // TextViewBindingAdapter.setText returns early when the new text matches the
                // current one, which avoids needless relayout.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(numberText, lessonVM.getNumberText());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(title, lessonVM.getTitle());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(label, lessonVM.getLabel());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, lessonVM.getStatusText());
                downloadIcon.setImageDrawable(lessonVM.getDownloadIcon());
                downloadIcon.setVisibility(lessonVM.getDownloadVisibility());
                // Only visibility is set on the progress bar here; its value and the divider are
                // not bound.
                progress.setVisibility(lessonVM.getProgressVisibility());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lessonVM
        flag 1 (0x2L): null
    flag mapping end*/
}
