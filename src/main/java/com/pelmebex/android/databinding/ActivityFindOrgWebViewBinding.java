/*
 * Exposes the five views of the web view layout as public final fields, set once by a subclass
 * through the protected constructor. No bound model is declared, so the views are driven directly
 * through these fields.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;

public abstract class ActivityFindOrgWebViewBinding extends ViewDataBinding {
  @NonNull
  public final MangoBannerView banner;

  @NonNull
  public final MangoBackButton ivBack;

  @NonNull
  public final TextView tvNeedHelpContactSupport;

  @NonNull
  public final WebView wvAuth;

  @NonNull
  public final TextView wvOverlay;

  /**
   * Arguments bind by position. The two TextView parameters, tvNeedHelpContactSupport and
   * wvOverlay, could be swapped without a compile error.
   */
  protected ActivityFindOrgWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MangoBannerView banner, MangoBackButton ivBack,
      TextView tvNeedHelpContactSupport, WebView wvAuth, TextView wvOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBack = ivBack;
    this.tvNeedHelpContactSupport = tvNeedHelpContactSupport;
    this.wvAuth = wvAuth;
    this.wvOverlay = wvOverlay;
  }
}
