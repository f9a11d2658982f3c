package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoBackButton;

/**
 * Base binding for the study-reminder layout. It has one bound variable, reminderEnabled, and
 * twenty views exposed as final fields.
 */
public abstract class ActivityStudyReminderBinding extends ViewDataBinding {

    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Code reading it must
     * handle null.
     */
    @Bindable
    protected Boolean reminderEnabled;

    @NonNull
    public final MangoBackButton btnBack;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final SwitchCompat reminderSwitch;

    @NonNull
    public final TextView reminderTimeText;

    @NonNull
    public final TextView reminderDaysText;

    @NonNull
    public final TextView mondayText;

    @NonNull
    public final TextView tuesdayText;

    @NonNull
    public final TextView wednesdayText;

    @NonNull
    public final TextView thursdayText;

    @NonNull
    public final TextView fridayText;

    @NonNull
    public final TextView saturdayText;

    @NonNull
    public final TextView sundayText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    /**
     * The argument order must match the Impl class exactly. Most parameters are TextView,
     * including all seven weekday views, so a swap would compile and bind the wrong view.
     */
    protected ActivityStudyReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MangoBackButton btnBack
            , Button actionButton
            , View dividerTop
            , View dividerMiddle
            , View dividerBottom
            , ImageView iconImage
            , TextView headerText
            , SwitchCompat reminderSwitch
            , TextView reminderTimeText
            , TextView reminderDaysText
            , TextView mondayText
            , TextView tuesdayText
            , TextView wednesdayText
            , TextView thursdayText
            , TextView fridayText
            , TextView saturdayText
            , TextView sundayText
            , TextView subtitleText
            , TextView descriptionText
            , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.actionButton = actionButton;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.iconImage = iconImage;
        this.headerText = headerText;
        this.reminderSwitch = reminderSwitch;
        this.reminderTimeText = reminderTimeText;
        this.reminderDaysText = reminderDaysText;
        this.mondayText = mondayText;
        this.tuesdayText = tuesdayText;
        this.wednesdayText = wednesdayText;
        this.thursdayText = thursdayText;
        this.fridayText = fridayText;
        this.saturdayText = saturdayText;
        this.sundayText = sundayText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    /**
     * The value may be null. The Impl class must store it and mark the binding dirty for the next
     * pass.
     */
    public abstract void setReminderEnabled(@Nullable Boolean reminderEnabled);

}
