/*
 * Routes taps on its view to the static ListeningItemAdapter.onSpeakerTapped, passing the adapter
 * captured at construction and the tapped view.
 */
package com.pelmebex.android.content.learning.rl.listening;

import android.view.View;

public final class ListeningAdapterClickListener implements View.OnClickListener {
    public final ListeningItemAdapter adapter;

    public ListeningAdapterClickListener(ListeningItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ListeningItemAdapter.onSpeakerTapped(this.adapter, view);
    }

}
