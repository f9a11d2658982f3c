/*
 * Sends a click on the attached view to LinkedAccountsActivity.onButtonClick, together with the
 * activity instance captured when the listener was built.
 */
package com.pelmebex.android.auth.linkedaccounts;

import android.view.View;

public final class LinkedAccountsClickListener implements View.OnClickListener {
    public final LinkedAccountsActivity activity;

    public LinkedAccountsClickListener(LinkedAccountsActivity linkedAccountsActivity) {
        this.activity = linkedAccountsActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        LinkedAccountsActivity.onButtonClick(this.activity, view);
    }
}
