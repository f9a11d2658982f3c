/*
 * Holds a typed reference to the single goals text view of a start slide. The subclass finds the
 * view and passes it to the protected constructor, which stores it in a public final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The goals of a lesson on its start slide.
 */
public abstract class FragmentStartSlideGoalsBinding extends ViewDataBinding {
  @NonNull
  public final TextView goalsText;

  protected FragmentStartSlideGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView goalsText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalsText = goalsText;
  }
}
