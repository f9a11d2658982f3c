/*
 * Loads the migration SQL scripts from resources next to this class once per process and hands
 * them out as a shared unmodifiable list of SqlQuery objects. loadQueries uses double-checked
 * locking: a cheap unlocked check of cachedQueries, then a recheck under lock, so only one thread
 * reads the files.
 */
package com.talmenex.stats.persistence;

import com.talmenex.stats.internal.IOHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

abstract class Queries {

    /**
     * Order is the order migrations are applied. getMigrationQueries skips the first
     * schemaVersion entries. The names are relative, so they resolve against this class's package.
     */
    private static final List<String> queryFileNames =
        Collections.unmodifiableList(Arrays.asList(
                "V1_create_legacy_tables.sql", "V2_create_tables.sql"
        ));

    /**
     * Volatile so that a thread seeing it non-null also sees the fully built list; it stays null
     * until the first loadQueries call completes.
     */
    private static volatile List<SqlQuery> cachedQueries;

    private static final Object lock = new Object();

    private Queries() {}

    @Nonnull
    static List<SqlQuery> loadQueries() {
        if (cachedQueries == null) {
            synchronized (lock) {
                if (cachedQueries == null) {
                    final List<SqlQuery> queries = new ArrayList<>(queryFileNames.size());
                    for (final String queryFileName : queryFileNames) {
                        final String text = IOHelper.readSupplied(
                                () -> Queries.class.getResourceAsStream(queryFileName));
                        queries.add(new SqlQuery(text));
                    }
                    // Assigned only after every file is read and parsed, so if a read throws
                    // partway through, the cache stays null and the next call starts over.
                    cachedQueries = Collections.unmodifiableList(queries);
                }
            }
        }
        return cachedQueries;
    }

}
