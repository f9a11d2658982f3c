/*
 * Lifecycle Observer that passes every emitted List, together with its captured activity, to
 * DialectListActivity.onDialectsChanged.
 */
package com.pelmebex.android.content.navigation.dialects;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DialectListActivityListObserver implements Observer {
    public final DialectListActivity activity;

    public DialectListActivityListObserver(DialectListActivity dialectListActivity) {
        this.activity = dialectListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw List cast does not check element types, and a null emission reaches the handler
        // as null.
        DialectListActivity.onDialectsChanged(this.activity, (List) obj);
    }
}
