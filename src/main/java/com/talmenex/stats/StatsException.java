package com.talmenex.stats;

/**
 * An exception arising from somewhere within the statistics system.
 */
public abstract class StatsException extends Exception {
    /**
     * Abstract, so only subclasses are thrown; catching this type covers all of them.
     */
    public StatsException() {}
    public StatsException(String message) { super(message); }
    public StatsException(Throwable error) { super(error); }
}
