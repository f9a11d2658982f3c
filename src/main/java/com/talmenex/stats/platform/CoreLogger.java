/*
 * Logger with two values: INSTANCE forwards info and error calls to android.util.Log, while NULL
 * ignores them, so callers never need a null check. CorePlatform picks one at construction from
 * its loggingEnabled flag. toString is final, so both constants print as CoreLogger.NAME.
 */
package com.talmenex.stats.platform;

import android.util.Log;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public enum CoreLogger {

    INSTANCE {
        @Override
        public void error(final String tag, final String msg, final Throwable throwable) {
            Log.e(tag, msg, throwable);
        }

        @Override
        public void info(final String tag, final String msg) {
            Log.i(tag, msg);
        }
    },

    NULL {
        @Override
        public void error(final String tag, final String msg, final Throwable throwable) {}

        @Override
        public void info(final String tag, final String msg) {}
    };

    @ObjectiveCName("info:message:")
    public abstract void info(String tag, String msg);

    @ObjectiveCName("error:message:throwable:")
    public abstract void error(String tag, String msg, Throwable throwable);

    @Override
    @Nonnull
    public final String toString() {
        return "CoreLogger." + name();
    }

}
