/*
 * Callback through which code hands off throwables to report; CorePlatform holds one for shared
 * use.
 */
package com.talmenex.stats.platform;

import com.google.j2objc.annotations.ObjectiveCName;

public interface CoreErrorSink {

    @ObjectiveCName("reportError:")
    void reportError(Throwable throwable);

}
