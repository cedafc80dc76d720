/*
 * Logs each network type it receives at info level through Timber.
 */
package app.network

import app.features.NetworkType
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object NetworkTypeLogger : Consumer<NetworkType> {

    override fun accept(it: app.features.NetworkType) {
        Timber.i("current network type: $it")
    }
}
