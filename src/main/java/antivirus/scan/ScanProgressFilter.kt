/*
 * A stateless predicate that lets only InProgress values through a stream.
 */
package antivirus.scan

import app.debugflags.InProgress

internal object ScanProgressFilter : io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(t: Any): Boolean {
        return t is InProgress
    }
}
