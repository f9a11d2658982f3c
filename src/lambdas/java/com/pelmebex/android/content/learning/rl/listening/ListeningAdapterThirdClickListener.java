/*
 * Routes taps on its view to the static ListeningItemAdapter.onVocabButtonClicked, passing the
 * adapter captured at construction and the tapped view.
 */
package com.pelmebex.android.content.learning.rl.listening;

import android.view.View;

public final class ListeningAdapterThirdClickListener implements View.OnClickListener {
    public final ListeningItemAdapter adapter;

    public ListeningAdapterThirdClickListener(ListeningItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ListeningItemAdapter.onVocabButtonClicked(this.adapter, view);
    }

}
