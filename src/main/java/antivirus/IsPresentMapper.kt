/*
 * Maps a Guava Optional of any element type to whether it holds a value.
 */
package antivirus

import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

internal object IsPresentMapper : Function<Optional<*>, Boolean> {

    override fun apply(it: Optional<*>): Boolean {
        return it.isPresent
    }
}
