package com.talmenex.stats.network;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Callback for {@link com.talmenex.stats.CoreStatsManager#downloadStats(CoreDownloadCallback)}.
 * Called on the download thread once the server's stats are merged, or with the error that stopped
 * the download.
 */
public interface CoreDownloadCallback {
    @ObjectiveCName("onComplete")
    void onComplete();

    @ObjectiveCName("onError:")
    void onError(Throwable t);
}
