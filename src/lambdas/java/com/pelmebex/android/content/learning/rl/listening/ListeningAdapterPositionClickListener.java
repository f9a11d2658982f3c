/*
 * Binds a fixed position to a click handler: each tap calls ListeningItemAdapter.onPositionClicked
 * with the adapter, the position captured at construction and the view.
 */
package com.pelmebex.android.content.learning.rl.listening;

import android.view.View;

public final class ListeningAdapterPositionClickListener implements View.OnClickListener {
    public final ListeningItemAdapter adapter;
    public final int position;

    public ListeningAdapterPositionClickListener(ListeningItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ListeningItemAdapter.onPositionClicked(this.adapter, this.position, view);
    }

}
