package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * Protobuf-compatible mimic.
 */
public interface CoreDuration {
    @ObjectiveCName
    long getSeconds();

    @ObjectiveCName
    void setSeconds(long seconds);

    /**
     * As in protobuf Duration, nanos is the sub-second part with the same sign as seconds.
     */
    @ObjectiveCName
    int getNanos();

    @ObjectiveCName
    void setNanos(int nanos);
}
