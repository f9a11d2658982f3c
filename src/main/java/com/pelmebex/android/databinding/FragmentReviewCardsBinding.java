/*
 * Holds references to the review-cards screen: a back button, a RecyclerView for the cards, an
 * empty-state icon and text, a status-bar overlay and a guideline. A subclass finds the views and
 * passes them to the protected constructor, which stores each in a final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentReviewCardsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backArrow;

  /**
   * A ConstraintLayout Guideline is an invisible positioning line; other views in the layout can
   * be constrained to it.
   */
  @NonNull
  public final Guideline cardGuideLine;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The overlay is a FrameLayout, and statusBarOverlayBar is a separate plain View reference.
   */
  @NonNull
  public final FrameLayout statusBarOverlay;

  @NonNull
  public final View statusBarOverlayBar;

  @NonNull
  public final RecyclerView tappingCardsList;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * Forwards the binding component, root view and observed-field count to ViewDataBinding and
   * keeps each view reference.
   */
  protected FragmentReviewCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backArrow, Guideline cardGuideLine, ImageView emptyIcon, ConstraintLayout root,
      FrameLayout statusBarOverlay, View statusBarOverlayBar, RecyclerView tappingCardsList,
      TextView tvEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.cardGuideLine = cardGuideLine;
    this.emptyIcon = emptyIcon;
    this.root = root;
    this.statusBarOverlay = statusBarOverlay;
    this.statusBarOverlayBar = statusBarOverlayBar;
    this.tappingCardsList = tappingCardsList;
    this.tvEmptyText = tvEmptyText;
  }
}
