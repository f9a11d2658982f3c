package com.talmenex.stats.network;

import com.talmenex.stats.StatsException;

/**
 * {@link StatsException} implementation indicating that the network connection to the stats server
 * failed.
 */
public class StatsNetworkException extends StatsException {

    public StatsNetworkException() {
        super();
    }

    public StatsNetworkException(final String s) {
        super(s);
    }

    /**
     * Wraps the underlying cause, such as an IOException from the connection.
     */
    public StatsNetworkException(final Throwable throwable) {
        super(throwable);
    }

}
