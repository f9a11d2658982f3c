/*
 * Turns a click on a conversation slide view into a call to
 * ConversationSlideFragment.onToggleClick, passing the fragment stored at construction and the
 * clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class ConversationSlideClickListener implements View.OnClickListener {
    public final ConversationSlideFragment fragment;

    public ConversationSlideClickListener(ConversationSlideFragment conversationSlideFragment) {
        this.fragment = conversationSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        ConversationSlideFragment.onToggleClick(this.fragment, view);
    }
}
