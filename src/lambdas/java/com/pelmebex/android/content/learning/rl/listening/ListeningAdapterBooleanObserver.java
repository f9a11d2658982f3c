/*
 * Forwards each Boolean from the observed source to ListeningItemAdapter.onNextObserved with the
 * captured adapter, without filtering or unboxing it first.
 */
package com.pelmebex.android.content.learning.rl.listening;

import androidx.lifecycle.Observer;

public final class ListeningAdapterBooleanObserver implements Observer<Boolean> {
    public final ListeningItemAdapter adapter;

    public ListeningAdapterBooleanObserver(ListeningItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Boolean t) {
        ListeningItemAdapter.onNextObserved(this.adapter, t);
    }

}
