/*
 * Wraps a source and target file into an RxJava CompletableOnSubscribe, so that each subscription
 * hands both files and its emitter to LessonsViewHolder.runFileTask.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import java.io.File;

public final class CacheFileSubscriber implements CompletableOnSubscribe {
    public final File sourceFile;
    public final File targetFile;

    public CacheFileSubscriber(File file, File file2) {
        this.sourceFile = file;
        this.targetFile = file2;
    }

    @Override
    public final void subscribe(CompletableEmitter completableEmitter) {
        // Completion or error on the emitter is left entirely to runFileTask; this class signals
        // neither itself.
        LessonListAdapter.LessonsViewHolder.runFileTask(this.sourceFile, this.targetFile, completableEmitter);
    }
}
