/*
 * Click listener tied to one answer row: it keeps the adapter and a position given at construction
 * and forwards both, with the clicked view, to ConversationAnswersAdapter.onAnswerClick.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

public final class AnswerClickListener implements View.OnClickListener {
    public final ConversationAnswersAdapter adapter;
    /**
     * Final and set only in the constructor, so if rows later shift, the listener still reports
     * the position it was built with.
     */
    public final int position;

    public AnswerClickListener(ConversationAnswersAdapter conversationAnswersAdapter, int i) {
        this.adapter = conversationAnswersAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConversationAnswersAdapter conversationAnswersAdapter = this.adapter;
        int answerPosition = this.position;
        int i = 2 & 7;
        ConversationAnswersAdapter.onAnswerClick(conversationAnswersAdapter, answerPosition, view);
    }
}
