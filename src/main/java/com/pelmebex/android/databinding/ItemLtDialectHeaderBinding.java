/*
 * Holds a language header's dialect icon, language image and language text view as final fields. A
 * subclass fills them once through the protected constructor after it maps them from the layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The language header of the unit list.
 */
public abstract class ItemLtDialectHeaderBinding extends ViewDataBinding {
  /**
   * dialectIcon and languageImage are both ImageViews, so a swapped argument order would compile
   * and only show as a wrong image.
   */
  @NonNull
  public final ImageView dialectIcon;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageView languageImage;

  /**
   * A subclass passes the views in this parameter order, which differs from the layout's slot
   * order.
   */
  protected ItemLtDialectHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView dialectIcon
      , TextView language
      , ImageView languageImage
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialectIcon = dialectIcon;
    this.language = language;
    this.languageImage = languageImage;
  }
}
