/*
 * Holds the views of a chapter's lesson section as final fields: the lessons RecyclerView, the
 * download-all and data-size texts, a lock icon, an unlock button, and two ConstraintLayout
 * Groups. A subclass fills them once through the protected constructor. Each Group applies a
 * visibility change to all of its referenced views at once, so code can show or hide the
 * downloaded-data block or the locked-chapter block as a unit.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The lessons of a chapter with download-all, data size and the locked-chapter notice.
 */
public abstract class ItemLtLessonListBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataSizeText;

  @NonNull
  public final TextView downloadAllText;

  /**
   * A constraint Group: setting its visibility changes every view it references, not just the
   * Group itself.
   */
  @NonNull
  public final Group downloadedDataGroup;

  /**
   * The RecyclerView that shows the lessons. Its adapter and layout manager are not set by this
   * binding and must come from the caller.
   */
  @NonNull
  public final RecyclerView lessonsList;

  /**
   * The locked-chapter views are toggled together through this Group.
   */
  @NonNull
  public final Group lockedChapterGroup;

  @NonNull
  public final ImageButton lockIcon;

  @NonNull
  public final Button unlockLanguageButton;

  /**
   * Seven views in alphabetical field order; a subclass must match this order when passing them.
   */
  protected ItemLtLessonListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView dataSizeText
      , TextView downloadAllText
      , Group downloadedDataGroup
      , RecyclerView lessonsList
      , Group lockedChapterGroup
      , ImageButton lockIcon
      , Button unlockLanguageButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataSizeText = dataSizeText;
    this.downloadAllText = downloadAllText;
    this.downloadedDataGroup = downloadedDataGroup;
    this.lessonsList = lessonsList;
    this.lockedChapterGroup = lockedChapterGroup;
    this.lockIcon = lockIcon;
    this.unlockLanguageButton = unlockLanguageButton;
  }
}
