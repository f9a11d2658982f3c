/*
 * Click listener that routes each click to NoteSlideFragment.onViewClicked, giving it the fragment
 * held since construction and the clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class NoteSlideClickListener implements View.OnClickListener {
    public final NoteSlideFragment fragment;

    public NoteSlideClickListener(NoteSlideFragment noteSlideFragment) {
        this.fragment = noteSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        NoteSlideFragment.onViewClicked(this.fragment, view);
    }
}
