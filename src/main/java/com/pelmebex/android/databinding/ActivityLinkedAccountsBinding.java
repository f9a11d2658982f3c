/*
 * Gives a screen with a back button, header image, titles and a RecyclerView typed, final access
 * to those views. The abstract base fixes the field set, and the subclass supplies the views after
 * looking them up through its id table.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.ui.widgets.MangoBackButton;

public abstract class ActivityLinkedAccountsBinding extends ViewDataBinding {
  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSubtext;

  protected ActivityLinkedAccountsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MangoBackButton btnBack, Guideline guidelineTop, ImageView ivHeaderBg,
      RecyclerView rv, TextView tvTitle, TextView tvTitleSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.guidelineTop = guidelineTop;
    this.ivHeaderBg = ivHeaderBg;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.tvTitleSubtext = tvTitleSubtext;
  }
}
