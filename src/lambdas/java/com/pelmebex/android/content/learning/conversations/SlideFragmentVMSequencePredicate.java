/*
 * RxJava Predicate that keeps or drops each emission by the boolean SlideFragmentVM.onRecordedTick
 * returns for the held view model, the sequence index fixed at construction and the value cast to
 * Long.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Predicate;

public final class SlideFragmentVMSequencePredicate implements Predicate {
  public final SlideFragmentVM viewModel;

  public final int sequenceIndex;

  public SlideFragmentVMSequencePredicate(SlideFragmentVM viewModel, int sequenceIndex) {
    this.viewModel = viewModel;
    this.sequenceIndex = sequenceIndex;
  }

  @Override
  public final boolean test(Object object) {
    return SlideFragmentVM.onRecordedTick(viewModel, sequenceIndex, (Long) object);
  }
}
