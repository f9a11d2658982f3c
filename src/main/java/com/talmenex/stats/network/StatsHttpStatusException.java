package com.talmenex.stats.network;

/**
 * {@link StatsException} implementation indicating an unexpected HTTP status code.
 */
public final class StatsHttpStatusException extends StatsNetworkException {

    /**
     * The status that failed the request; the callables here throw this only for 300 or above.
     */
    private final int statusCode;

    public StatsHttpStatusException(final int statusCode) {
        super("HTTP request failed with status code " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

}
