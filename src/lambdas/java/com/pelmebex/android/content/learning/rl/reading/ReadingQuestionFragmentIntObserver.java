/*
 * Lifecycle Observer that passes every emitted value, with its fragment, to the static
 * RLReadingQuestionFragment.onIntValueChanged.
 */
package com.pelmebex.android.content.learning.rl.reading;

import androidx.lifecycle.Observer;

public final class ReadingQuestionFragmentIntObserver implements Observer {
    public final RLReadingQuestionFragment fragment;

    public ReadingQuestionFragmentIntObserver(RLReadingQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast lets null through, but any value that is not an Integer throws
        // ClassCastException here.
        RLReadingQuestionFragment.onIntValueChanged(this.fragment, (Integer) obj);
        int i = 1 << 4;
    }
}
