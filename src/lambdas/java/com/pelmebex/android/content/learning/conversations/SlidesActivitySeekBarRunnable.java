/*
 * Runnable that keeps an owner object and a SeekBar and, whenever run, calls
 * SlidesActivity$setupInteractions$1.triggerProgressChanged with both, so that call can be
 * deferred.
 */
package com.pelmebex.android.content.learning.conversations;

import android.widget.SeekBar;

public final class SlidesActivitySeekBarRunnable implements Runnable {
    public final SlidesActivity$setupInteractions$1 owner;
    public final SeekBar seekBar;

    public SlidesActivitySeekBarRunnable(SlidesActivity$setupInteractions$1 activity, SeekBar seekBar2) {
        this.owner = activity;
        this.seekBar = seekBar2;
    }

    @Override
    public final void run() {
        SlidesActivity$setupInteractions$1.triggerProgressChanged(this.owner, this.seekBar);
    }
}
