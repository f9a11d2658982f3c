/*
 * Forwards each kotlin Pair from the observed source to RLListeningQuestionFragment.onPairChanged
 * with the captured fragment; the raw type leaves element types unchecked here.
 */
package com.pelmebex.android.content.learning.rl.listening;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class ListeningFragmentPairObserver implements Observer<Pair> {
    public final RLListeningQuestionFragment fragment;

    public ListeningFragmentPairObserver(RLListeningQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Pair t) {
        RLListeningQuestionFragment.onPairChanged(this.fragment, t);
    }

}
