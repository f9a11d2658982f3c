/*
 * Holds a UnitTest with its ChapterAdapter and UnitTestViewHolder, so a click calls
 * ChapterAdapter.UnitTestViewHolder.onUnitTestClick with the three and the view. All are fixed at
 * construction, so rebinding the holder to another test needs a new listener.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

import com.pelmebex.android.stats.model.UnitTest;

public final class UnitTestClickListener implements View.OnClickListener {
    public final UnitTest unitTest;
    public final ChapterAdapter adapter;
    public final ChapterAdapter.UnitTestViewHolder holder;

    public UnitTestClickListener(UnitTest unitTest, ChapterAdapter chapterAdapter, ChapterAdapter.UnitTestViewHolder unitTestViewHolder) {
        this.unitTest = unitTest;
        this.adapter = chapterAdapter;
        this.holder = unitTestViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChapterAdapter.UnitTestViewHolder.onUnitTestClick(this.unitTest, this.adapter, this.holder, view);
    }
}
