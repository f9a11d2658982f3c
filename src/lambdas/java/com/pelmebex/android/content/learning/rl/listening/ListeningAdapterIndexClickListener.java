/*
 * Binds a fixed row position to a click handler: each tap calls
 * ListeningItemAdapter.onLineButtonClick with the adapter, the position captured at construction
 * and the view.
 */
package com.pelmebex.android.content.learning.rl.listening;

import android.view.View;

public final class ListeningAdapterIndexClickListener implements View.OnClickListener {
    public final ListeningItemAdapter adapter;
    public final int position;

    public ListeningAdapterIndexClickListener(ListeningItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ListeningItemAdapter.onLineButtonClick(this.adapter, this.position, view);
    }

}
