/*
 * Provides final, typed references to the views of a layout whose root is a DrawerLayout with a
 * navigation view. Inside it are a ConstraintLayout, a title, several image buttons, a TabLayout
 * and a ViewPager2. The abstract base declares and stores these references, and a subclass
 * supplies them after id mapping.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.android.ui.widgets.MangoNavigationView;

public abstract class ActivityRecentLanguagesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityCourses;

  @NonNull
  public final ImageButton btnNotification;

  @NonNull
  public final ImageButton btnProfile;

  @NonNull
  public final ImageButton btnSeeLanguages;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPrevious;

  /**
   * drawerLayout holds the root view of this layout. The subclass passes slot 0 here, and its
   * drawer holds navigationView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MangoNavigationView navigationView;

  /**
   * A TabLayout and a ViewPager2 are held side by side. Linking the tabs to the pages is left to
   * the code that uses this binding.
   */
  @NonNull
  public final TabLayout tabStrip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are stored in parameter order, which the subclass's casts must follow. Each view
   * must be non-null and of the declared type.
   */
  protected ActivityRecentLanguagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityCourses, ImageButton btnNotification,
      ImageButton btnProfile, ImageButton btnSeeLanguages, ImageButton ibNext,
      ImageButton ibPrevious, DrawerLayout drawerLayout, MangoNavigationView navigationView,
      TabLayout tabStrip, TextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCourses = activityCourses;
    this.btnNotification = btnNotification;
    this.btnProfile = btnProfile;
    this.btnSeeLanguages = btnSeeLanguages;
    this.ibNext = ibNext;
    this.ibPrevious = ibPrevious;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.tabStrip = tabStrip;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }
}
