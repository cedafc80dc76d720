/*
 * Rx filter that passes every field status except NONE, so only actual errors go through.
 */
package app.events.fallback

import app.validation2.FieldStatus
import io.reactivex.rxjava3.functions.Predicate

internal object NonNoneErrorPredicate : Predicate<FieldStatus> {
    override fun test(it: FieldStatus): Boolean {
        return it != FieldStatus.NONE
    }
}
