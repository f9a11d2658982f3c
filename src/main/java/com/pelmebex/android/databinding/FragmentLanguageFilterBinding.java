/*
 * Keeps final references to six views: a title, a RecyclerView, a divider, OK and cancel buttons,
 * and a ConstraintLayout named rootLayout, all assigned once by the protected constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLanguageFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * btnCancel and btnOK are both Buttons, so passing them in swapped order compiles but wires the
   * wrong view.
   */
  protected FragmentLanguageFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOK, ConstraintLayout rootLayout,
      RecyclerView rvLanguages, TextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.rootLayout = rootLayout;
    this.rvLanguages = rvLanguages;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }
}
