package com.talmenex.stats.internal;

import com.talmenex.stats.model.event.CoreTimestamp;
import com.talmenex.stats.platform.CoreObjectFactory;
import com.talmenex.stats.platform.CorePlatform;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/// Utility class for {@link CoreTimestamp} operations.
public abstract class Timestamps {
    /**
     * 1000.
     */
    private static final long MILLIS_PER_SECOND = TimeUnit.SECONDS.toMillis(1);

    private Timestamps() {
    }

    /// Gets the time represented by a {@link CoreTimestamp} object, in milliseconds.
    ///
    /// This only takes into account the 'seconds' and 'nanos' properties.
    ///
    /// @param timestamp the timestamp to convert
    /// @return the timestamp in milliseconds
    /// @throws NullPointerException if 'timestamp' is null
    public static long toMillis(@Nullable CoreTimestamp timestamp) {
        Preconditions.checkNotNull(timestamp, "timestamp");

        // Nanos below a millisecond are dropped. For example, seconds 5 and nanos 999_999 give
        // 5000.
        long millis = TimeUnit.SECONDS.toMillis(timestamp.getSeconds());
        millis += TimeUnit.NANOSECONDS.toMillis(timestamp.getNanos());
        return millis;
    }

    /// Creates a new {@link CoreTimestamp} object, representing the given number of milliseconds
    /// since the standard Java epoch of January 1, 1970, 00:00:00.000 UTC.
    ///
    /// @param millis the UTC timestamp in milliseconds
    /// @return the new {@link CoreTimestamp} object
    @Nonnull
    public static CoreTimestamp createFromMillis(long millis) {
        // Uses the platform's object factory.
        return createFromMillis(millis, CorePlatform.getInstance().getObjectFactory());
    }

    /// Creates a new {@link CoreTimestamp} object, representing the given number of milliseconds
    /// since the standard Java epoch of January 1, 1970, 00:00:00.000 UTC.
    ///
    /// @param millis the UTC timestamp in milliseconds
    /// @param objectFactory the object factory to use to instantiate the timestamp object
    /// @return the new {@link CoreTimestamp} object
    @Nonnull
    public static CoreTimestamp createFromMillis(long millis, CoreObjectFactory objectFactory) {
        CoreTimestamp timestamp = objectFactory.create(CoreTimestamp.class);
        populate(timestamp, millis);
        return timestamp;
    }

    /// Creates a new {@link CoreTimestamp} object, representing the current time.
    ///
    /// @return the new {@link CoreTimestamp} object
    /// @see #createFromMillis(long)
    /// @see #createFromMillis(long, CoreObjectFactory)
    @Nonnull
    public static CoreTimestamp now() {
        // Uses wall-clock time, so successive values can go backwards if the clock is changed.
        return createFromMillis(StatsClock.currentMillis());
    }

    /// Populates an existing {@link CoreTimestamp} object.
    ///
    /// @param timestamp the timestamp object to populate
    /// @param millis the UTC timestamp in milliseconds
    public static void populate(@Nullable CoreTimestamp timestamp, long millis) {
        Preconditions.checkNotNull(timestamp, "timestamp");

        // Truncates toward zero, so negative millis give two negative parts. For example, -1500
        // gives seconds -1 and nanos -500_000_000, and toMillis turns that back into -1500.
        timestamp.setSeconds(millis / MILLIS_PER_SECOND);
        // The remainder is within ±999 ms, so ±999_000_000 nanos fits in an int.
        timestamp.setNanos((int) (TimeUnit.MILLISECONDS.toNanos(millis % MILLIS_PER_SECOND)));
    }
}
