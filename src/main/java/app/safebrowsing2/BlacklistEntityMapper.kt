/*
 * Rx function object that turns a stored FullBlacklistEntity into its LinkGroup model through
 * toModel().
 */
package app.safebrowsing2

import app.notifications.LinkGroup
import io.reactivex.rxjava3.functions.Function

internal object BlacklistEntityMapper : Function<FullBlacklistEntity, LinkGroup> {
    override fun apply(t: FullBlacklistEntity): LinkGroup {
        return t.toModel()
    }
}
