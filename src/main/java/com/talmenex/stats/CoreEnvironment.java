package com.talmenex.stats;

import com.google.j2objc.annotations.ObjectiveCName;

import java.net.URI;

import javax.annotation.Nonnull;

/**
 * The <code>CoreEnvironment</code> class defines a set of server endpoints used by the
 * <code>StatsManager</code>.
 */
public enum CoreEnvironment {
    /**
     * Each base URI ends in '/'. If relative paths are resolved against it with URI.resolve, that
     * slash keeps the last segment ("v3/", "v1/") in the result.
     */
    QA(
            "https://api.qa.learning-platform.example/api/v3/",
            "https://events.qa.learning-platform.example/v1/"),
    STAGING(
            "https://api-staging.qa.learning-platform.example/api/v3/",
            "https://events-staging.qa.learning-platform.example/v1/"),
    PRODUCTION(
            "https://api.learning-platform.example/api/v3/",
            "https://events.learning-platform.example/v1/");

    private final URI apiBaseUri;
    private final URI eventsBaseUri;

    /**
     * URI.create throws IllegalArgumentException for a malformed string. Enum constants are built
     * when the class initialises, so a bad entry fails the first use of CoreEnvironment with
     * ExceptionInInitializerError.
     */
    CoreEnvironment(final String apiBaseUriString, final String eventsBaseUriString) {
        this.apiBaseUri = URI.create(apiBaseUriString);
        this.eventsBaseUri = URI.create(eventsBaseUriString);
    }

    /**
     * Returns the base URI of the REST API.
     *
     * @return the API base URI.
     */
    @Nonnull
    @ObjectiveCName("getApiBaseUri")
    public URI getApiBaseUri() {
        return this.apiBaseUri;
    }

    /**
     * Returns the base URI of the events endpoint.
     *
     * @return the events base URI.
     */
    @Nonnull
    @ObjectiveCName("getEventsBaseUri")
    public URI getEventsBaseUri() {
        return this.eventsBaseUri;
    }

    @Override
    @Nonnull
    public String toString() {
        return "CoreEnvironment." + this.name() + '{' +
               "apiBaseUri=" + this.apiBaseUri +
               ", eventsBaseUri=" + this.eventsBaseUri +
               '}';
    }
}
