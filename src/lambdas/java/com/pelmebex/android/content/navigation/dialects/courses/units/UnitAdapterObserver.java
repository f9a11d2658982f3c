/*
 * Lifecycle Observer that passes each change, cast to kotlin Unit, together with its UnitAdapter
 * to UnitAdapter.onDataChanged.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class UnitAdapterObserver implements Observer {
    public final UnitAdapter adapter;

    public UnitAdapterObserver(UnitAdapter unitAdapter) {
        this.adapter = unitAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        UnitAdapter.onDataChanged(this.adapter, (Unit) obj);
    }
}
