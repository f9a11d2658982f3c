/*
 * Holds typed references to the title, course name and details text views of one activity entry.
 * The subclass passes them to the protected constructor in course name, details, title order, and
 * each is stored in a public final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One activity log entry.
 */
public abstract class ItemActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView titleText;

  protected ItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView courseNameText
      , TextView detailsText
      , TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseNameText = courseNameText;
    this.detailsText = detailsText;
    this.titleText = titleText;
  }
}
