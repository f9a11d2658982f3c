/*
 * Runnable that holds an activity and a text, both fixed at construction; run passes them to
 * LTRActivity.onTitleRunnable, so the text delivered is the one given when the runnable was built.
 */
package com.pelmebex.android.content.learning.ltr;

public final class LTRActivityTitleRunnable implements Runnable {
    public final LTRActivity $activity;
    public final String $text;

    public LTRActivityTitleRunnable(LTRActivity $activity, String $text) {
        this.$activity = $activity;
        this.$text = $text;
    }

    @Override
    public final void run() {
        LTRActivity.onTitleRunnable(this.$activity, this.$text);
        int i = 3 & 1;
    }
}
