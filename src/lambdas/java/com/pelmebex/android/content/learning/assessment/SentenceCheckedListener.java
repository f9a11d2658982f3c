/*
 * Checked-change listener that forwards each toggle, with the button and its new checked state, to
 * SentenceBuilderFragment.onSentenceCheckedChanged on the kept fragment.
 */
package com.pelmebex.android.content.learning.assessment;

import android.widget.CompoundButton;

public final class SentenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SentenceBuilderFragment fragment;

    public SentenceCheckedListener(SentenceBuilderFragment sentenceBuilderFragment) {
        int i = 1 ^ 0;
        this.fragment = sentenceBuilderFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SentenceBuilderFragment.onSentenceCheckedChanged(this.fragment, compoundButton, z);
    }
}
