/*
 * Builds the CoreClientUserEvent envelope, setting the caller's timestamp and a time-zone offset
 * read at build time. The plain overload uses the platform object factory, and the other takes
 * one.
 */
package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.internal.StatsClock;
import com.talmenex.stats.platform.CoreObjectFactory;
import com.talmenex.stats.platform.CorePlatform;

import javax.annotation.Nonnull;

/**
 * Static methods for creating client user event objects.
 */
public abstract class ClientUserEvents {
    private ClientUserEvents() {
    }

    @Nonnull
    @ObjectiveCName("create:")
    public static CoreClientUserEvent createClientUserEvent(CoreTimestamp time) {
        return createClientUserEventWithFactory(time, CorePlatform.getInstance().getObjectFactory());
    }

    @Nonnull
    @ObjectiveCName("create:factory:")
    public static CoreClientUserEvent createClientUserEventWithFactory(CoreTimestamp time, CoreObjectFactory factory) {
        // The offset comes from StatsClock when the event object is built and is not derived from
        // time, so the two can come from different moments.
        int tzOffsetSeconds = StatsClock.zoneOffsetSeconds();
        CoreClientUserEvent clientUserEvent = factory.create(CoreClientUserEvent.class);
        clientUserEvent.setTime(time);
        clientUserEvent.setTzOffsetSeconds(tzOffsetSeconds);
        return clientUserEvent;
    }
}
