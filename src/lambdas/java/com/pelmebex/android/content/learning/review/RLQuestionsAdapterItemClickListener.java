/*
 * Carries what one questions-list row had at bind time (question, answer, adapter, row position
 * and holder) and hands it, with the tapped view, to RLQuestionsAdapter.onItemClick. Since every
 * value is fixed when the listener is built, the handler sees the row as it was bound, not as it
 * is at click time.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.content.data.rl.PassageAnswer;
import com.pelmebex.android.content.data.rl.PassageQuestion;

public final class RLQuestionsAdapterItemClickListener implements View.OnClickListener {
    public final PassageQuestion question;
    public final PassageAnswer answer;
    public final RLQuestionsAdapter adapter;
    /**
     * Position captured when the listener was created; if rows shift without this row being
     * rebound, it can differ from the holder's current adapter position.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public RLQuestionsAdapterItemClickListener(PassageQuestion question, PassageAnswer answer,
                                               RLQuestionsAdapter adapter, int position,
                                               RecyclerView.ViewHolder holder) {
        this.question = question;
        this.answer = answer;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = 5 & 5;
        RLQuestionsAdapter.onItemClick(this.question, this.answer, this.adapter, this.position, this.holder, view);
    }

}
