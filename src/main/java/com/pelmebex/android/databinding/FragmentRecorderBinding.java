/*
 * Holds references to the recorder screen: a nested binding for the included voice-compare layout,
 * a back button, a header text and the root layout. A subclass locates them and passes them to the
 * protected constructor, which stores each in a final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.FontFallbackTextView;
import com.pelmebex.android.ui.widgets.MangoBackButton;

public abstract class FragmentRecorderBinding extends ViewDataBinding {
  /**
   * The binding object of the included layout rather than a view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutVoiceCompareBinding voiceCompare;

  @NonNull
  public final MangoBackButton close;

  @NonNull
  public final FontFallbackTextView header;

  @NonNull
  public final ConstraintLayout root;

  protected FragmentRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutVoiceCompareBinding voiceCompare, MangoBackButton close, FontFallbackTextView header,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceCompare = voiceCompare;
    this.close = close;
    this.header = header;
    this.root = root;
  }
}
