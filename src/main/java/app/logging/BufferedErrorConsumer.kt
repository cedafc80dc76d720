/*
 * Logs any error from the tree's buffered message stream straight through processLog at ERROR
 * level, without passing it back through the relay.
 */
package app.logging

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal class BufferedErrorConsumer constructor(private val tree: BufferedLogTree) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        tree.processLog(Log.ERROR, "BufferedDebugTree", "error in a buffered reader", it)
    }
}
