package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The language switcher sheet: current and target language, switches left, and the actions.
 */
public abstract class FragmentLanguageSwitcherSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final Group groupLimited;

  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final ImageView ivFlagFour;

  @NonNull
  public final ImageView ivFlagOne;

  @NonNull
  public final LottieAnimationView lvLoading;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLabelFive;

  @NonNull
  public final TextView tvLabelFour;

  @NonNull
  public final TextView tvLabelSix;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameTwo;

  protected FragmentLanguageSwitcherSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton btnClose
      , Button btnPrimary
      , Button btnSecondary
      , Group groupLimited
      , Group groupPrimary
      , Group groupSecondary
      , ImageView ivFlagFour
      , ImageView ivFlagOne
      , LottieAnimationView lvLoading
      , ConstraintLayout rootLayout
      , TextView tvLabelFive
      , TextView tvLabelFour
      , TextView tvLabelSix
      , TextView tvNameOne
      , TextView tvNameTwo
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.groupLimited = groupLimited;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.ivFlagFour = ivFlagFour;
    this.ivFlagOne = ivFlagOne;
    this.lvLoading = lvLoading;
    this.rootLayout = rootLayout;
    this.tvLabelFive = tvLabelFive;
    this.tvLabelFour = tvLabelFour;
    this.tvLabelSix = tvLabelSix;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
  }
}
