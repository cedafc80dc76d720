/*
 * True only for an UpdateRequiredException item; markers and other errors give false.
 */
package app.update4

import com.anchorfree.versionenforcer.UpdateRequiredException
import io.reactivex.rxjava3.functions.Function

object UpdateRequiredFilter : Function<Any, Boolean> {
    override fun apply(data: Any) = data is UpdateRequiredException
}
