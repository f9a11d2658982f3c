/*
 * Forwards each Boolean from the observed source to RLListeningQuestionFragment.onBooleanChanged
 * with the fragment captured at construction, still boxed, so null passes through.
 */
package com.pelmebex.android.content.learning.rl.listening;

import androidx.lifecycle.Observer;

public final class ListeningFragmentBooleanObserver implements Observer<Boolean> {
    public final RLListeningQuestionFragment fragment;

    public ListeningFragmentBooleanObserver(RLListeningQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean t) {
        RLListeningQuestionFragment.onBooleanChanged(this.fragment, t);
    }

}
