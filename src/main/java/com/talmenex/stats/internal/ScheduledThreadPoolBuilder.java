package com.talmenex.stats.internal;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

import javax.annotation.Nonnull;

/// Builder class for {@link ScheduledThreadPoolExecutor} objects.
public final class ScheduledThreadPoolBuilder extends AbstractBuilder<ScheduledExecutorService> {
    /**
     * Boxed fields let null mean "not set".
     */
    private Integer corePoolSize;
    private ThreadFactory threadFactory;
    private Boolean continuePeriodicTasksAfterShutdown;
    private Boolean executeDelayedTasksAfterShutdown;

    @Nonnull
    public ScheduledExecutorService build() {
        // corePoolSize is required, and a negative value makes the executor constructor throw
        // IllegalArgumentException. The default factory makes non-daemon threads with no name
        // suffix. Each build() returns a new executor.
        ScheduledThreadPoolExecutor stpe = new ScheduledThreadPoolExecutor(
                requireSet(corePoolSize, "corePoolSize"),
                valueOrSupplied(threadFactory, StatsThreadFactory::new)
        );

        // Both defaults invert the library's. Periodic tasks keep running after shutdown(), so the
        // executor does not terminate until they are cancelled or shutdownNow() is called. Pending
        // one-shot delayed tasks are dropped on shutdown().
        stpe.setContinueExistingPeriodicTasksAfterShutdownPolicy(
                valueOrDefault(continuePeriodicTasksAfterShutdown, true));
        stpe.setExecuteExistingDelayedTasksAfterShutdownPolicy(
                valueOrDefault(executeDelayedTasksAfterShutdown, false));

        return stpe;
    }

    /// Sets whether periodic tasks should continue after shutdown.
    ///
    /// @see ScheduledThreadPoolExecutor#setContinueExistingPeriodicTasksAfterShutdownPolicy(boolean)
    ///
    /// @param continuePeriodicTasksAfterShutdown "continue existing periodic tasks after shutdown" policy.
    /// @return this builder
    @Nonnull
    public ScheduledThreadPoolBuilder withContinuePeriodicTasksAfterShutdown(boolean continuePeriodicTasksAfterShutdown) {
        this.continuePeriodicTasksAfterShutdown = continuePeriodicTasksAfterShutdown;
        return this;
    }

    /// Sets the core pool size to use for executors produced by this builder.
    ///
    /// @param corePoolSize core pool size (must be >= 0)
    /// @return this builder
    @Nonnull
    public ScheduledThreadPoolBuilder withCorePoolSize(int corePoolSize) {
        this.corePoolSize = corePoolSize;
        return this;
    }

    /// Sets whether delayed tasks should be executed after shutdown.
    ///
    /// @see ScheduledThreadPoolExecutor#setExecuteExistingDelayedTasksAfterShutdownPolicy(boolean)
    ///
    /// @param executeDelayedTasksAfterShutdown "execute delayed tasks after shutdown" policy
    /// @return this builder
    @Nonnull
    public ScheduledThreadPoolBuilder withExecuteDelayedTasksAfterShutdown(boolean executeDelayedTasksAfterShutdown) {
        this.executeDelayedTasksAfterShutdown = executeDelayedTasksAfterShutdown;
        return this;
    }

    /// Sets the thread factory to use for executors produced by this builder.
    ///
    /// @param threadFactory thread factory (<code>null</code> for the default)
    /// @return this builder
    @Nonnull
    public ScheduledThreadPoolBuilder withThreadFactory(ThreadFactory threadFactory) {
        // null restores the default StatsThreadFactory.
        this.threadFactory = threadFactory;
        return this;
    }

    @Override
    @Nonnull
    public String toString() {
        return "ScheduledThreadPoolBuilder{" +
            "corePoolSize=" + corePoolSize +
            ", threadFactory=" + threadFactory +
            ", continueExistingPeriodicTasksAfterShutdown=" + continuePeriodicTasksAfterShutdown +
            ", executeExistingDelayedTasksAfterShutdown=" + executeDelayedTasksAfterShutdown +
            '}';
    }
}
