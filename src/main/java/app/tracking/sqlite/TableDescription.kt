/*
 * Collects column descriptions in insertion order and turns them into one CREATE TABLE statement.
 */
package app.tracking.sqlite

class TableDescription(val name: String) {
    val columns = mutableListOf<ColumnDescription>()

    fun addColumn(columnDescription: ColumnDescription) {
        this.columns.add(columnDescription)
    }

    fun createTableStatements(): String {
        val buffer = StringBuilder("CREATE TABLE ")
        buffer.append(this.name).append(" (")
        for (column in this.columns) {
            // A comma goes before every column except the first, which follows the '(' directly.
            // Table t with columns a INTEGER and b TEXT gives CREATE TABLE t (a INTEGER, b TEXT).
            // With no columns the result is CREATE TABLE t ().
            if (buffer[buffer.length - 1] != '(') {
                buffer.append(", ")
            }
            buffer.append(column.sqlColumnDef)
        }
        buffer.append(")")
        return buffer.toString()
    }
}
