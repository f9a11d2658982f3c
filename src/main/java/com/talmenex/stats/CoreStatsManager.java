package com.talmenex.stats;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.internal.Preconditions;
import com.talmenex.stats.internal.StatsThreadFactory;
import com.talmenex.stats.internal.ThreadPoolBuilder;
import com.talmenex.stats.network.CoreDownloadCallback;
import com.talmenex.stats.persistence.CoreDatabaseConnection;
import com.talmenex.stats.persistence.StatsPersistenceException;
import com.talmenex.stats.platform.CoreErrorSink;
import com.talmenex.stats.platform.CoreLogger;
import com.talmenex.stats.platform.CorePlatform;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The <code>StatsManager</code> is the main interface to the statistics library. The {@linkplain
 * #start(String, String, CoreLifecycleCallback)} method must be called before any other method.
 */
public final class CoreStatsManager {
    private final CoreOnlineManager onlineManager = new CoreOnlineManager(this);
    private final CoreLogger logger = CorePlatform.getInstance().getLogger();
    private final CoreErrorSink errorSink = CorePlatform.getInstance().getErrorSink();
    /**
     * One lifecycle thread with an unbounded queue, so start and stop run in call order and never
     * overlap.
     */
    private final ExecutorService executor = createExecutor();

    private volatile CoreUserStats userStats;
    private volatile boolean started;

    private void startInternal(
            String userId, String accessToken, CoreLifecycleCallback callback) {
        this.startStats(userId, accessToken, callback);
    }

    private static ExecutorService createExecutor() {
        return new ThreadPoolBuilder()
                .withCorePoolSize(0)
                .withMaximumPoolSize(1)
                .withKeepAliveTime(10, TimeUnit.SECONDS)
                .withUnboundedQueue()
                .withThreadFactory(new StatsThreadFactory("CoreLifecycle"))
                .build();
    }

    // Rethrows t as is, whether checked or not.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void throwUnchecked(@Nullable Throwable t) throws E {
        Preconditions.checkNotNull(t, "t");
        throw (E) t;
    }

    /**
     * A second start is reported to the callback, not thrown. The migration runs before the online
     * manager counts stats_events_v2, which the migration fills. started is set last, so any
     * failure leaves it false and start can be tried again.
     */
    private void startStats(
            final String userId,
            final String accessToken,
            final CoreLifecycleCallback callback) {
        if (this.started) {
            callback.onError(new IllegalStateException("StatsManager is already started"));
            return;
        }

        try {
            this.logger.info("CoreStatsManager", "Starting...");
            CorePlatform.getInstance().getDatabaseConnection().beginTransaction();
            new CoreLegacyMigration(callback).migrate();
            this.userStats = new CoreUserStats(userId, this.onlineManager);
            this.userStats.start();
            this.onlineManager.start(userId, accessToken);
            this.started = true;
        } catch (final Throwable t) {
            this.logger.error("CoreStatsManager", "Start completed with error:", t);
            callback.onError(t);
            return;
        }

        this.logger.info("CoreStatsManager", "Start completed successfully.");
        callback.onComplete();
    }

    /**
     * The online manager stops first, so no upload or download is scheduled after userStats is
     * cleared. A close failure is reported, and the manager still ends up not started.
     */
    private void stopInternal() {
        if (!this.started) {
            throw new IllegalStateException("StatsManager is not started");
        }

        this.logger.info("CoreStatsManager", "Stopping...");
        this.onlineManager.stop();
        this.userStats.stop();
        this.userStats = null;

        final CoreDatabaseConnection connection = CorePlatform.getInstance().getDatabaseConnection();
        try {
            connection.close();
        } catch (final StatsPersistenceException t) {
            this.logger.error("CoreStatsManager", "Error closing database connection:", t);
            this.errorSink.reportError(t);
        }

        this.started = false;
    }

    /**
     * Downloads and merges stats with local data. The <code>downloadStats()</code> method triggers
     * a merge between the local stats and the server's stats data. If multiple requests are
     * triggered, the <code>StatsManager</code> will wait for a new request until the previous one
     * completed before triggering a new request to the server.
     *
     * @param callback the callback to notify when the download has completed.
     */
    @ObjectiveCName("downloadStats:")
    public void downloadStats(CoreDownloadCallback callback) {
        this.onlineManager.enqueueDownload(callback);
    }

    /**
     * Returns the user stats.
     *
     * @return the current user stats.
     */
    @Nonnull
    @ObjectiveCName("getUserStats")
    public CoreUserStats getUserStats() {
        // Null until start succeeds and again after stop.
        return this.userStats;
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Starts the stats manager. The <code>StatsManager</code> is not ready for business until this
     * method has been called. A second call reports an <code>IllegalStateException</code> to the
     * callback. At the end of the process, a request to {@linkplain #stop()} should be made.
     *
     * @param userId        the user UUID.
     * @param accessToken   the user access token.
     * @param lifecycleCallback the start callback.
     */
    @ObjectiveCName("start:accessToken:lifecycleCallback:")
    public void start(final String userId, final String accessToken, final CoreLifecycleCallback lifecycleCallback) {
        // Returns at once. The outcome arrives through the callback on the lifecycle thread.
        this.executor.execute(() -> this.startInternal(userId, accessToken, lifecycleCallback));
    }

    /**
     * Blocks until stopInternal finishes and rethrows its exception unwrapped, such as
     * IllegalStateException when not started. If interrupted, it returns without waiting.
     */
    public void stop() {
        final Future<?> future = this.executor.submit(this::stopInternal);
        try {
            future.get();
        } catch (final ExecutionException e) {
            throwUnchecked(e.getCause());
        } catch (final InterruptedException e) {
            // Keep the interrupt status so the caller can see that stop did not finish waiting.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    @Nonnull
    public String toString() {
        return "CoreStatsManager{" +
               "started=" + this.started +
               '}';
    }
}
