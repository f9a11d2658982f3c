/*
 * Connects the study reminder layout to its views and to one nullable Boolean variable that turns
 * reminders on or off. The constructor maps the inflated tree into a 23-slot array, passes the
 * views to the base class and marks everything dirty. setReminderEnabled, or setVariable with the
 * matching id, stores the value and sets dirty bit 0x1. The next executeBindings pass reads and
 * clears the bits under the object lock, then dims or restores the reminder settings and turns
 * their inputs on or off. No observable fields are tracked, so only explicit setter calls lead to
 * a rebind.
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

public class ActivityStudyReminderBindingImpl extends ActivityStudyReminderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and placed at the given array index; slot 0 and
        // indices 8 to 22 are not in this table, so mapBindings finds those views by their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeaderBg, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTitleSubtext, 4);
        sViewsWithIds.put(R.id.tvEnableReminders, 5);
        sViewsWithIds.put(R.id.svEnabled, 6);
        sViewsWithIds.put(R.id.divider1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStudyReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 covers indices 0 through 22, matching the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityStudyReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to; the views are passed
        // in the order of the base constructor's parameters, not in index order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the binding markers that mapBindings used to find these
        // views, so the views no longer carry them.
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        this.tvTime.setTag(null);
        this.dividerMiddle.setTag(null);
        this.reminderDaysText.setTag(null);
        this.tvSunday.setTag(null);
        this.tvMonday.setTag(null);
        this.tvTuesday.setTag(null);
        this.tvWednesday.setTag(null);
        this.tvThursday.setTag(null);
        this.tvFriday.setTag(null);
        this.tvSaturday.setTag(null);
        this.dividerBottom.setTag(null);
        this.tvDescription.setTag(null);
        this.tvFooter.setTag(null);
        this.actionButton.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Comes last because it schedules executeBindings, which reads view fields that must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; assigning instead of OR-ing drops a pending 0x1,
                // and that does no harm because the 0x3 test in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and executeBindings take, so a flag set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id changes nothing and returns false, and a value
        // that is not a Boolean makes the cast throw ClassCastException.
        if (BR.studyRemindersEnabled == variableId) {
            setReminderEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReminderEnabled(@Nullable java.lang.Boolean ReminderEnabled) {
        this.mReminderEnabled = ReminderEnabled;
        synchronized(this) {
            // OR-ing keeps any other pending bit, so a full rebind that is already pending stays
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for this property id before the rebind is scheduled.
        notifyPropertyChanged(BR.studyRemindersEnabled);
        // Schedules an executeBindings pass rather than updating the views immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so every change report
        // returns false and triggers nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and zeroing the flags in one locked step means a setter that
            // runs during this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean reminderEnabled = mReminderEnabled;
        // Runs on either bit: 0x1 after setReminderEnabled, 0x2 after invalidateAll; for example,
        // flags 0x1 give 0x1 & 0x3 = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable leaves the settings
            // dimmed at 0.3 and the inputs disabled.
            boolean enabled = androidx.databinding.ViewDataBinding.safeUnbox(reminderEnabled);
            // reminder settings are dimmed and inactive while reminders are turned off
            float alpha = enabled ? 1.0f : 0.3f;
            // All fifteen views get the same alpha: 1.0 when enabled and 0.3 when not.
            android.view.View[] settings = {headerText, tvTime, dividerMiddle, reminderDaysText, tvSunday, tvMonday, tvTuesday, tvWednesday, tvThursday, tvFriday, tvSaturday, dividerBottom, tvDescription, tvFooter, actionButton};
            for (android.view.View view : settings) {
                view.setAlpha(alpha);
            }
            // Only the time view and the seven day views change their enabled state; headings,
            // dividers, description, footer and the action button are dimmed but stay enabled.
            android.view.View[] inputs = {tvTime, tvSunday, tvMonday, tvTuesday, tvWednesday, tvThursday, tvFriday, tvSaturday};
            for (android.view.View view : inputs) {
                view.setEnabled(enabled);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminderEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
