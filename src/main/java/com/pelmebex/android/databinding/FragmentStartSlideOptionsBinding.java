/*
 * Holds typed references to three check boxes for reading, listening and speaking. The subclass
 * passes them to the protected constructor in listening, reading, speaking order, which differs
 * from their slot order, and each is stored in a public final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The reading, listening and speaking options on the start slide.
 */
public abstract class FragmentStartSlideOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox listeningCheckBox;

  @NonNull
  public final CheckBox readingCheckBox;

  @NonNull
  public final CheckBox speakingCheckBox;

  protected FragmentStartSlideOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CheckBox listeningCheckBox
      , CheckBox readingCheckBox
      , CheckBox speakingCheckBox
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listeningCheckBox = listeningCheckBox;
    this.readingCheckBox = readingCheckBox;
    this.speakingCheckBox = speakingCheckBox;
  }
}
