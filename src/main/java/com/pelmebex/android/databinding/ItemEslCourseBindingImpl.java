/*
 * Fills an ESL course row from an ESLCourseVM. The native-name view shows the native name of the
 * course's source dialect, and the English-name view shows that dialect's localized name inside an
 * English-for-speakers line. setVm, called directly or through setVariable, stores the model, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock. It then walks from vm to course to sourceDialect with a null
 * check at each step, builds the two strings and sets them on the views whenever either bit was
 * set.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.android.content.navigation.dialects.ESLCourseVM;
import com.pelmebex.android.content.room.Course;
import com.pelmebex.android.content.room.Dialect;

public class ItemEslCourseBindingImpl extends ItemEslCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id map. mapBindings finds all three views by their binding tags, giving
        // the root at 0, the native name at 1 and the English name at 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemEslCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEslCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout is kept in a private field because the abstract superclass exposes only
        // the two text views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nativeNameText.setTag(null);
        this.englishNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh. It lies inside the 0x3 mask tested in
            // executeBindings, so both texts are rewritten even when vm has not changed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.pelmebex.android.BR.eslCourseVM == variableId) {
            setVm((ESLCourseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void setVm(@Nullable ESLCourseVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ESLCourseVM vm = this.vm;
        Course course = null;
        Dialect course_sourceDialect = null;
        java.lang.String course_sourceDialectNativeName = null;
        java.lang.String course_sourceDialectLocalizedName = null;
        java.lang.String stringFormatEnglishForCourse_sourceDialectLocalizedNameSpeakers = null;
        java.lang.String stringFormatEnglishForCourse_sourceDialectLocalizedName = null;

        // Example: a vm whose course source dialect has native name Español and localized name
        // Spanish puts Español in the native view and English for Spanish speakers in the English
        // view. If vm, course or sourceDialect is null, the native text is null, and the localized
        // part is concatenated as the word null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.course
                    course = vm.getCourse();
                }

                if (course != null) {
                    // read vm.course.sourceDialect
                    course_sourceDialect = course.getSourceDialect();
                }

                if (course_sourceDialect != null) {
                    // read vm.course.sourceDialect.nativeName
                    course_sourceDialectNativeName = course_sourceDialect.getNativeName();
                    // read vm.course.sourceDialect.localizedName
                    course_sourceDialectLocalizedName = course_sourceDialect.getLocalizedName();
                }


                // read ("English for ") + (vm.course.sourceDialect.localizedName)
                stringFormatEnglishForCourse_sourceDialectLocalizedName = ("English for ") + (course_sourceDialectLocalizedName);


                // read (("English for ") + (vm.course.sourceDialect.localizedName)) + (" speakers")
                stringFormatEnglishForCourse_sourceDialectLocalizedNameSpeakers = (stringFormatEnglishForCourse_sourceDialectLocalizedName) + (" speakers");
        }
        // Both views are set under the same mask, so any change to vm refreshes both texts in one
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nativeNameText, course_sourceDialectNativeName);
            TextViewBindingAdapter.setText(this.englishNameText, stringFormatEnglishForCourse_sourceDialectLocalizedNameSpeakers);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
