/*
 * Forwards each Boolean from the observed source to ListeningItemAdapter.onPlayingAllChanged with
 * the captured adapter, without filtering or unboxing it first.
 */
package com.pelmebex.android.content.learning.rl.listening;

import androidx.lifecycle.Observer;

public final class ListeningAdapterThirdObserver implements Observer<Boolean> {
    public final ListeningItemAdapter adapter;

    public ListeningAdapterThirdObserver(ListeningItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Boolean t) {
        ListeningItemAdapter.onPlayingAllChanged(this.adapter, t);
    }

}
