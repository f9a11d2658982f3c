/*
 * Holds typed references to the nine views of the organization search layout. A subclass hands
 * them in once through the protected constructor, and they are kept in public final fields. No
 * model variable is declared, so callers work with the views directly through these fields.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoSearchbar;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class ActivityFindOrgSearchBinding extends ViewDataBinding {
  @NonNull
  public final MangoBannerView banner;

  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final ImageButton btnSearchNearby;

  @NonNull
  public final TextView contentTv;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupSearchNearby;

  @NonNull
  public final MangoSearchbar mangoSearchBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MangoTitleView titleView;

  @NonNull
  public final TextView tvSearchNearby;

  /**
   * Arguments bind by position. The two TextView parameters, contentTv and tvSearchNearby, could
   * be swapped by a caller without a compile error.
   */
  protected ActivityFindOrgSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MangoBannerView banner, MangoBackButton btnBack,
      ImageButton btnSearchNearby, TextView contentTv, Group groupSearchNearby,
      MangoSearchbar mangoSearchBar, RecyclerView recyclerView, MangoTitleView titleView,
      TextView tvSearchNearby) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnSearchNearby = btnSearchNearby;
    this.contentTv = contentTv;
    this.groupSearchNearby = groupSearchNearby;
    this.mangoSearchBar = mangoSearchBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvSearchNearby = tvSearchNearby;
  }
}
