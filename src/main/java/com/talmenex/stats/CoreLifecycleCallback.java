/*
 * Callback through which startup and legacy migration report progress: onEvent carries migration
 * events, while onComplete and onError end a start. Event is an immutable value type. STARTED and
 * COMPLETED are shared constants with no progress, while progress(float) creates a new
 * MIGRATION_PROGRESS event on each call, so comparing by identity works only for the two constants
 * and progress events need equals or getName.
 */
package com.talmenex.stats;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Callback for {@link CoreStatsManager#start(String, String, CoreLifecycleCallback)}. Called when
 * the start of the <code>StatsManager</code> has completed.
 */
public interface CoreLifecycleCallback {
    /**
     * Callback for lifecycle event.
     *
     * @param event the event.
     */
    @ObjectiveCName("onEvent:")
    void onEvent(Event event);

    /**
     * Callback to notify of a startup completion.
     */
    @ObjectiveCName("onComplete")
    void onComplete();

    /**
     * Callback to notify an error when starting up.
     *
     * @param t the error on the start-up.
     */
    @ObjectiveCName("onError:")
    void onError(Throwable t);

    final class Event {
        @Nonnull
        public static final Event STARTED = new Event(Name.MIGRATION_STARTED);

        @Nonnull
        public static final Event COMPLETED = new Event(Name.MIGRATION_COMPLETED);

        private final Name name;
        /**
         * Null for STARTED and COMPLETED; for progress events it holds the fraction passed to
         * progress().
         */
        private final Float migrationProgress;

        private Event(final Name name) {
            this(name, null);
        }

        private Event(final Name name, @Nullable final Float migrationProgress) {
            this.name = name;
            this.migrationProgress = migrationProgress;
        }

        /**
         * CoreLegacyMigration passes the share of migrated rows here, starting at 0.
         */
        @Nonnull
        public static Event progress(final float progress) {
            return new Event(Name.MIGRATION_PROGRESS, progress);
        }

        @Nonnull
        @ObjectiveCName("getName")
        public Name getName() {
            return this.name;
        }

        @Override
        public boolean equals(@Nullable final Object that) {
            // Compares name and progress by value, so two progress(0.5f) events are equal, and
            // Objects.equals handles the null progress of the constants.
            if (that == this) {
                return true;
            }
            if (that instanceof Event) {
                final Event thatEvent = (Event) that;
                return Objects.equals(thatEvent.name, this.name) &&
                       Objects.equals(thatEvent.migrationProgress, this.migrationProgress);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal events have equal hashes.
            return Objects.hash(this.name, this.migrationProgress);
        }

        @Override
        @Nonnull
        public String toString() {
            return "CoreLifecycleCallback.Event{" +
                   "name=" + this.name +
                   ", migrationProgress=" + this.migrationProgress +
                   '}';
        }

        public enum Name {
            MIGRATION_STARTED,
            MIGRATION_PROGRESS,
            MIGRATION_COMPLETED
        }
    }
}
