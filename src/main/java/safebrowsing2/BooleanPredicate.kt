/*
 * Ignores the URL event and returns a fixed answer: true lets every event through, and false
 * blocks them all.
 */
package safebrowsing2

import app.notifications.UrlEvent
import io.reactivex.rxjava3.functions.Predicate

class BooleanPredicate(private val value: Boolean) : Predicate<UrlEvent> {
    override fun test(u: UrlEvent): Boolean = value
}
