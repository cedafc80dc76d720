/*
 * An Rx filter that passes only activity results whose request code equals the given id.
 */
package app.avui

import app.activity.ActivityResult
import io.reactivex.rxjava3.functions.Predicate

class MatchIdPredicate(private val id: Int) : Predicate<ActivityResult> {

    override fun test(result: ActivityResult) = result.requestCode == id

}
