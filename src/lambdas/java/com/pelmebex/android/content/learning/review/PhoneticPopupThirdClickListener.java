/*
 * Forwards clicks, with the clicked view, to PhoneticPopupHandler.onThirdClick on the handler
 * captured at construction; the listener keeps no other state.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class PhoneticPopupThirdClickListener implements View.OnClickListener {
    public final PhoneticPopupHandler handler;

    public PhoneticPopupThirdClickListener(PhoneticPopupHandler phoneticPopupHandler) {
        this.handler = phoneticPopupHandler;
    }

    @Override
    public final void onClick(View view) {
        PhoneticPopupHandler.onThirdClick(this.handler, view);
    }
}
