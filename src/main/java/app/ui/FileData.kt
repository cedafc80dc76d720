/*
 * Immutable value holding a file's path, name and size.
 */
package app.ui

data class FileData(
    val path: String,
    val name: String,
    val size: Long
)
