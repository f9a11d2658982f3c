/*
 * Declares references to the views of a recent-language card and the view model that fills them.
 * Fragment code calls setVm with a RecentLanguageVM. The concrete subclass stores it in mVm, marks
 * the binding dirty, and on a later pass copies the model's texts, icon and click handler onto the
 * views. getVm returns whatever was last set, which may be null.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.content.navigation.dialects.RecentLanguageVM;
import com.pelmebex.android.ui.widgets.FontFallbackTextView;

public abstract class FragmentRecentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final Button btnSelectLang;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * Two ConstraintLayout Groups; each switches the visibility of the views it references as one
   * unit.
   */
  @NonNull
  public final Group grDeleteLanguage;

  @NonNull
  public final Group grPinnedLanguage;

  @NonNull
  public final ImageView ivDialectIcon;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final TextView tvCompletedLessons;

  @NonNull
  public final TextView tvCompletedLessonsLabel;

  @NonNull
  public final TextView tvDeleteLanguage;

  /**
   * Both dialect names use FontFallbackTextView instead of a plain TextView. The concrete binding
   * writes tvDialectName from the view model but never writes tvDialectNameNative.
   */
  @NonNull
  public final FontFallbackTextView tvDialectName;

  @NonNull
  public final FontFallbackTextView tvDialectNameNative;

  @NonNull
  public final TextView tvPinnedLanguage;

  @NonNull
  public final TextView tvTimeLearning;

  @NonNull
  public final TextView tvTimeLearningLabel;

  @Bindable
  protected RecentLanguageVM mVm;

  /**
   * Stores each view passed by the subclass; the base ViewDataBinding keeps the component, the
   * root and the count of observed fields.
   */
  protected FragmentRecentLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg, Button btnSelectLang, ConstraintLayout container,
      View divider, Group grDeleteLanguage, Group grPinnedLanguage, ImageView ivDialectIcon,
      ImageView ivPin, ImageView ivTrash, TextView tvCompletedLessons,
      TextView tvCompletedLessonsLabel, TextView tvDeleteLanguage,
      FontFallbackTextView tvDialectName, FontFallbackTextView tvDialectNameNative,
      TextView tvPinnedLanguage, TextView tvTimeLearning, TextView tvTimeLearningLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnSelectLang = btnSelectLang;
    this.container = container;
    this.divider = divider;
    this.grDeleteLanguage = grDeleteLanguage;
    this.grPinnedLanguage = grPinnedLanguage;
    this.ivDialectIcon = ivDialectIcon;
    this.ivPin = ivPin;
    this.ivTrash = ivTrash;
    this.tvCompletedLessons = tvCompletedLessons;
    this.tvCompletedLessonsLabel = tvCompletedLessonsLabel;
    this.tvDeleteLanguage = tvDeleteLanguage;
    this.tvDialectName = tvDialectName;
    this.tvDialectNameNative = tvDialectNameNative;
    this.tvPinnedLanguage = tvPinnedLanguage;
    this.tvTimeLearning = tvTimeLearning;
    this.tvTimeLearningLabel = tvTimeLearningLabel;
  }

  /**
   * The subclass stores the model and schedules a rebind; passing null clears the bound views on
   * the next pass.
   */
  public abstract void setVm(@Nullable RecentLanguageVM vm);

  @Nullable
  public RecentLanguageVM getVm() {
      return mVm;
  }
}
