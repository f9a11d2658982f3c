/*
 * When run, passes the captured RecyclerView holder to the static
 * ListeningItemAdapter.onViewRecycled; no adapter instance is held, only the holder.
 */
package com.pelmebex.android.content.learning.rl.listening;

import androidx.recyclerview.widget.RecyclerView;

public final class ListeningViewHolderRunnable implements Runnable {
    public final RecyclerView.ViewHolder holder;

    public ListeningViewHolderRunnable(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ListeningItemAdapter.onViewRecycled(this.holder);
    }

}
