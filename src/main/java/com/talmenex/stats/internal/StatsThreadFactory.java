/*
 * Creates threads that are named after the pool and the thread, and forces each thread's daemon
 * status to the configured value. A static counter gives each factory instance its own pool
 * number. A per-instance counter numbers the threads that factory creates.
 */
package com.talmenex.stats.internal;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/// Thread factory similar to {@link java.util.concurrent.Executors#defaultThreadFactory()}, with
/// optional daemon specification.
public final class StatsThreadFactory implements ThreadFactory {
    private final long poolNumber;
    private final String nameFormat;
    private final AtomicLong threadCounter = new AtomicLong();
    private final boolean daemon;
    private static final AtomicLong poolCounter = new AtomicLong();

    /**
     * With no arguments, the threads are non-daemon and their names have no suffix.
     */
    public StatsThreadFactory() {
        this(null);
    }

    public StatsThreadFactory(@Nullable String threadPoolNameSuffix) {
        this(threadPoolNameSuffix, false);
    }

    public StatsThreadFactory(@Nullable String threadPoolNameSuffix, boolean daemon) {
        this.poolNumber = poolCounter.getAndIncrement();
        StringBuilder nameFormat = new StringBuilder();
        // For the third factory created (pool number 2) with suffix "upload", the format is
        // "MobileStats Pool-2 Thread-%d [upload]", and its first thread is named "MobileStats
        // Pool-2 Thread-0 [upload]".
        nameFormat.append("MobileStats Pool-").append(poolNumber).append(" Thread-%d");
        if (!Strings.isNullOrEmpty(threadPoolNameSuffix)) {
            nameFormat.append(" [").append(threadPoolNameSuffix).append("]");
        }
        this.nameFormat = nameFormat.toString();
        this.daemon = daemon;
    }

    @Nonnull
    @Override
    public Thread newThread(Runnable r) {
        // A fixed locale keeps the thread number in ASCII digits whatever the default locale is.
        String threadName = String.format(Locale.US, nameFormat, threadCounter.getAndIncrement());
        Thread t = new Thread(r, threadName);

        // A new Thread takes its daemon status from the thread that creates it, so the status is
        // set only when that inherited value differs.
        if (t.isDaemon() != daemon) {
            t.setDaemon(daemon);
        }

        return t;
    }

    @Nonnull
    @Override
    public String toString() {
        return "StatsThreadFactory{" +
            "poolNumber=" + poolNumber +
            ", nameFormat=\"" + nameFormat + "\"" +
            ", daemon=" + daemon +
            '}';
    }
}
