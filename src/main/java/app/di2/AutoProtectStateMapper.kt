/*
 * Wraps every emitted auto-protect state in a non-empty Optional for RxJava streams that carry
 * optional states.
 */
package app.di2

import io.reactivex.rxjava3.functions.Function
import java.util.Optional

object AutoProtectStateMapper : Function<app.features.AutoProtectState, Optional<app.features.AutoProtectState>> {
    override fun apply(it: app.features.AutoProtectState): Optional<app.features.AutoProtectState> {
        return Optional.of(it)
    }
}
