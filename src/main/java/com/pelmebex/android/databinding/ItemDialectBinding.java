/*
 * Exposes the icon and name views of a language row and holds the DialectVM they show; setDialect
 * is left to a subclass, while getDialect just returns the stored value.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.content.navigation.dialects.DialectVM;
import com.pelmebex.android.ui.widgets.FontFallbackTextView;

/**
 * One language in the language list.
 */
public abstract class ItemDialectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontFallbackTextView nameText;

  /**
   * Written by the subclass's setDialect; null until that runs.
   */
  @Bindable
  protected DialectVM mDialect;

  protected ItemDialectBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView icon
      , FontFallbackTextView nameText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
  }

  public abstract void setDialect(@Nullable DialectVM dialect);

  /**
   * May return null before any setDialect call or after setDialect(null).
   */
  @Nullable
  public DialectVM getDialect() {
    return mDialect;
  }
}
