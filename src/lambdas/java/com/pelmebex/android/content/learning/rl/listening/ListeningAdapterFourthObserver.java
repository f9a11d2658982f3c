/*
 * Forwards each Boolean from the observed source to ListeningItemAdapter.onCompletedChanged with
 * the captured adapter, without filtering or unboxing it first.
 */
package com.pelmebex.android.content.learning.rl.listening;

import androidx.lifecycle.Observer;

public final class ListeningAdapterFourthObserver implements Observer<Boolean> {
    public final ListeningItemAdapter adapter;

    public ListeningAdapterFourthObserver(ListeningItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Boolean t) {
        ListeningItemAdapter.onCompletedChanged(this.adapter, t);
    }

}
