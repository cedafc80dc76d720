/*
 * Copies the injected set of daemons into a list, in the set's iteration order.
 */
package app.inject

import app.daemon.Daemon

internal object DaemonsProvider {

    @JvmStatic
    fun provideDaemons(
        modernDaemons: Set<@JvmSuppressWildcards Daemon>
    ): List<Daemon> {
        return listOf(
            *modernDaemons.toTypedArray(),
        )
    }
}
