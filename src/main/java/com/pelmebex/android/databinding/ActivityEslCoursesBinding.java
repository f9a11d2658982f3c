/*
 * Exposes the views of a screen as public final fields so callers reach them without lookups: a
 * banner, two background views, a back button, a divider guideline, an image, a list, a search bar
 * and a text view. ActivityEslCoursesBindingImpl supplies the views through the protected
 * constructor. That constructor hands the binding component, root and local field count to
 * ViewDataBinding before storing each view.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoSearchbar;

public abstract class ActivityEslCoursesBinding extends ViewDataBinding {
  @NonNull
  public final MangoBannerView banner;

  @NonNull
  public final View bg;

  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final Guideline divider;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View rvBg;

  @NonNull
  public final MangoSearchbar searchView;

  @NonNull
  public final TextView tvClassroomEnglish;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityEslCoursesBindingImpl passes 0.
   */
  protected ActivityEslCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MangoBannerView banner, View bg, MangoBackButton btnBack, Guideline divider, ImageView iv,
      RecyclerView recyclerView, View rvBg, MangoSearchbar searchView,
      TextView tvClassroomEnglish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bg = bg;
    this.btnBack = btnBack;
    this.divider = divider;
    this.iv = iv;
    this.recyclerView = recyclerView;
    this.rvBg = rvBg;
    this.searchView = searchView;
    this.tvClassroomEnglish = tvClassroomEnglish;
  }
}
