/*
 * Wraps a tree in AsyncLogTree so that its writes move off the caller's thread.
 */
package app.filelogger

import timber.log.Timber

internal fun Timber.Tree.asAsyncTree(): Timber.Tree = AsyncLogTree(this)
