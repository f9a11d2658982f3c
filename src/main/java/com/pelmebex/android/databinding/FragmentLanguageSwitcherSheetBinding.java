/*
 * Declares final references to twenty-three views and sets them once in the protected constructor.
 * They are a title and a close button, four flag images, six label and two name text views, a
 * FlexboxLayout, a loading animation, a FrameLayout, and primary and secondary buttons. Three
 * ConstraintLayout Groups let callers switch the visibility of sets of these views. The class
 * declares no bound variables, so callers update these views directly.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.pelmebex.android.ui.widgets.FontFallbackTextView;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class FragmentLanguageSwitcherSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  /**
   * rootLayout is whatever ConstraintLayout the subclass passes; nothing here requires it to be
   * the view returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FlexboxLayout flexLanguages;

  /**
   * Setting visibility on a Group applies it to every view the Group references, so hiding one
   * Group can hide several buttons or labels at once.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final ImageView ivFlagOne;

  @NonNull
  public final ImageView ivFlagTwo;

  @NonNull
  public final ImageView ivFlagThree;

  @NonNull
  public final ImageView ivFlagFour;

  @NonNull
  public final LottieAnimationView lvLoading;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  /**
   * Typed as FontFallbackTextView rather than TextView, so a subclass must pass that type here and
   * for tvNameTwo.
   */
  @NonNull
  public final FontFallbackTextView tvNameOne;

  @NonNull
  public final TextView tvLabelThree;

  @NonNull
  public final TextView tvLabelFour;

  @NonNull
  public final FontFallbackTextView tvNameTwo;

  @NonNull
  public final TextView tvLabelFive;

  @NonNull
  public final TextView tvLabelSix;

  @NonNull
  public final MangoTitleView tvTitle;

  /**
   * All twenty-three views are positional and many share a type, such as the four ImageViews and
   * the six TextView labels, so a swapped argument compiles but binds the wrong view.
   */
  protected FragmentLanguageSwitcherSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, Button btnPrimary, Button btnSecondary,
      ConstraintLayout rootLayout, FlexboxLayout flexLanguages, Group groupPrimary,
      Group groupSecondary, Group groupThree, ImageView ivFlagOne, ImageView ivFlagTwo,
      ImageView ivFlagThree, ImageView ivFlagFour, LottieAnimationView lvLoading,
      FrameLayout flContainer, TextView tvLabelOne, TextView tvLabelTwo, FontFallbackTextView tvNameOne,
      TextView tvLabelThree, TextView tvLabelFour, FontFallbackTextView tvNameTwo,
      TextView tvLabelFive, TextView tvLabelSix, MangoTitleView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.rootLayout = rootLayout;
    this.flexLanguages = flexLanguages;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.groupThree = groupThree;
    this.ivFlagOne = ivFlagOne;
    this.ivFlagTwo = ivFlagTwo;
    this.ivFlagThree = ivFlagThree;
    this.ivFlagFour = ivFlagFour;
    this.lvLoading = lvLoading;
    this.flContainer = flContainer;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvNameOne = tvNameOne;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelFour = tvLabelFour;
    this.tvNameTwo = tvNameTwo;
    this.tvLabelFive = tvLabelFive;
    this.tvLabelSix = tvLabelSix;
    this.tvTitle = tvTitle;
  }
}
