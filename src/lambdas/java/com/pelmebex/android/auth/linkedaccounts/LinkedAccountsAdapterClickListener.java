/*
 * Holds only a Context rather than an adapter. On click it calls the static
 * LinkedAccountsAdapter.onItemClick with that context and the clicked view.
 */
package com.pelmebex.android.auth.linkedaccounts;

import android.content.Context;
import android.view.View;

public final class LinkedAccountsAdapterClickListener implements View.OnClickListener {
    public final Context context;

    public LinkedAccountsAdapterClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(android.view.View view) {
        LinkedAccountsAdapter.onItemClick(this.context, view);
    }
}
