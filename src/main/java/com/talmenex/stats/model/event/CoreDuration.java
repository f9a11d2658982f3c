/*
 * Holds a span of time as whole seconds plus a nanosecond part. For example, 1.5 s is seconds 1
 * and nanos 500000000.
 */
package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Protobuf-compatible mimic.
 */
public interface CoreDuration {
    @ObjectiveCName("getSeconds")
    long getSeconds();

    @ObjectiveCName("setSeconds:")
    void setSeconds(long seconds);

    @ObjectiveCName("getNanos")
    int getNanos();

    @ObjectiveCName("setNanos:")
    void setNanos(int nanos);
}
