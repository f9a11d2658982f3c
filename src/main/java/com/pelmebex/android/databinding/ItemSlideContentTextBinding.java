/*
 * Abstract holder for the text views of a slide: four TextViews, two MangoSwitchView toggles and a
 * FlexboxLayout for metadata. The constructor stores the views the generated subclass passes in;
 * no data is bound here, so callers fill the texts and handle the switches.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.pelmebex.android.ui.widgets.MangoSwitchView;

/**
 * The target and understood texts of a slide with the literal switch and metadata.
 */
public abstract class ItemSlideContentTextBinding extends ViewDataBinding {
  /**
   * A FlexboxLayout wraps its children onto a new line when a row is full.
   */
  @NonNull
  public final FlexboxLayout fblMetaData;

  @NonNull
  public final MangoSwitchView literalSwitch;

  @NonNull
  public final MangoSwitchView msvLiteralToggle;

  @NonNull
  public final TextView plainText;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView wordSpanText;

  /**
   * The parameters are in alphabetical order, and the subclass must pass the mapped views to
   * match.
   */
  protected ItemSlideContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FlexboxLayout fblMetaData
      , MangoSwitchView literalSwitch
      , MangoSwitchView msvLiteralToggle
      , TextView plainText
      , TextView tvBottom
      , TextView tvTop
      , TextView wordSpanText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fblMetaData = fblMetaData;
    this.literalSwitch = literalSwitch;
    this.msvLiteralToggle = msvLiteralToggle;
    this.plainText = plainText;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
    this.wordSpanText = wordSpanText;
  }
}
