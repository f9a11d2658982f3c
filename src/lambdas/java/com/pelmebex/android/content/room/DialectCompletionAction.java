/*
 * RxJava Action that, when run, passes its captured Dialect to the static
 * Dialect.removePhotoDownload and holds no other state.
 */
package com.pelmebex.android.content.room;

import io.reactivex.rxjava3.functions.Action;

public final class DialectCompletionAction implements Action {
    public final Dialect dialect;

    public DialectCompletionAction(Dialect dialect) {
        this.dialect = dialect;
    }

    @Override
    public final void run() {
        Dialect.removePhotoDownload(this.dialect);
    }
}
