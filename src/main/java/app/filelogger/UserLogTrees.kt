/*
 * Creates the two user log trees: a file tree wrapped to write asynchronously, and a tree that
 * forwards entries to the app's logs content provider.
 */
package app.filelogger

import android.content.Context
import app.config2.LogFileLocations
import app.rx.Schedulers2
import timber.log.Timber

object UserLogTrees {

    internal fun fileUserLogsTree(
        factory: FileLoggerFactory,
        context: Context
    ): Timber.Tree {
        // The file path comes from LogFileLocations. The AsyncLogTree wrapper keeps disk writes on
        // a single background thread.
        return factory.getFileLogger(LogFileLocations.userLogsFile(context))
            .asAsyncTree()
    }

    internal fun userLogger(ctx: Context, appSchedulers: Schedulers2): Timber.Tree = ContentProviderLogTree(
        ctx,
        appSchedulers
    )
}
