/*
 * Holds typed references to the views of a placement test summary screen: a close button, a
 * content frame, four text views, a background view and a results list. A subclass looks the views
 * up and hands them to the protected constructor, which stores each one once in a public final
 * field so callers can reach the views without further lookups.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The summary of a placement test.
 */
public abstract class FragmentPlacementSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FrameLayout contentWrapper;

  @NonNull
  public final TextView courseText;

  @NonNull
  public final TextView placedText;

  @NonNull
  public final View rootBG;

  @NonNull
  public final RecyclerView rvPlacementResults;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The views must arrive in exactly this parameter order, and the local field count goes straight
   * to the base class; the subclass shown passes 0.
   */
  protected FragmentPlacementSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton btnClose
      , FrameLayout contentWrapper
      , TextView courseText
      , TextView placedText
      , View rootBG
      , RecyclerView rvPlacementResults
      , TextView timeText
      , TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.contentWrapper = contentWrapper;
    this.courseText = courseText;
    this.placedText = placedText;
    this.rootBG = rootBG;
    this.rvPlacementResults = rvPlacementResults;
    this.timeText = timeText;
    this.titleText = titleText;
  }
}
