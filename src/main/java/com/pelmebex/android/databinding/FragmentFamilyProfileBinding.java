/*
 * Holds final references to five views: a MangoBackButton, a header image, a RecyclerView and two
 * title text views, all assigned once by the protected constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.ui.widgets.MangoBackButton;

public abstract class FragmentFamilyProfileBinding extends ViewDataBinding {
  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final RecyclerView rvChildProfiles;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSubtext;

  /**
   * The views arrive positionally; tvTitle and tvTitleSubtext share a type, so swapping them
   * compiles but binds the wrong text view.
   */
  protected FragmentFamilyProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MangoBackButton btnBack, ImageView ivHeaderBg,
      RecyclerView rvChildProfiles, TextView tvTitle, TextView tvTitleSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivHeaderBg = ivHeaderBg;
    this.rvChildProfiles = rvChildProfiles;
    this.tvTitle = tvTitle;
    this.tvTitleSubtext = tvTitleSubtext;
  }
}
