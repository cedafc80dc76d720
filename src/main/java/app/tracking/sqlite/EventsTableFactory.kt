package app.tracking.sqlite

/**
 * The debug sink's table: one row per event, its name and time in columns of their own, every other
 * property kept together as JSON in payload.
 */
class EventsTableFactory {

    fun createTableDescription(): TableDescription = TableDescription(TABLE_NAME).apply {
        addColumn(ColumnDescription("id", ProcessedThreatsNotesSerializer.INTEGER, isPrimaryKey = true, isAutoincrement = true))
        addColumn(ColumnDescription("event", ProcessedThreatsNotesSerializer.TEXT))
        addColumn(ColumnDescription("ts", ProcessedThreatsNotesSerializer.INTEGER))
        addColumn(ColumnDescription("payload", ProcessedThreatsNotesSerializer.TEXT))
    }

    private companion object {
        const val TABLE_NAME = "events"
    }
}
