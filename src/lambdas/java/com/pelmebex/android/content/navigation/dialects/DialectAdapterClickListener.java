/*
 * Click listener made for one dialect row. It captures the dialect, the row's view holder and the
 * adapter, and on each click passes all three, plus the clicked view, to
 * DialectAdapter.onDialectClick.
 */
package com.pelmebex.android.content.navigation.dialects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.content.room.Dialect;

public final class DialectAdapterClickListener implements View.OnClickListener {
    /**
     * Final, so clicks always report the dialect captured when this listener was made, even if the
     * holder is later bound to another item.
     */
    public final Dialect dialect;
    public final DialectAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    public DialectAdapterClickListener(Dialect dialect, RecyclerView.ViewHolder viewHolder, DialectAdapter dialectAdapter) {
        this.dialect = dialect;
        this.viewHolder = viewHolder;
        this.adapter = dialectAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The arguments are passed in constructor order (dialect, holder, adapter), with the
        // clicked view last.
        DialectAdapter.onDialectClick(this.dialect, this.viewHolder, this.adapter, view);
    }
}
