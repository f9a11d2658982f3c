/*
 * Lifecycle Observer that passes each emitted kotlin Pair, with the fragment it was built with, to
 * RLReadingQuestionFragment.onPairChanged.
 */
package com.pelmebex.android.content.learning.rl.reading;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class ReadingQuestionFragmentPairObserver implements Observer {
    public final RLReadingQuestionFragment fragment;

    public ReadingQuestionFragmentPairObserver(RLReadingQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw cast does not check the Pair's component types, so those are only checked later
        // where they are used.
        RLReadingQuestionFragment.onPairChanged(this.fragment, (Pair) obj);
    }
}
