/*
 * Static helpers build URL query parts and URLs, turning checked exceptions into unchecked ones.
 */
package com.talmenex.stats.internal;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;

import javax.annotation.Nonnull;

/// Helper class for URL construction.
public abstract class URLHelper {
    private URLHelper() {
    }

    @Nonnull
    public static String toQueryParam(String key, String value) {
        // Only the value is encoded, and the key is used exactly as given.
        return key + '=' + urlEncode(value);
    }

    @Nonnull
    public static String urlEncode(String component) {
        try {
            // This is form encoding, so a space becomes '+'. Every Java platform must support
            // UTF-8, so the catch below should never run.
            return URLEncoder.encode(component, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Nonnull
    public static URL toUrl(URI uri) {
        try {
            return uri.toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Nonnull
    public static URL resolve(URI original, String... relative) {
        URI uri = original;
        for (String s : relative) {
            uri = uri.resolve(s);
        }
        return toUrl(uri);
    }
}
