package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pelmebex.android.ui.widgets.MangoBackButton;

/**
 * The activity screen: header, name, tabs and their pager.
 */
public abstract class ActivityUserActivityBinding extends ViewDataBinding {
  @NonNull
  public final MangoBackButton backButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityUserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MangoBackButton backButton
      , FrameLayout containerLayout
      , TextView headerText
      , TextView nameText
      , TextView subtitleText
      , TabLayout tabLayout
      , ViewPager viewPager
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.containerLayout = containerLayout;
    this.headerText = headerText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
