/*
 * Defines the connection that stats code runs SQL through, plus a static helper that picks which
 * migration scripts still need to run. getMigrationQueries takes the scripts from
 * Queries.loadQueries, which are in apply order, and returns the ones after the given schema
 * version. The connection is AutoCloseable, so it can sit in try-with-resources, and its methods
 * report failures as StatsPersistenceException.
 */
package com.talmenex.stats.persistence;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.internal.Preconditions;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public interface CoreDatabaseConnection extends AutoCloseable {

    @Nonnull
    @ObjectiveCName("getMigrationQueriesFromVersion:")
    static List<SqlQuery> getMigrationQueries(int schemaVersion) {
        final List<SqlQuery> queries = Queries.loadQueries();
        if (queries.size() != 2)
            throw new AssertionError("Number of migration queries (" + queries.size() +
                ") does not match schema version " + "(2)");
        Preconditions.checkInRange(schemaVersion, 0L, 2L, "schemaVersion");
        if (schemaVersion == 0) return queries;
        if (schemaVersion == 2) return Collections.emptyList();
        // For schemaVersion 1 this is the sublist from index 1 to 2, so only the V2 script runs; 0
        // and 2 are returned early above.
        return queries.subList(schemaVersion, 2);
    }

    @ObjectiveCName("execute:")
    void execute(String sql) throws StatsPersistenceException;

    void beginTransaction() throws StatsPersistenceException;

    @Override
    void close() throws StatsPersistenceException;

    boolean isOpen();

    @ObjectiveCName("executeUpdate:args:")
    void executeUpdate(String query, Object... args) throws StatsPersistenceException;

    @Nonnull
    @ObjectiveCName("query:args:")
    List<SqlRow> query(String query, Object... args) throws StatsPersistenceException;
}
