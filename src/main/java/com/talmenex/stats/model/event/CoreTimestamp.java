/*
 * Holds an instant as whole seconds plus a nanosecond part. For example, 2.25 s reads seconds 2
 * and nanos 250000000.
 */
package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Protobuf-compatible mimic.
 */
public interface CoreTimestamp {
    @ObjectiveCName("getSeconds")
    long getSeconds();

    @ObjectiveCName("setSeconds:")
    void setSeconds(long seconds);

    @ObjectiveCName("getNanos")
    int getNanos();

    @ObjectiveCName("setNanos:")
    void setNanos(int nanos);
}
