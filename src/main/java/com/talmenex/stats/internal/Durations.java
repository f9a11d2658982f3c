package com.talmenex.stats.internal;

import com.talmenex.stats.model.event.CoreDuration;
import com.talmenex.stats.platform.CoreObjectFactory;
import com.talmenex.stats.platform.CorePlatform;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/// Utility class for {@link CoreDuration} operations.
public abstract class Durations {
    /**
     * 1_000_000_000.
     */
    private static final long NANOS_PER_SECOND = TimeUnit.SECONDS.toNanos(1);

    private Durations() {
    }

    /// Gets a {@link CoreDuration} object's value, as a number of milliseconds.
    ///
    /// @see TimeUnit#toMillis(long)
    /// @param duration the {@link CoreDuration} to convert
    /// @return the converted duration
    public static long toMillis(@Nullable CoreDuration duration) {
        Preconditions.checkNotNull(duration, "duration");
        // Nanos below a millisecond are truncated. For example, 2 s and 1_500_000 ns give 2001 ms.
        return TimeUnit.SECONDS.toMillis(duration.getSeconds()) + TimeUnit.NANOSECONDS.toMillis(duration.getNanos());
    }

    /// Creates a new {@link CoreDuration} object, representing a given number of nanoseconds.
    ///
    /// @param nanos the duration in nanoseconds
    /// @return the new {@link CoreDuration} object
    @Nonnull
    public static CoreDuration create(long nanos) {
        // Uses the platform's object factory.
        return create(nanos, CorePlatform.getInstance().getObjectFactory());
    }

    /// Creates a new {@link CoreDuration} object, representing a given number of nanoseconds.
    ///
    /// @param nanos the duration in nanoseconds
    /// @param objectFactory the object factory to use for duration creation
    /// @return the new {@link CoreDuration} object
    @Nonnull
    public static CoreDuration create(long nanos, CoreObjectFactory objectFactory) {
        CoreDuration duration = objectFactory.create(CoreDuration.class);
        populate(duration, nanos);
        return duration;
    }

    /// Populates an existing {@link CoreDuration} object.
    ///
    /// @param duration the duration object to populate
    /// @param nanos the duration in nanoseconds
    public static void populate(@Nullable CoreDuration duration, long nanos) {
        Preconditions.checkNotNull(duration, "duration");
        // Division and remainder truncate toward zero, so for negative input both parts are zero
        // or negative. For example, -1_500_000_000 gives seconds -1 and nanos -500_000_000. The
        // remainder is always below 1e9 in size, so the int cast cannot truncate.
        duration.setSeconds(nanos / NANOS_PER_SECOND);
        duration.setNanos((int) (nanos % NANOS_PER_SECOND));
    }
}
