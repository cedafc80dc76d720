package app.scan

import com.anchorfree.errors.PermissionNotGrantedException
import io.reactivex.rxjava3.functions.Function

/**
 * Returns true only for PermissionNotGrantedException, so a failed scan start can signal a missing
 * permission.
 */
object PermissionErrorMatcher : Function<Throwable, Boolean> {
    override fun apply(it: Throwable) = it is PermissionNotGrantedException
}
