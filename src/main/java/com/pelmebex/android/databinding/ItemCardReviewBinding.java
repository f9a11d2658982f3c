/*
 * Keeps the review card's nested RecyclerView, info image and review text as final fields; a
 * concrete subclass finds these views and passes them to the constructor, which assigns each once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One card of the review list.
 */
public abstract class ItemCardReviewBinding extends ViewDataBinding {
  /**
   * This binding stores the nested list but sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cardDataList;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView reviewText;

  protected ItemCardReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView cardDataList
      , ImageView infoImage
      , TextView reviewText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDataList = cardDataList;
    this.infoImage = infoImage;
    this.reviewText = reviewText;
  }
}
