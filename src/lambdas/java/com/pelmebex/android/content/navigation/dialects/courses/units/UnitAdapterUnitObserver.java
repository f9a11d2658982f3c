/*
 * Forwards each kotlin Unit LiveData change to UnitAdapter.bridgeRefreshUnits with the adapter
 * stored at construction.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class UnitAdapterUnitObserver implements Observer {
    public final UnitAdapter adapter;

    public UnitAdapterUnitObserver(UnitAdapter unitAdapter) {
        this.adapter = unitAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        UnitAdapter.bridgeRefreshUnits(this.adapter, (Unit) obj);
    }
}
