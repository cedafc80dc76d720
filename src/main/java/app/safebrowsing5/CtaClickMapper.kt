/*
 * For each CTA click, returns upstream observed on the main scheduler, sending the click's pending
 * intent for each item passed through; the transformer's upstream emits at most once.
 */
package app.safebrowsing5

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

internal class CtaClickMapper(
    val upstream: Observable<SafeBrowsingPermissionUiData>,
    val transformer: SafeBrowsingPermissionsTransformer
) : io.reactivex.rxjava3.functions.Function<CtaClickEvent, ObservableSource<SafeBrowsingPermissionUiData>> {
    override fun apply(clickEvent: CtaClickEvent): ObservableSource<SafeBrowsingPermissionUiData> {
        return upstream.observeOn(transformer.appSchedulers.main()).doOnNext(PendingIntentSender(clickEvent))
    }
}
