/*
 * Turns an object into a JSON string, never returning null and signalling failure with
 * StatsJsonException; CorePlatform exposes one instance.
 */
package com.talmenex.stats.platform;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.StatsJsonException;

import javax.annotation.Nonnull;

public interface CoreJsonSerializer {

    @Nonnull
    @ObjectiveCName("serializeObject:")
    String serialize(Object object) throws StatsJsonException;

}
