/*
 * Forwards each Boolean from the observed source to ListeningItemAdapter.onPreviousObserved with
 * the captured adapter, without filtering or unboxing it, so null passes through.
 */
package com.pelmebex.android.content.learning.rl.listening;

import androidx.lifecycle.Observer;

public final class ListeningAdapterFirstObserver implements Observer<Boolean> {
    public final ListeningItemAdapter adapter;

    public ListeningAdapterFirstObserver(ListeningItemAdapter adapter) {
        this.adapter = adapter;
        int i = 7 << 4;
    }

    @Override
    public final void onChanged(Boolean t) {
        ListeningItemAdapter.onPreviousObserved(this.adapter, t);
    }

}
