/*
 * Holds typed references to a tutorial page's image, title and content text views. The subclass
 * passes them to the protected constructor in content, title, image order, and each is stored once
 * in a public final field, while the local field count goes to the base class.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One tutorial page: image, title and text.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView tutorialImage;

  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView contentText
      , TextView titleText
      , ImageView tutorialImage
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleText = titleText;
    this.tutorialImage = tutorialImage;
  }
}
