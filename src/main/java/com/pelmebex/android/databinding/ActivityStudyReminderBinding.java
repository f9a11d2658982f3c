/*
 * Holds final references to the twenty-two views of the study reminder screen, along with a
 * bindable Boolean for whether reminders are on. A subclass finds the views and passes them in
 * constructor order. That subclass also supplies setReminderEnabled, while getReminderEnabled
 * returns the field as it stands.
 */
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
import java.lang.Boolean;

/**
 * The study reminder screen: the on/off switch, the time, the seven days and the save button.
 */
public abstract class ActivityStudyReminderBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final TextView reminderDaysText;

  /**
   * Its checked state is separate from mReminderEnabled; nothing in this class links the two.
   */
  @NonNull
  public final SwitchCompat reminderSwitch;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEnableReminders;

  @NonNull
  public final TextView tvFooter;

  /**
   * The days are seven separate TextView fields, tvMonday to tvSunday, not a list, so code that
   * walks them must name each one.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSubtext;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * A boxed Boolean, so null, meaning never assigned, is distinct from false; unboxing it while
   * null throws NullPointerException.
   */
  @Bindable
  protected Boolean mReminderEnabled;

  /**
   * Fifteen parameters are TextView, in alphabetical rather than weekday order (tvFriday comes
   * before tvMonday), so a caller that swaps two of them compiles but stores the wrong view.
   */
  protected ActivityStudyReminderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button actionButton
      , MangoBackButton btnBack
      , View divider1
      , View dividerBottom
      , View dividerMiddle
      , TextView headerText
      , ImageView ivHeaderBg
      , TextView reminderDaysText
      , SwitchCompat reminderSwitch
      , TextView tvDescription
      , TextView tvEnableReminders
      , TextView tvFooter
      , TextView tvFriday
      , TextView tvMonday
      , TextView tvSaturday
      , TextView tvSunday
      , TextView tvThursday
      , TextView tvTime
      , TextView tvTitle
      , TextView tvTitleSubtext
      , TextView tvTuesday
      , TextView tvWednesday
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.btnBack = btnBack;
    this.divider1 = divider1;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.headerText = headerText;
    this.ivHeaderBg = ivHeaderBg;
    this.reminderDaysText = reminderDaysText;
    this.reminderSwitch = reminderSwitch;
    this.tvDescription = tvDescription;
    this.tvEnableReminders = tvEnableReminders;
    this.tvFooter = tvFooter;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleSubtext = tvTitleSubtext;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  /**
   * Abstract, so each subclass decides how a new value is stored and reaches the views.
   */
  public abstract void setReminderEnabled(@Nullable Boolean reminderEnabled);

  /**
   * Returns the field as it stands; it is null until something assigns it.
   */
  @Nullable
  public Boolean getReminderEnabled() {
    return mReminderEnabled;
  }
}
