-- Schema version 2: one row per user and course for positions and study times, one per completed
-- lesson, and the events waiting for upload.
CREATE TABLE lessons_completed_v2 (
    uuid TEXT NOT NULL,
    course_id TEXT NOT NULL,
    unit_num INTEGER NOT NULL,
    chapter_num INTEGER NOT NULL,
    lesson_num INTEGER NOT NULL
);
CREATE TABLE user_positions_v2 (
    uuid TEXT NOT NULL,
    course_id TEXT NOT NULL,
    unit_num INTEGER NOT NULL,
    chapter_num INTEGER NOT NULL,
    lesson_num INTEGER NOT NULL,
    slide_num INTEGER NOT NULL,
    timestamp INTEGER NOT NULL
);
CREATE TABLE study_times_v2 (
    uuid TEXT NOT NULL,
    course_id TEXT NOT NULL,
    study_time INTEGER NOT NULL
);
CREATE TABLE stats_events_v2 (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    uuid TEXT NOT NULL,
    event TEXT NOT NULL,
    timestamp INTEGER NOT NULL
);
