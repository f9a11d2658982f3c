/*
 * Runs a task again and again on one daemon thread, waiting a fixed delay between the end of one
 * run and the start of the next. The first run also waits one delay after start(). The started
 * flag makes repeated start() or stop() calls do nothing. Both methods are synchronized, so the
 * flag and the future change together. A stopped timer can be started again on the same executor.
 */
package com.talmenex.stats.internal;

import com.talmenex.stats.platform.CoreErrorSink;
import com.talmenex.stats.platform.CorePlatform;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class InactivityTimer {
    private final CoreErrorSink errorSink;
    private final ScheduledExecutorService executor;
    private final Runnable task;
    private final long delay;
    private final TimeUnit unit;
    private final AtomicBoolean started = new AtomicBoolean(false);
    private volatile ScheduledFuture<?> future;

    public InactivityTimer(Runnable task, long delay, TimeUnit unit, @Nullable String threadPoolNameSuffix) {
        this(task, delay, unit, threadPoolNameSuffix, CorePlatform.getInstance().getErrorSink());
    }

    public InactivityTimer(Runnable task, long delay, TimeUnit unit, @Nullable String threadPoolNameSuffix, CoreErrorSink errorSink) {
        this.task = Preconditions.checkNotNull(task, "task");
        this.delay = delay;
        this.unit = unit;
        this.executor = Executors.newSingleThreadScheduledExecutor(new StatsThreadFactory(threadPoolNameSuffix, true));
        this.errorSink = errorSink;
    }

    /**
     * Exceptions are caught and sent to the error sink because scheduleWithFixedDelay stops all
     * later runs after one run throws.
     */
    private void runTask() {
        try {
            task.run();
        } catch (Throwable throwable) {
            errorSink.reportError(throwable);
        }
    }

    public synchronized void start() {
        if (!started.compareAndSet(false, true)) {
            return;
        }

        future = executor.scheduleWithFixedDelay(this::runTask, delay, delay, unit);
    }

    public synchronized void stop() {
        if (!started.compareAndSet(true, false)) {
            return;
        }

        // Passing true interrupts a run that is in progress as well as cancelling the runs still
        // to come.
        future.cancel(true);
        future = null;
    }

    @Nonnull
    @Override
    public String toString() {
        return "InactivityTimer{" +
            "delay=" + delay +
            ", unit=" + unit +
            '}';
    }
}
