/*
 * Wraps PhoneticPopupHandler.onRun for the captured handler as a Runnable, so that call can be
 * handed to anything that takes one.
 */
package com.pelmebex.android.content.learning.review;

public final class PhoneticPopupRunnable implements Runnable {
    public final PhoneticPopupHandler handler;

    public PhoneticPopupRunnable(PhoneticPopupHandler phoneticPopupHandler) {
        this.handler = phoneticPopupHandler;
    }

    @Override
    public final void run() {
        PhoneticPopupHandler.onRun(this.handler);
    }
}
