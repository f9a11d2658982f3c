/*
 * Holds references to the reading screen's views, including rlHeader, which is the binding of an
 * included header layout rather than a plain view. A concrete subclass finds the views and passes
 * them to the protected constructor, which stores each in a final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentReadingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAnswer;

  /**
   * A nested binding object: its own views are reached through its fields, and its pending work is
   * run by the outer binding.
   */
  @NonNull
  public final ItemRlHeaderBinding rlHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout phoneticholder;

  @NonNull
  public final ConstraintLayout tvMainTextHolder;

  @NonNull
  public final TextView tvMainText;

  @NonNull
  public final ScrollView tvMainTextScrollView;

  @NonNull
  public final TextView tvYouCanRefer;

  /**
   * Forwards the binding component, root view and observed-field count to ViewDataBinding and
   * keeps each reference.
   */
  protected FragmentReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAnswer, ItemRlHeaderBinding rlHeader, ConstraintLayout rootLayout,
      FrameLayout phoneticholder, ConstraintLayout tvMainTextHolder, TextView tvMainText,
      ScrollView tvMainTextScrollView, TextView tvYouCanRefer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswer = btnAnswer;
    this.rlHeader = rlHeader;
    this.rootLayout = rootLayout;
    this.phoneticholder = phoneticholder;
    this.tvMainTextHolder = tvMainTextHolder;
    this.tvMainText = tvMainText;
    this.tvMainTextScrollView = tvMainTextScrollView;
    this.tvYouCanRefer = tvYouCanRefer;
  }
}
