/*
 * Links one Chapter to its ChapterAdapter, so a click calls
 * ChapterAdapter.ChapterViewHolder.onChapterClick with the adapter, that chapter and the view; the
 * chapter is the one captured when the listener was built.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import android.view.View;

import com.pelmebex.android.content.room.Chapter;

public final class ChapterViewHolderClickListener implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final Chapter chapter;

    public ChapterViewHolderClickListener(ChapterAdapter chapterAdapter, Chapter chapter) {
        this.adapter = chapterAdapter;
        this.chapter = chapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ChapterAdapter.ChapterViewHolder.onChapterClick(this.adapter, this.chapter, view);
    }
}
