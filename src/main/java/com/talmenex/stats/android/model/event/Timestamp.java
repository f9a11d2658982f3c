/*
 * Holds a point in time as whole seconds plus a nanosecond part, stored through the CoreTimestamp
 * setters and read back through its getters. Jackson serializes it as the single string from
 * getJsonValue, which is a UTC time with millisecond precision. Equality and hashing both use the
 * seconds and nanos fields, so two instances that are equal also hash alike.
 */
package com.talmenex.stats.android.model.event;

import com.fasterxml.jackson.annotation.JsonValue;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.event.CoreTimestamp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/// Model to hold Timestamp information.
public final class Timestamp implements CoreTimestamp {
    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so each thread lazily builds
     * and keeps its own formatter here.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<>();
    private int nanos;
    private long seconds;

    private static SimpleDateFormat getDateFormat() {
        SimpleDateFormat sdf = dateFormat.get();
        if (sdf == null) {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            // Moving the Gregorian cutover to the earliest possible instant makes the calendar
            // purely Gregorian, so old dates are not switched to Julian rules.
            calendar.setGregorianChange(new Date(Long.MIN_VALUE));
            sdf.setCalendar(calendar);
            dateFormat.set(sdf);
        }
        return sdf;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) return true;

        if (o instanceof Timestamp) {
            Timestamp that = (Timestamp) o;

            return that.seconds == this.seconds
                    && that.nanos == this.nanos;
        } else return false;
    }

    /// Timestamp as represented in JSON.
    ///
    /// @return Timestamp, as an ISO-8601-compliant UTC string
    @JsonValue
    @Nonnull
    public String getJsonValue() {
        // Nanos are truncated to whole milliseconds, so seconds=1 and nanos=999_999_999 give 1000
        // + 999 = 1999 ms, formatted as ...00:00:01.999Z.
        long ms = TimeUnit.SECONDS.toMillis(seconds)
                + TimeUnit.NANOSECONDS.toMillis(nanos);

        return getDateFormat().format(new Date(ms));
    }

    @Override
    public int getNanos() {
        return nanos;
    }

    @Override
    public long getSeconds() {
        return seconds;
    }

    @Override
    public int hashCode() {
        return HashCodes.combine(
                HashCodes.hashLong(seconds),
                HashCodes.hashInt(nanos)
        );
    }

    @Override
    public void setNanos(int nanos) {
        this.nanos = nanos;
    }

    @Override
    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    @Nonnull
    @Override
    public String toString() {
        return "Timestamp{" +
                "seconds=" + seconds +
                ", nanos=" + nanos +
                '}';
    }
}
