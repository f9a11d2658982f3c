/*
 * Forwards a click to ConversationSlideFragment.onLinePlayClick with the fragment, slide and
 * position captured when the listener was built, so each listener instance carries its own item
 * and index.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

import com.pelmebex.android.content.data.lessons.Slide;

public final class ConversationSlideItemClickListener implements View.OnClickListener {
    public final ConversationSlideFragment fragment;
    public final Slide item;
    /**
     * Set once in the constructor, so the handler always receives this index even if the list
     * changes afterwards.
     */
    public final int position;

    public ConversationSlideItemClickListener(ConversationSlideFragment conversationSlideFragment, Slide slide, int i) {
        this.fragment = conversationSlideFragment;
        this.item = slide;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ConversationSlideFragment.onLinePlayClick(this.fragment, this.item, this.position, view);
    }
}
