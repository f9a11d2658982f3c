/*
 * Holds final, typed references to ten views of one layout: a top bar with back and settings
 * buttons, a title, a progress bar, a content area with its background, a guideline and a
 * subtitle. The root ConstraintLayout itself is also a public field. The abstract base only
 * declares and stores these references, and a subclass finds and casts them.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.FontFallbackTextView;

public abstract class ActivityLtrBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * content, rootLayout and topBar are all ConstraintLayouts, so each can position its own
   * children by constraints.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View contentBG;

  /**
   * A Guideline is an invisible ConstraintLayout anchor at a fixed position. Other views can be
   * constrained to it.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontFallbackTextView subtitleTv;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Arguments are stored in parameter order. The subclass's casts must follow this exact order and
   * pass non-null views of these types.
   */
  protected ActivityLtrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ConstraintLayout content, View contentBG, Guideline guidelineTop,
      ImageButton ibSettings, ProgressBar progressBar, ConstraintLayout rootLayout,
      FontFallbackTextView subtitleTv, TextView toolBarTitle, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.content = content;
    this.contentBG = contentBG;
    this.guidelineTop = guidelineTop;
    this.ibSettings = ibSettings;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.subtitleTv = subtitleTv;
    this.toolBarTitle = toolBarTitle;
    this.topBar = topBar;
  }
}
