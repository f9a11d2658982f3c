/*
 * Stores a span as whole seconds plus nanoseconds and writes it to JSON as one string rather than
 * as an object. Equality and hashing use both parts.
 */
package com.talmenex.stats.android.model.event;

import com.fasterxml.jackson.annotation.JsonValue;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.event.CoreDuration;

import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Android implementation of {@link CoreDuration}.
 */
public final class Duration
    implements CoreDuration
{
    private int nanos;

    private long seconds;

    /**
     * Creates a new {@code Duration}.
     */
    public Duration()
    {
    }

    @Override
    public boolean equals(@Nullable final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof Duration))
            return false;

        final Duration otherDuration = (Duration) o;
        // Matches on the stored pair as it is, so one and a half seconds stored as seconds=1,
        // nanos=500000000 differs from any other split of the same time.
        return otherDuration.seconds == this.seconds && otherDuration.nanos == this.nanos;
    }

    @JsonValue
    @Nonnull
    public String getJsonValue()
    {
        // Pads nanos to nine digits, so seconds=3 with nanos=5 gives "3.000000005s" and
        // nanos=500000000 gives "3.500000000s"; Locale.US keeps the digits ASCII whatever the
        // device locale.
        return String.format(Locale.US, "%d.%09ds", this.seconds, this.nanos);
    }

    @Override
    public int getNanos()
    {
        return this.nanos;
    }

    @Override
    public long getSeconds()
    {
        return this.seconds;
    }

    @Override
    public int hashCode()
    {
        // Hashes seconds as a long and nanos as an int, the same two fields equals compares.
        return HashCodes.combine(
            HashCodes.hashLong(this.seconds),
            HashCodes.hashInt(this.nanos)
        );
    }

    @Override
    public void setNanos(final int nanos)
    {
        this.nanos = nanos;
    }

    @Override
    public void setSeconds(final long seconds)
    {
        this.seconds = seconds;
    }

    @Override
    @Nonnull
    public String toString()
    {
        return "Duration{"
            + "seconds=" + this.seconds
            + ", nanos=" + this.nanos
            + "}";
    }
}
