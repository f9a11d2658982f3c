package com.talmenex.stats;

/**
 * Told of each event that CoreUserStats stores for upload, so that an upload can be scheduled.
 */
interface StatsEventCounter {
    void incrementEventCount();
}
