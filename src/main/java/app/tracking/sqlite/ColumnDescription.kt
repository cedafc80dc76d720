/*
 * Describes one table column and renders it as a SQL column definition: the name, then the type's
 * enum name, then any constraints.
 */
package app.tracking.sqlite

data class ColumnDescription(
    val name: String,
    val type: ProcessedThreatsNotesSerializer,
    val isPrimaryKey: Boolean = false,
    val isUnique: Boolean = false,
    val isAutoincrement: Boolean = false
) {
    internal val sqlColumnDef: String
    get() {
        val buffer = StringBuilder()
        buffer.append(this.name)
        buffer.append(" ")
        buffer.append(this.type.name)
        // UNIQUE is written only for columns that are not primary keys, and AUTOINCREMENT only for
        // primary keys. For example, id, INTEGER, primary and autoincrement gives id INTEGER
        // PRIMARY KEY AUTOINCREMENT.
        if (this.isPrimaryKey) {
            buffer.append(" PRIMARY KEY")
            if(this.isAutoincrement)
                buffer.append(" AUTOINCREMENT");
        }
        else if(this.isUnique) {
            buffer.append(" UNIQUE")
        }
        return buffer.toString()
    }
}
