-- Schema version 1: the tables of the stats store before per-user v2 tables. CoreLegacyMigration
-- moves their rows into the v2 tables and empties them.
CREATE TABLE lessons_completed (
    uuid TEXT NOT NULL,
    course INTEGER NOT NULL,
    unit INTEGER NOT NULL,
    chapter INTEGER NOT NULL,
    lesson INTEGER NOT NULL
);
CREATE TABLE user_positions (
    uuid TEXT NOT NULL,
    course INTEGER NOT NULL,
    unit INTEGER NOT NULL,
    chapter INTEGER NOT NULL,
    lesson INTEGER NOT NULL,
    slide INTEGER NOT NULL,
    timestamp INTEGER NOT NULL,
    studyTime INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE stats_events (
    uuid TEXT NOT NULL,
    event TEXT NOT NULL,
    timestamp INTEGER NOT NULL
);
