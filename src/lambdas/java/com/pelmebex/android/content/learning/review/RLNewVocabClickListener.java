/*
 * Binds a row position at construction and passes it, with the adapter and clicked view, to
 * RLNewVocabAdapter.onItemClick; the index stays fixed even if rows move later.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLNewVocabClickListener implements View.OnClickListener {
    public final RLNewVocabAdapter adapter;
    public final int position;

    public RLNewVocabClickListener(RLNewVocabAdapter rLNewVocabAdapter, int n) {
        this.adapter = rLNewVocabAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        RLNewVocabAdapter.onItemClick(this.adapter, this.position, view);
    }
}
