package com.talmenex.stats;

/**
 * Thrown when a stats object cannot be written to or read from JSON. The parser's or serializer's
 * error is carried as the cause.
 */
public final class StatsJsonException extends StatsException {
    public StatsJsonException(final Throwable cause) {
        super(cause);
    }
}
