/*
 * Runnable that carries a fragment and a float array and, when run, passes both to
 * TestReadingSlideFragment.onWaveformData.
 */
package com.pelmebex.android.content.learning.conversations;

public final class TestReadingFloatArrayRunnable implements Runnable {
    public final TestReadingSlideFragment fragment;
    public final float[] value;

    public TestReadingFloatArrayRunnable(TestReadingSlideFragment testReadingSlideFragment, float[] fArr) {
        this.fragment = testReadingSlideFragment;
        // Keeps the array reference itself, so writes to that array before run executes are seen
        // by the handler.
        this.value = fArr;
    }

    @Override
    public final void run() {
        TestReadingSlideFragment.onWaveformData(this.fragment, this.value);
    }
}
