/*
 * Forwards clicks, with the clicked view, to PhoneticPopupHandler.onFirstClick on the handler
 * captured at construction; the listener keeps no other state.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class PhoneticPopupFirstClickListener implements View.OnClickListener {
    public final PhoneticPopupHandler handler;

    public PhoneticPopupFirstClickListener(PhoneticPopupHandler phoneticPopupHandler) {
        this.handler = phoneticPopupHandler;
    }

    @Override
    public final void onClick(View view) {
        PhoneticPopupHandler.onFirstClick(this.handler, view);
    }
}
