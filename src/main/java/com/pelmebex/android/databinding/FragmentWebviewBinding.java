/*
 * Holds a typed reference to a single WebView; the subclass passes it to the protected
 * constructor, which stores it in a public final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A web page.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , WebView webview
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}
