/*
 * Holds the three text views of one vocabulary row as final fields, assigned once through the
 * constructor. No variables are bindable, so callers write the word, its phonetic form and its
 * translation directly.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One new vocabulary word.
 */
public abstract class ItemRlNewVocabBinding extends ViewDataBinding {
  @NonNull
  public final TextView phoneticText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView translationText;

  protected ItemRlNewVocabBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView phoneticText
      , TextView sourceText
      , TextView translationText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneticText = phoneticText;
    this.sourceText = sourceText;
    this.translationText = translationText;
  }
}
