/*
 * Uploads a user's pending stats events and downloads server stats, each on its own executor.
 * start() creates the executors, stores the credentials, counts the user's rows in stats_events_v2
 * and schedules an upload. incrementEventCount() raises that count and pushes the next upload
 * back, and each upload run then reschedules itself while events remain or retries with backoff.
 * The upload bookkeeping lives in UploadState under its monitor, and start() and stop() throw
 * IllegalStateException when the executors are not in the state they expect.
 */
package com.talmenex.stats;

import android.util.Log;

import com.talmenex.stats.internal.ScheduledThreadPoolBuilder;
import com.talmenex.stats.internal.StatsThreadFactory;
import com.talmenex.stats.internal.ThreadPoolBuilder;
import com.talmenex.stats.network.CoreDownloadCallback;
import com.talmenex.stats.network.StatsDownloadCallable;
import com.talmenex.stats.network.StatsUploadCallable;
import com.talmenex.stats.persistence.CoreDatabaseConnection;
import com.talmenex.stats.persistence.SqlRow;
import com.talmenex.stats.persistence.StatsPersistenceException;
import com.talmenex.stats.platform.CoreErrorSink;
import com.talmenex.stats.platform.CorePlatform;

import java.lang.ref.WeakReference;
import java.net.CookieManager;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class CoreOnlineManager implements StatsEventCounter {
    /**
     * The maximum back off in millis (3 min).
     */
    private static final long maxBackoffMillis = TimeUnit.MINUTES.toMillis(3);

    /**
     * Held weakly; executeDownload reads the user stats through it.
     */
    private final WeakReference<CoreStatsManager> statsManager;
    private final CoreEnvironment environment;
    private final CoreDatabaseConnection databaseConnection;
    private final CoreErrorSink errorSink;
    /**
     * Pending count, retry count and the next scheduled upload. Every access is synchronized on
     * this object, and reset() synchronizes on the same monitor.
     */
    private final UploadState uploadState = new UploadState();
    private final CookieManager cookieManager;

    /**
     * Null while stopped; isStopped() tests these two fields.
     */
    private volatile ExecutorService downloadExecutor;
    private volatile ScheduledExecutorService uploadExecutor;
    /**
     * Read by each task when it runs, so a value set by start() reaches tasks that are already
     * queued.
     */
    private volatile String accessToken;
    private volatile String userId;

    CoreOnlineManager(final CoreStatsManager statsManager) {
        this(
                statsManager,
                CorePlatform.getInstance().getEnvironment(),
                CorePlatform.getInstance().getDatabaseConnection(),
                CorePlatform.getInstance().getErrorSink());
    }

    CoreOnlineManager(
            final CoreStatsManager statsManager,
            final CoreEnvironment environment,
            final CoreDatabaseConnection databaseConnection,
            final CoreErrorSink errorSink) {
        this.statsManager = new WeakReference<>(statsManager);
        this.environment = environment;
        this.databaseConnection = databaseConnection;
        this.errorSink = errorSink;
        this.cookieManager = new CookieManager();
    }

    /**
     * Squares retryNum to get seconds and caps the result at maxMillis: retry 3 gives 9000 ms,
     * while retry 14 would give 196000 ms and is capped at 180000 ms.
     */
    static long computeBackoff(final int retryNum, final long maxMillis) {
        final long seconds = (long) Math.pow(retryNum, 2);
        final long millis = TimeUnit.SECONDS.toMillis(seconds);
        return Math.min(millis, maxMillis);
    }

    /**
     * Every caller already holds the uploadState lock, which is reentrant. Throws
     * IllegalStateException once stopped. When nothing is pending, nothing is scheduled and
     * scheduledUpload keeps its old value.
     */
    private void scheduleUpload(final long backoffMillis) {
        this.ensureRunning();
        synchronized (this.uploadState) {
            if (this.uploadState.pendingEvents == 0) {
                // Nothing to upload.
                return;
            }

            this.uploadState.scheduledUpload =
                    this.uploadExecutor.schedule(
                            this::executeUpload, backoffMillis, TimeUnit.MILLISECONDS);
        }
    }

    private void ensureRunning() {
        if (this.isStopped()) {
            throw new IllegalStateException(
                    "Attempted to enqueue job(s) while executors shut down");
        }
    }

    /**
     * Runs on the download executor, reading the credentials at run time and merging the
     * downloaded data into the manager's current user stats. Exactly one of onComplete and onError
     * is called. A StatsException is logged but never sent to the error sink.
     */
    private void executeDownload(final CoreDownloadCallback downloadCallback) {
        final StatsDownloadCallable statsDownloadCallable = new StatsDownloadCallable(
                this.userId, this.accessToken, this.environment.getApiBaseUri());

        try {
            final CoreUserStatsData downloadedData = statsDownloadCallable.call();
            final CoreUserStats userStats = this.statsManager.get().getUserStats();
            if (userStats == null) {
                throw new IllegalStateException(
                        "Attempted to download stats while StatsManager not started");
            }
            userStats.merge(downloadedData);
        } catch (final Throwable t) {
            Log.e("CoreOnlineManager", "Stats download completed with error:", t);
            if (!(t instanceof StatsException)) {
                this.errorSink.reportError(t);
            }
            downloadCallback.onError(t);
            return;
        }

        Log.i("CoreOnlineManager", "Stats download completed successfully.");
        downloadCallback.onComplete();
    }

    /**
     * Reads userId and accessToken when it runs, not when it was scheduled. On success it
     * subtracts the uploaded count, clears retries and at once schedules again while events
     * remain. On failure it retries with growing backoff. Once stop() has shut the upload executor
     * down, it does neither. Only non-StatsException errors reach the error sink.
     */
    private void executeUpload() {
        // Takes a snapshot so both shutdown checks below test the same instance, even if stop()
        // nulls the field in the meantime.
        final ScheduledExecutorService executor = this.uploadExecutor;
        final StatsUploadCallable statsUploadCallable = new StatsUploadCallable(
                this.userId,
                this.accessToken,
                this.environment.getEventsBaseUri(),
                this.cookieManager);

        try {
            final int numUploaded = statsUploadCallable.call();
            synchronized (this.uploadState) {
                // Once the count reaches zero, the scheduleUpload(0) below schedules nothing and
                // the chain ends.
                this.uploadState.pendingEvents -= numUploaded;
                this.uploadState.retryCount = 0;
                this.uploadState.scheduledUpload = null;
                if (executor != null && !executor.isShutdown()) {
                    this.scheduleUpload(0);
                }
            }
        } catch (final Throwable t) {
            Log.e("CoreOnlineManager", "Events upload completed with error:", t);
            if (!(t instanceof StatsException)) {
                this.errorSink.reportError(t);
            }
            synchronized (this.uploadState) {
                if (executor == null || executor.isShutdown()) {
                    return;
                }
                // Counts consecutive failures only, since a success resets it to 0. A third
                // failure in a row waits 9 s.
                this.uploadState.retryCount++;
                this.scheduleUpload(computeBackoff(this.uploadState.retryCount, maxBackoffMillis));
            }
        }
    }

    private void downloadStats(final CoreDownloadCallback downloadCallback) {
        this.executeDownload(downloadCallback);
    }

    /**
     * At most one thread with an unbounded queue, so downloads run one at a time in the order they
     * were submitted, and the idle thread ends after 15 seconds.
     */
    private static ExecutorService createDownloadExecutor() {
        final ThreadPoolBuilder builder = new ThreadPoolBuilder()
                .withCorePoolSize(0)
                .withMaximumPoolSize(1)
                .withKeepAliveTime(15, TimeUnit.SECONDS)
                .withUnboundedQueue()
                .withThreadFactory(new StatsThreadFactory("CoreOnlineManager-Download"));
        return builder.build();
    }

    /**
     * Delayed uploads still queued at shutdown are dropped instead of run.
     */
    private static ScheduledExecutorService createUploadExecutor() {
        return new ScheduledThreadPoolBuilder()
                .withCorePoolSize(0)
                .withThreadFactory(new StatsThreadFactory("CoreOnlineManager-Upload"))
                .withContinuePeriodicTasksAfterShutdown(false)
                .withExecuteDelayedTasksAfterShutdown(false)
                .build();
    }

    private void startExecutors() {
        if (!this.isStopped()) {
            throw new IllegalStateException("Attempted to start executors while already started");
        }
        this.downloadExecutor = createDownloadExecutor();
        this.uploadExecutor = createUploadExecutor();
    }

    /**
     * Waits up to 5 seconds for each executor. An interrupt or a timeout only ends the wait, and
     * the field is nulled in either case.
     */
    private void stopExecutors() {
        if (this.isStopped()) {
            throw new IllegalStateException("Attempted to stop executors while already stopped");
        }
        try {
            this.downloadExecutor.shutdown();
            this.downloadExecutor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
            // Ignored.
        } finally {
            this.downloadExecutor = null;
        }

        try {
            this.uploadExecutor.shutdown();
            this.uploadExecutor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
            // Ignored.
        } finally {
            this.uploadExecutor = null;
        }
    }

    /**
     * Enqueue an event for upload.
     */
    @Override
    public void incrementEventCount() {
        // Debounces uploads: while no retry is pending and at most 100 events wait, each new event
        // cancels the scheduled upload and schedules a new one 2 s out, so events at 0 s, 1 s and
        // 1.5 s lead to one upload at 3.5 s. Once stopped, scheduleUpload throws
        // IllegalStateException.
        synchronized (this.uploadState) {
            this.uploadState.pendingEvents += 1;
            if (this.uploadState.retryCount > 0) {
                // If we're retrying, we'll let the retry task handle uploading.
                return;
            }
            if (this.uploadState.pendingEvents > 100) {
                // More than 100 events pending; keep the current schedule.
                return;
            }
            if (this.uploadState.scheduledUpload != null
                && !this.uploadState.scheduledUpload.cancel(false)) {
                // Cancellation fails if the task already completed or was cancelled elsewhere.
                return;
            }

            this.scheduleUpload(TimeUnit.SECONDS.toMillis(2));
        }
    }

    /**
     * Throws IllegalStateException when stopped, and the callback then runs on the download
     * thread.
     */
    void enqueueDownload(final CoreDownloadCallback downloadCallback) {
        this.ensureRunning();
        this.downloadExecutor.submit(() -> this.downloadStats(downloadCallback));
    }

    /**
     * True when either executor is missing, which covers the time both before start() and after
     * stop().
     */
    boolean isStopped() {
        return this.downloadExecutor == null || this.uploadExecutor == null;
    }

    /**
     * Needs a stopped instance, since startExecutors throws otherwise. The credentials are set
     * before the count query so the upload scheduled at the end uses them. If the query fails, the
     * exception propagates with the executors already running.
     */
    void start(final String userId, final String accessToken) throws StatsPersistenceException {
        this.startExecutors();
        this.userId = userId;
        this.accessToken = accessToken;

        // Count the user's events still waiting for upload.
        final List<SqlRow> rows = this.databaseConnection.query(
                "SELECT count(*) AS event_count FROM stats_events_v2 WHERE uuid = ?;",
                userId);
        // COUNT(*) returns exactly one row, so index 0 exists.
        final int eventCount = rows.get(0).getInt("event_count");
        synchronized (this.uploadState) {
            this.uploadState.pendingEvents = eventCount;
            // Zero delay, so the upload starts at once when the user has pending events.
            this.scheduleUpload(0);
        }
    }

    /**
     * Upload state and credentials are cleared after the executors shut down. Throws
     * IllegalStateException if already stopped.
     */
    void stop() {
        // Shutting the executor down under the uploadState lock means that an upload finishing
        // later sees isShutdown() and schedules neither a follow-up nor a retry.
        synchronized (this.uploadState) {
            final ScheduledExecutorService executor = this.uploadExecutor;
            if (executor != null) {
                executor.shutdown();
            }
        }
        this.stopExecutors();
        this.uploadState.reset();
        this.accessToken = null;
        this.userId = null;
    }

    /**
     * Bookkeeping for the upload chain. Its fields are only touched while holding this object's
     * monitor.
     */
    private static final class UploadState {
        private int pendingEvents;
        private int retryCount;
        private Future<?> scheduledUpload;

        private synchronized void reset() {
            this.pendingEvents = 0;
            this.retryCount = 0;
            this.scheduledUpload = null;
        }
    }
}
