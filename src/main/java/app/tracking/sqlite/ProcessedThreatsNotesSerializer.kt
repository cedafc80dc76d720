package app.tracking.sqlite

/**
 * SQLite storage class of a column, written as the column's type in CREATE TABLE.
 */
enum class ProcessedThreatsNotesSerializer {
    INTEGER,
    REAL,
    TEXT
}
