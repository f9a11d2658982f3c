/*
 * Forwards each Unit-valued LiveData change to ChapterAdapter.onUnitEvent with the adapter
 * captured at construction; Unit holds no data, so only the signal reaches the handler.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class ChapterAdapterUnitObserver implements Observer {
    public final ChapterAdapter adapter;

    public ChapterAdapterUnitObserver(ChapterAdapter chapterAdapter) {
        this.adapter = chapterAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ChapterAdapter.onUnitEvent(this.adapter, (Unit) obj);
    }
}
