/*
 * Lets a stream keep only the Guava Optionals that hold a value.
 */
package antivirus

import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Predicate

internal object IsPresentPredicate : Predicate<Optional<*>> {

    override fun test(it: Optional<*>): Boolean {
        return it.isPresent
    }
}
