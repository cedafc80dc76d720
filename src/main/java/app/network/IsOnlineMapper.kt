/*
 * Maps a network record to true unless its type is DISCONNECTED.
 */
package app.network

import app.features.NetworkType
import io.reactivex.rxjava3.functions.Function

internal object IsOnlineMapper : Function<NetworkInfo, Boolean> {

    override fun apply(it: NetworkInfo): Boolean {
        return it.networkType != NetworkType.DISCONNECTED
    }
}
