/*
 * Binds one room Unit and its MainUnitViewHolder to the UnitAdapter, so a click calls
 * UnitAdapter.MainUnitViewHolder.bridgeOnUnitClick with the adapter, unit, holder and view.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

import com.pelmebex.android.content.room.Unit;

public final class MainUnitClickListener implements View.OnClickListener {
    public final UnitAdapter adapter;
    /**
     * This is com.pelmebex.android.content.room.Unit, not the kotlin.Unit that the observers in
     * this package receive.
     */
    public final Unit unit;
    public final UnitAdapter.MainUnitViewHolder holder;

    public MainUnitClickListener(UnitAdapter unitAdapter, Unit unit, UnitAdapter.MainUnitViewHolder mainUnitViewHolder) {
        this.adapter = unitAdapter;
        this.unit = unit;
        this.holder = mainUnitViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UnitAdapter.MainUnitViewHolder.bridgeOnUnitClick(this.adapter, this.unit, this.holder, view);
    }
}
