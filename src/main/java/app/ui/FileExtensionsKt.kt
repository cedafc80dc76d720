/*
 * Collects the path, name and size of every regular file under a root, and wraps file deletion in
 * a Completable.
 */
package app.ui

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

fun File.getAllFilesInfoInTree(): Set<FileData> {
    val result = LinkedHashSet<FileData>()
    // Walks the tree breadth-first, one depth level per loop pass; a root that is itself a file
    // yields just that file.
    var currentDirectories: List<File> = mutableListOf(this)

    while (currentDirectories.isNotEmpty()) {
        val nextDirectories: MutableList<File> = mutableListOf()
        for (directory in currentDirectories) {
            if (directory.isFile) {
                result.add(
                    FileData(
                        path = directory.absolutePath,
                        name = directory.name,
                        size = directory.length()
                    )
                )
            } else {
                // listFiles gives null for missing or unreadable entries, which are skipped, so a
                // missing root yields an empty set.
                directory.listFiles()?.let {
                    fileList -> nextDirectories.addAll(fileList.asList())
                }
            }
        }
        currentDirectories = nextDirectories
    }

    return result
}

/**
 * Deletion runs on subscribe; a false result, such as for a non-empty directory, becomes an
 * IllegalStateException.
 */
fun File.rxDelete(): Completable = Single.fromCallable { delete() }
    .flatMapCompletable { deleted ->
        if (deleted) {
            Completable.complete()
        } else {
            Completable.error(IllegalStateException("can't delete file $name"))
        }
    }
