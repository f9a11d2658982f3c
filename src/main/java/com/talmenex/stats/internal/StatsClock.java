package com.talmenex.stats.internal;

import android.os.SystemClock;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/// Clock and time zone utilities.
public abstract class StatsClock {
    /// This class cannot be instantiated.
    private StatsClock() {
    }

    public static long elapsedRealtimeNanos() {
        // Monotonic time since boot, counting deep sleep. Use it for intervals, not wall-clock
        // time.
        return SystemClock.elapsedRealtimeNanos();
    }

    /// Obtains the amount of time, in seconds, that the current system timezone is offset from UTC
    /// (raw offset plus DST savings when in effect).
    public static int zoneOffsetSeconds() {
        TimeZone timeZone = TimeZone.getDefault();
        long currentOffset = timeZone.getOffset(System.currentTimeMillis());
        // Milliseconds to seconds. For example, 3_600_000 ms of raw offset plus 0 ms of DST gives
        // 3600.
        return (int) TimeUnit.MILLISECONDS.toSeconds(currentOffset);
    }

    public static long currentMillis() {
        // Wall-clock time, which can jump if the system clock is changed.
        return System.currentTimeMillis();
    }
}
