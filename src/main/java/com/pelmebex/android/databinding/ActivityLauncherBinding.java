/*
 * Holds final, typed references to six views of one layout, so callers use fields instead of
 * repeated id lookups. The abstract base fixes which views exist, and a subclass finds each view,
 * casts it and passes it to the protected constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateProfile;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Guideline glLogoEnd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBlurb;

  @NonNull
  public final TextView tvHeading;

  /**
   * Each argument arrives already cast by the subclass and is stored once. The fields are final,
   * so the set of views cannot change after construction.
   */
  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateProfile, Button btnLogin, Guideline glLogoEnd, ImageView ivLogo,
      TextView tvBlurb, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateProfile = btnCreateProfile;
    this.btnLogin = btnLogin;
    this.glLogoEnd = glLogoEnd;
    this.ivLogo = ivLogo;
    this.tvBlurb = tvBlurb;
    this.tvHeading = tvHeading;
  }
}
