/*
 * Failure type thrown by the database connection methods, either bare or wrapping the underlying
 * cause.
 */
package com.talmenex.stats.persistence;

import com.talmenex.stats.StatsException;

public final class StatsPersistenceException extends StatsException {
    public StatsPersistenceException() {}
    public StatsPersistenceException(final Throwable cause) {
        super(cause);
    }
}
