/*
 * Observes kotlin Unit events from LiveData and calls ChapterAdapter.onCompleteEvent for the
 * stored adapter on each one; the Unit value carries nothing beyond the fact of the change.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class ChapterAdapterCompleteObserver implements Observer {
    public final ChapterAdapter adapter;

    public ChapterAdapterCompleteObserver(ChapterAdapter chapterAdapter) {
        this.adapter = chapterAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ChapterAdapter.onCompleteEvent(this.adapter, (Unit) obj);
    }
}
