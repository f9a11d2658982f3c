/*
 * Holds the icon, progress bar and title views of one row as public final fields, set once by the
 * protected constructor that a concrete subclass calls after it finds the views in the inflated
 * layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A course or placement test in the unit list.
 */
public abstract class ItemLtAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  protected ItemLtAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView icon
      , ProgressBar progressBar
      , TextView title
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
  }
}
