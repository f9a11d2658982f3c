/*
 * Each run makes one call to
 * RLListeningQuestionFragment$enableAudioProgressUpdates$1.updateAudioProgress with the captured
 * fragment; the runnable schedules nothing itself, so repeated updates depend on its caller.
 */
package com.pelmebex.android.content.learning.rl.listening;

public final class ListeningFragmentAudioUpdatesRunnable implements Runnable {
    public final RLListeningQuestionFragment fragment;

    public ListeningFragmentAudioUpdatesRunnable(RLListeningQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RLListeningQuestionFragment$enableAudioProgressUpdates$1.updateAudioProgress(this.fragment);
    }

}
