/*
 * Bundles the host-provided collaborators (environment, object factory, JSON serializer, database
 * connection, error sink and logger) into one immutable object, reachable process-wide through a
 * static instance. The host builds it and calls setInstance, after which code reads collaborators
 * through getInstance and the getters. Nothing is created lazily, so the instance must be set
 * before first use.
 */
package com.talmenex.stats.platform;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.CoreEnvironment;
import com.talmenex.stats.persistence.CoreDatabaseConnection;

import javax.annotation.Nonnull;

public final class CorePlatform {

    /**
     * Volatile so that a platform set on one thread is visible to others; it is null until
     * setInstance is called, and getInstance returns it as is.
     */
    private static volatile CorePlatform instance;

    private final CoreEnvironment environment;
    private final CoreObjectFactory objectFactory;
    private final CoreJsonSerializer jsonSerializer;
    private final CoreDatabaseConnection databaseConnection;
    private final CoreErrorSink errorSink;
    private final CoreLogger logger;

    @ObjectiveCName("init:objectFactory:jsonSerializer:databaseConnection:errorSink:loggingEnabled:")
    public CorePlatform(CoreEnvironment environment, CoreObjectFactory objectFactory,
            CoreJsonSerializer jsonSerializer, CoreDatabaseConnection databaseConnection,
            CoreErrorSink errorSink, boolean loggingEnabled) {
        this.environment = environment;
        this.objectFactory = objectFactory;
        this.jsonSerializer = jsonSerializer;
        this.databaseConnection = databaseConnection;
        this.errorSink = errorSink;
        // The logging choice is fixed at construction; switching it needs a new CorePlatform
        // passed to setInstance.
        this.logger = loggingEnabled ? CoreLogger.INSTANCE : CoreLogger.NULL;
    }

    @Nonnull
    @ObjectiveCName("getInstance")
    public static CorePlatform getInstance() {
        return instance;
    }

    @ObjectiveCName("setInstance:")
    public static void setInstance(final CorePlatform platform) {
        instance = platform;
    }

    @Nonnull
    @ObjectiveCName("getDatabaseConnection")
    public CoreDatabaseConnection getDatabaseConnection() {
        return databaseConnection;
    }

    @Nonnull
    @ObjectiveCName("getEnvironment")
    public CoreEnvironment getEnvironment() {
        return environment;
    }

    @Nonnull
    @ObjectiveCName("getErrorSink")
    public CoreErrorSink getErrorSink() {
        return errorSink;
    }

    @Nonnull
    @ObjectiveCName("getJsonSerializer")
    public CoreJsonSerializer getJsonSerializer() {
        return jsonSerializer;
    }

    @Nonnull
    @ObjectiveCName("getLogger")
    public CoreLogger getLogger() {
        return logger;
    }

    @Nonnull
    @ObjectiveCName("getObjectFactory")
    public CoreObjectFactory getObjectFactory() {
        return objectFactory;
    }

    @Nonnull
    @ObjectiveCName("getPlatformType")
    public CorePlatformType getPlatformType() {
        // Evaluated on every call: a VM reporting vendor J2ObjC counts as iOS, and any other
        // vendor, including a missing property, counts as Android.
        return "J2ObjC".equals(System.getProperty("java.vm.vendor")) ?
                CorePlatformType.IOS : CorePlatformType.ANDROID;
    }

    @Override
    @Nonnull
    public String toString() {
        return "CorePlatform{platformType=" + getPlatformType() + "}";
    }

}
