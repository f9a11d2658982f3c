/*
 * Forwards each Integer from the observed source to ListeningItemAdapter.onCurrentIndexChanged
 * with the captured adapter; the value stays boxed, so a null reaches the handler.
 */
package com.pelmebex.android.content.learning.rl.listening;

import androidx.lifecycle.Observer;

public final class ListeningAdapterIntegerObserver implements Observer<Integer> {
    public final ListeningItemAdapter adapter;

    public ListeningAdapterIntegerObserver(ListeningItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Integer t) {
        ListeningItemAdapter.onCurrentIndexChanged(this.adapter, t);
    }

}
