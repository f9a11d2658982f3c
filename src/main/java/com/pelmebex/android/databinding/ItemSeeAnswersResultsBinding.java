/*
 * Abstract holder for six score views, one score and one percentage for each of the main idea,
 * detail and inference question types. The constructor stores the views the generated subclass
 * passes in; no data is bound here, so callers must set the texts themselves.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The scores by question type.
 */
public abstract class ItemSeeAnswersResultsBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailPercentage;

  @NonNull
  public final TextView detailScore;

  @NonNull
  public final TextView inferencePercentage;

  @NonNull
  public final TextView inferenceScore;

  @NonNull
  public final TextView mainIdeaPercentage;

  @NonNull
  public final TextView mainIdeaScore;

  /**
   * The TextView parameters are in alphabetical order, and the subclass must pass the mapped views
   * in that same order.
   */
  protected ItemSeeAnswersResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView detailPercentage
      , TextView detailScore
      , TextView inferencePercentage
      , TextView inferenceScore
      , TextView mainIdeaPercentage
      , TextView mainIdeaScore
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPercentage = detailPercentage;
    this.detailScore = detailScore;
    this.inferencePercentage = inferencePercentage;
    this.inferenceScore = inferenceScore;
    this.mainIdeaPercentage = mainIdeaPercentage;
    this.mainIdeaScore = mainIdeaScore;
  }
}
