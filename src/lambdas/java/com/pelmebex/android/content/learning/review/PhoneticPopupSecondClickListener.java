/*
 * Forwards clicks, with the clicked view, to PhoneticPopupHandler.onSecondClick on the handler
 * captured at construction; the listener keeps no other state.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class PhoneticPopupSecondClickListener implements View.OnClickListener {
    public final PhoneticPopupHandler handler;

    public PhoneticPopupSecondClickListener(PhoneticPopupHandler phoneticPopupHandler) {
        this.handler = phoneticPopupHandler;
    }

    @Override
    public final void onClick(View view) {
        PhoneticPopupHandler.onSecondClick(this.handler, view);
    }
}
