package com.talmenex.stats.internal;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/// Utility class for creating {@link java.util.concurrent.Executor} objects.
public final class ThreadPoolBuilder extends AbstractBuilder<ExecutorService> {
    /**
     * Boxed fields let null mean "not set".
     */
    private Integer corePoolSize;
    private Integer maximumPoolSize;
    private Long keepAliveTime;
    private TimeUnit keepAliveTimeUnit;
    private BlockingQueue<Runnable> workQueue;
    private ThreadFactory threadFactory;
    private RejectedExecutionHandler rejectedExecutionHandler;
    private Boolean allowCoreThreadTimeout;

    /// Sets the size of the work queue on this builder.
    ///
    /// @param workQueueSize the queue size (must be > 0)
    /// @return this builder
    @Nonnull
    public ThreadPoolBuilder withQueueCapacity(int workQueueSize) {
        // LinkedBlockingQueue rejects a capacity of 0 or less immediately, not at build(). This
        // replaces any earlier queue.
        return withWorkQueue(new LinkedBlockingQueue<>(workQueueSize));
    }

    /// Builds an unconfigurable ExecutorService for the current state of this builder.
    ///
    /// @return executor
    @Nonnull
    public ExecutorService build() {
        // Core size, max size, keep-alive and queue are required. The first missing one in
        // argument order is reported. ThreadPoolExecutor throws IllegalArgumentException if core <
        // 0, max <= 0, max < core, or keep-alive < 0. The default rejection policy throws
        // RejectedExecutionException. The queue instance is not replaced, so building twice makes
        // executors that share one queue.
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(
                requireSet(corePoolSize, "corePoolSize"),
                requireSet(maximumPoolSize, "maximumPoolSize"),
                requireSet(keepAliveTime, "keepAliveTime"),
                requireSet(keepAliveTimeUnit, "keepAliveTimeUnit"),
                requireSet(workQueue, "workQueue"),
                valueOrSupplied(threadFactory, StatsThreadFactory::new),
                valueOrSupplied(rejectedExecutionHandler, ThreadPoolExecutor.AbortPolicy::new)
        );

        // Core threads stay alive by default. If timeout is enabled, keep-alive must be above
        // zero.
        tpe.allowCoreThreadTimeOut(valueOrDefault(allowCoreThreadTimeout, false));
        // The wrapper hides the ThreadPoolExecutor setters, so pool sizes and policies cannot
        // change after build().
        return Executors.unconfigurableExecutorService(tpe);
    }

    /// Sets the core pool size to use for executors produced by this builder.
    ///
    /// @param corePoolSize core pool size (must be >= 0)
    /// @return this builder
    @Nonnull
    public ThreadPoolBuilder withCorePoolSize(int corePoolSize) {
        this.corePoolSize = corePoolSize;
        return this;
    }

    /// Sets how long threads above the core pool size should persist.
    ///
    /// @param keepAliveTime persistence time (must be >= 0)
    /// @param unit persistence time unit
    /// @return this builder
    @Nonnull
    public ThreadPoolBuilder withKeepAliveTime(long keepAliveTime, TimeUnit unit) {
        this.keepAliveTime = keepAliveTime;
        this.keepAliveTimeUnit = unit;
        return this;
    }

    /// Sets the maximum pool size to use for executors produced by this builder.
    ///
    /// @param maximumPoolSize pool size (must be > 0)
    /// @return this builder
    @Nonnull
    public ThreadPoolBuilder withMaximumPoolSize(int maximumPoolSize) {
        this.maximumPoolSize = maximumPoolSize;
        return this;
    }

    /// Sets the thread factory used to generate threads for executors built by this builder.
    ///
    /// @param factory factory (<code>null</code> for the default)
    /// @return this builder
    @Nonnull
    public ThreadPoolBuilder withThreadFactory(ThreadFactory factory) {
        this.threadFactory = factory;
        return this;
    }

    /// Specifies that the queue size for executors produced by this builder should be unbounded.
    ///
    /// @return this builder
    @Nonnull
    public ThreadPoolBuilder withUnboundedQueue() {
        // Threads beyond the core size are only started when the queue is full, so with this queue
        // maximumPoolSize has no effect.
        return withQueueCapacity(Integer.MAX_VALUE);
    }

    /// Sets the work queue on this builder.
    ///
    /// @param workQueue work queue (must not be <code>null</code>)
    /// @return this builder
    @Nonnull
    public ThreadPoolBuilder withWorkQueue(BlockingQueue<Runnable> workQueue) {
        this.workQueue = workQueue;
        return this;
    }

    @Override
    @Nonnull
    public String toString() {
        return "ThreadPoolBuilder{" +
                "corePoolSize=" + corePoolSize +
                ", maximumPoolSize=" + maximumPoolSize +
                ", keepAliveTime=" + keepAliveTime + " " + keepAliveTimeUnit +
                ", workQueue=" + workQueue +
                ", threadFactory=" + threadFactory +
                ", rejectedExecutionHandler=" + rejectedExecutionHandler +
                ", allowCoreThreadTimeout=" + allowCoreThreadTimeout +
                '}';
    }
}
