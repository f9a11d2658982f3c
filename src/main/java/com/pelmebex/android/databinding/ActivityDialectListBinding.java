/*
 * Abstract data-binding class for the dialect list screen, holding five non-null views as public
 * final fields: a banner, a back button, a Guideline, a RecyclerView and a search bar. Because the
 * class is abstract and its constructor is protected, instances come only from subclasses. Those
 * subclasses pass in the resolved views after forwarding the component, root and observable-field
 * count to ViewDataBinding.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoSearchbar;

public abstract class ActivityDialectListBinding extends ViewDataBinding {
  @NonNull
  public final MangoBannerView banner;

  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final MangoSearchbar searchBar;

  /**
   * Views are assigned by position in this parameter order, which follows the field names
   * alphabetically; a subclass must pass them in exactly this sequence.
   */
  protected ActivityDialectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MangoBannerView banner, MangoBackButton btnBack, Guideline guideline, RecyclerView rvResults,
      MangoSearchbar searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnBack = btnBack;
    this.guideline = guideline;
    this.rvResults = rvResults;
    this.searchBar = searchBar;
  }
}
