/*
 * Lifecycle Observer that passes every emitted value, with the fragment captured at construction,
 * to RLReadingQuestionFragment.onFlagChanged.
 */
package com.pelmebex.android.content.learning.rl.reading;

import androidx.lifecycle.Observer;

public final class ReadingQuestionFragmentFlagObserver implements Observer {
    public final RLReadingQuestionFragment fragment;

    public ReadingQuestionFragmentFlagObserver(RLReadingQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value passes through the cast unchanged, but a non-Boolean value throws
        // ClassCastException before the fragment is reached.
        RLReadingQuestionFragment.onFlagChanged(this.fragment, (Boolean) obj);
    }
}
