/*
 * Gives typed access to the fifteen views of the language content navigation layout, including the
 * drawer, a ViewPager2 with its TabLayout, and a navigation view. A subclass supplies each view
 * once through the protected constructor, and the fields are final, so they stay fixed for the
 * binding's life. No model variable is declared.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoNavigationView;

public abstract class ActivityLanguageContentNavBinding extends ViewDataBinding {
  @NonNull
  public final View backOverlay;

  @NonNull
  public final View bgBottomBar;

  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final ImageButton btnNotification;

  @NonNull
  public final ImageButton btnProfile;

  @NonNull
  public final FloatingActionButton btnResume;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View contentWidthGuide;

  @NonNull
  public final View headerBG;

  /**
   * In ActivityLanguageContentNavBindingImpl this is bindings[0], the root view of the layout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MangoNavigationView navigationView;

  @NonNull
  public final ProgressBar resumeProgress;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextSwitcher tsLanguages;

  /**
   * Filled from the view with id R.id.vp.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments bind by position. The four View parameters (backOverlay, bgBottomBar,
   * contentWidthGuide, headerBG) and the two ImageButtons could be swapped without a compile
   * error.
   */
  protected ActivityLanguageContentNavBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backOverlay, View bgBottomBar, MangoBackButton btnBack,
      ImageButton btnNotification, ImageButton btnProfile, FloatingActionButton btnResume,
      ConstraintLayout contentView, View contentWidthGuide, View headerBG, DrawerLayout drawerLayout,
      MangoNavigationView navigationView, ProgressBar resumeProgress, TabLayout tabs,
      TextSwitcher tsLanguages, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backOverlay = backOverlay;
    this.bgBottomBar = bgBottomBar;
    this.btnBack = btnBack;
    this.btnNotification = btnNotification;
    this.btnProfile = btnProfile;
    this.btnResume = btnResume;
    this.contentView = contentView;
    this.contentWidthGuide = contentWidthGuide;
    this.headerBG = headerBG;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.resumeProgress = resumeProgress;
    this.tabs = tabs;
    this.tsLanguages = tsLanguages;
    this.viewPager = viewPager;
  }
}
