/*
 * Watches the safe browsing setting and, while it is on, runs browser URL events through per-URL
 * throttling and a fraud check, then opens a blocked-URL screen for each hit. The returned
 * Completable does nothing until it is subscribed. An error anywhere in the chain is logged, and
 * `retry` then resubscribes from the settings stream, so the chain keeps running. It ends only if
 * the upstream streams complete.
 */
package safebrowsing2

import android.content.Context
import app.blockedurl.DeepLinkProvider
import app.notifications.UrlEvent
import app.prefs.SafeBrowsingSettings
import app.rx.Schedulers2
import app.safebrowsing.BrowserUrlProcessor
import app.safebrowsing.FraudUrlChecker
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SafeBrowsingProcessor(
    private val context: Context,
    private val isUrlFraudUseCase: FraudUrlChecker,
    private val safeBrowsingDeeplinkProvider: DeepLinkProvider,
    val appSchedulers: Schedulers2,
    private val settingsStorage: SafeBrowsingSettings,
    private val extrasFactory: BlockedUrlExtrasFactory
) : BrowserUrlProcessor {

    override fun processBrowserUrls(urlStream: Flowable<UrlEvent>): Completable {
        // `switchMap` drops the previous inner stream on every setting change. `urlStream` is
        // subscribed again each time the setting turns true, and while it is false
        // `Flowable.empty` lets no event through.
        return settingsStorage.isSafeBrowsingEnabledStream()
            .toFlowable(BackpressureStrategy.BUFFER)
            .switchMap { enabled ->
                if (enabled) urlStream
                else Flowable.empty()
            }
            .subscribeOn(appSchedulers.io())
            .groupBy {
                // Grouping by URL makes the throttling per URL. For events of one URL at 0, 200
                // and 400 ms, only the 0 ms event passes. If nothing follows, the debounce fires
                // at 900 ms and `takeUntil` ends that group's inner stream.
                it.url
            }
            // repeated events of the same url are throttled
            .flatMap { group ->
                group.publish { shared ->
                    shared.throttleFirst(500, TimeUnit.MILLISECONDS, appSchedulers.computation())
                        .takeUntil(shared.debounce(500, TimeUnit.MILLISECONDS, appSchedulers.computation()))
                }
            }
            .onBackpressureLatest()
            .flatMapMaybe { event ->
                isUrlFraudUseCase.isUrlFraud(event.url)
                    .map { linkGroup ->
                        event to linkGroup
                    }
            }
            .map { (event, linkGroup) ->
                Timber.i("detected fraud url: ${event.url}!")

                // Only URLs whose `isUrlFraud` Maybe emits a link group reach this step. An empty
                // result is dropped by `flatMapMaybe`.
                extrasFactory.createBlockedUrlExtras(
                    url = event.url,
                    packageName = event.packageName,
                    entry = linkGroup
                )
            }
            .observeOn(appSchedulers.main())
            .doOnNext {
                // This runs on the main scheduler because of the `observeOn` above.
                val intent = safeBrowsingDeeplinkProvider.blockedUrlScreenIntent(
                    blockedUrlExtras = it
                )
                Timber.v("open blocked url activity")

                // An exception thrown here goes to `doOnError` and `retry`, which restart the
                // whole chain.
                context.startActivity(intent)
            }
            .doOnError(Timber::e)
            .retry()
            .ignoreElements()
    }

    companion object
}
