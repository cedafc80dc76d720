/*
 * Maps a GarlaBexUiEvent to the CompletableSource that adds its url through the transformer's
 * whitelistUseCase; GarlaBexTransformer's switchMapCompletable subscribes to it.
 */
package app.garlabex

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import java.net.URL

class GarlaBexWhitelistMapper(private val transformer: GarlaBexTransformer) :
    Function<GarlaBexUiEvent, CompletableSource> {

    override fun apply(it: GarlaBexUiEvent): CompletableSource {
        val url: URL = it.url
        return transformer.whitelistUseCase.addToWhiteList(url)
    }
}
