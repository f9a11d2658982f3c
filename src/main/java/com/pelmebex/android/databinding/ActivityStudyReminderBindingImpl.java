package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

/**
 * Binds the study reminder screen. Its one variable, reminderEnabled, dims the reminder settings
 * and disables some of them when it is false or null.
 */
public class ActivityStudyReminderBindingImpl extends ActivityStudyReminderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that no expression touches to its slot in the bindings array. Slots 1
        // to 13 are the views with binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 17);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.ivHeaderBg, 14);
        sViewsWithIds.put(R.id.tvTitleSubtext, 16);
        sViewsWithIds.put(R.id.tvEnableReminders, 18);
        sViewsWithIds.put(R.id.svEnabled, 19);
        sViewsWithIds.put(R.id.divider1, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityStudyReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, covering indexes 0 to 20 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityStudyReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. A swapped slot
        // either throws ClassCastException or binds the wrong view. The 0 means no observable
        // fields are tracked, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[17]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // mapBindings has already read the layout's binding tags, so they are cleared to free each
        // view's tag.
        this.actionButton.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        this.reminderDaysText.setTag(null);
        this.tvFriday.setTag(null);
        this.tvMonday.setTag(null);
        this.tvSaturday.setTag(null);
        this.tvThursday.setTag(null);
        this.tvTuesday.setTag(null);
        this.tvWednesday.setTag(null);
        this.tvDescription.setTag(null);
        this.tvFooter.setTag(null);
        setRootTag(root);
        // Schedules the first pass so alpha and enabled state are applied before the screen is
        // shown.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setter and executeBindings use to change the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything. executeBindings tests 0x3, so this redoes the same
            // work as a reminderEnabled change (0x1).
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }
    @Override
    public void setReminderEnabled(@Nullable Boolean ReminderEnabled) {
        // The value is stored before the bit is raised, so a pass that sees 0x1 reads the new
        // value.
        this.mReminderEnabled = ReminderEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setter call during the pass raises
            // its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean reminderEnabled = false;
        java.lang.Boolean reminderEnabled_unbox = null;
        float viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone = 0.0f;

        if ((dirtyFlags & 0x3L) != 0) {

                reminderEnabled_unbox = mReminderEnabled;
            // A null Boolean unboxes to false, so an unset value shows the settings dimmed at 0.3
            // alpha rather than 1.0.
            reminderEnabled = androidx.databinding.ViewDataBinding.safeUnbox(reminderEnabled_unbox);
            if((dirtyFlags & 0x3L) != 0) {
                if(reminderEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // reminder settings are dimmed while reminders are turned off
                viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone = ((reminderEnabled) ? (1.0f) : (0.3f));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setAlpha needs API 11. On older builds only the enabled state below changes.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.actionButton.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.dividerMiddle.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.dividerBottom.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.headerText.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.reminderDaysText.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.tvFriday.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.tvMonday.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.tvSaturday.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.tvThursday.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.tvTuesday.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.tvWednesday.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.tvDescription.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
                    this.tvFooter.setAlpha(viewModelIsReminderEnabledViewAlphaMBoundView0AndroidAttrAlphaViewAlphaNone);
            }
            // setEnabled works on every API level and stops the listed views from acting on clicks
            // while reminders are off.
            this.reminderDaysText.setEnabled(reminderEnabled);
            this.tvFriday.setEnabled(reminderEnabled);
            this.tvMonday.setEnabled(reminderEnabled);
            this.tvSaturday.setEnabled(reminderEnabled);
            this.tvThursday.setEnabled(reminderEnabled);
            this.tvTuesday.setEnabled(reminderEnabled);
            this.tvDescription.setEnabled(reminderEnabled);
            this.tvFooter.setEnabled(reminderEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
