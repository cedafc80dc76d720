/*
 * Returns the Throwable itself, so onErrorReturn emits errors as plain items.
 */
package app.update4

import io.reactivex.rxjava3.functions.Function

object ErrorIdentityMapper : Function<Throwable, Any> {
    override fun apply(t: Throwable) = t
}
