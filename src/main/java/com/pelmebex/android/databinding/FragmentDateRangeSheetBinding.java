/*
 * Exposes the views of the date-range sheet as final fields, so callers reach the range tabs, the
 * start and end date labels, the title and the apply button directly. A subclass fills every field
 * exactly once through the protected constructor, from views it finds in the inflated layout.
 * Nothing here reads or changes those views.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * The date-range sheet: range tabs, start and end dates, and the apply button.
 */
public abstract class FragmentDateRangeSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final View divider;

  @NonNull
  public final View sheetBottomView;

  @NonNull
  public final Button sheetButton;

  @NonNull
  public final FrameLayout sheetFrameLayout;

  @NonNull
  public final ImageButton sheetImageButton;

  /**
   * TabLayout from the Material components library, not a framework widget.
   */
  @NonNull
  public final TabLayout sheetTabLayout;

  @NonNull
  public final TextView sheetTextView1;

  @NonNull
  public final TextView sheetTextView3;

  @NonNull
  public final TextView tvEndDateLabel;

  @NonNull
  public final TextView tvStartDateLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, not screen order. Five are TextView, so passing
   * two of them in swapped order still compiles but binds each field to the wrong view.
   */
  protected FragmentDateRangeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout contentWrapper
      , View divider
      , View sheetBottomView
      , Button sheetButton
      , FrameLayout sheetFrameLayout
      , ImageButton sheetImageButton
      , TabLayout sheetTabLayout
      , TextView sheetTextView1
      , TextView sheetTextView3
      , TextView tvEndDateLabel
      , TextView tvStartDateLabel
      , TextView tvTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentWrapper = contentWrapper;
    this.divider = divider;
    this.sheetBottomView = sheetBottomView;
    this.sheetButton = sheetButton;
    this.sheetFrameLayout = sheetFrameLayout;
    this.sheetImageButton = sheetImageButton;
    this.sheetTabLayout = sheetTabLayout;
    this.sheetTextView1 = sheetTextView1;
    this.sheetTextView3 = sheetTextView3;
    this.tvEndDateLabel = tvEndDateLabel;
    this.tvStartDateLabel = tvStartDateLabel;
    this.tvTitle = tvTitle;
  }
}
