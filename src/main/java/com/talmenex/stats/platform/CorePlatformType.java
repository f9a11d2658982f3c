/*
 * Names the two platforms the code runs on and maps each to a CoreClientType built by name through
 * a CoreObjectFactory; IOS maps to the client type named APPLE.
 */
package com.talmenex.stats.platform;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.model.event.CoreClientType;

import javax.annotation.Nonnull;

public enum CorePlatformType {

    ANDROID,
    IOS;

    @Nonnull
    @ObjectiveCName("createClientType:")
    public CoreClientType createClientType(CoreObjectFactory objectFactory) {
        switch (this) {
            case ANDROID:
                return objectFactory.createEnum("ANDROID", CoreClientType.class);
            case IOS:
                return objectFactory.createEnum("APPLE", CoreClientType.class);
            default:
                throw new AssertionError("No CoreClientType with ordinal " + ordinal());
        }
    }

    @Nonnull
    @ObjectiveCName("getClientType")
    public CoreClientType getClientType() {
        // Reads the global CorePlatform, so setInstance must have been called first, or this
        // throws NullPointerException.
        return createClientType(CorePlatform.getInstance().getObjectFactory());
    }

    @Override
    @Nonnull
    public String toString() {
        return "CorePlatformType." + name();
    }

}
