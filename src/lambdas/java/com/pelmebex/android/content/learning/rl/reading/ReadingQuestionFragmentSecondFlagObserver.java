/*
 * Lifecycle Observer that passes each emitted value and its captured fragment to
 * RLReadingQuestionFragment.onSecondFlagChanged.
 */
package com.pelmebex.android.content.learning.rl.reading;

import androidx.lifecycle.Observer;

public final class ReadingQuestionFragmentSecondFlagObserver implements Observer {
    public final RLReadingQuestionFragment fragment;

    public ReadingQuestionFragmentSecondFlagObserver(RLReadingQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Null passes the cast, but a value that is not a Boolean throws ClassCastException here.
        RLReadingQuestionFragment.onSecondFlagChanged(this.fragment, (Boolean) obj);
    }
}
