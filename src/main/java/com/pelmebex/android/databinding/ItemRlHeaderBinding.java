/*
 * Holds the four views above a passage, three text views and an image button, each final and
 * assigned once through the constructor. No variables are bindable, so whoever inflates the layout
 * fills the texts and wires the button itself.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The word counts above a reading or listening passage.
 */
public abstract class ItemRlHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton newIcon;

  @NonNull
  public final TextView newText;

  @NonNull
  public final TextView uniqueText;

  @NonNull
  public final TextView wordsText;

  protected ItemRlHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton newIcon
      , TextView newText
      , TextView uniqueText
      , TextView wordsText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newIcon = newIcon;
    this.newText = newText;
    this.uniqueText = uniqueText;
    this.wordsText = wordsText;
  }
}
