/*
 * Accessibility service that pushes each accessibility event into a PublishProcessor and, in
 * onCreate, builds the pipeline that checks browser URLs. That pipeline combines the safe-browsing
 * enabled flag with the supported-browsers stream. Each new pair switches to a fresh flow made by
 * EnabledBrowserEventsMapper, and the result is handed to safeBrowsingUseCase.processBrowserUrls.
 * onServiceConnected separately subscribes ServiceInfoConsumer to the same browsers stream. Both
 * subscriptions live in one CompositeDisposable, which is cleared in onDestroy.
 */
package com.anchorfree.safebrowsing.domain

import app.hermes.WhitelistMissingAction
import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import javax.inject.Inject
import app.prefs.SafeBrowsingSettings
import safebrowsing2.BlacklistRepositoryImpl
import safebrowsing2.EnabledBrowserEventsMapper
import safebrowsing2.ErrorLogger
import safebrowsing2.PairCombiner
import safebrowsing2.ErrorLogger2
import safebrowsing2.ServiceInfoConsumer
import app.safebrowsing.BrowserDetectorsProvider
import safebrowsing2.SupportedBrowsersStreamSupplier
import app.safebrowsing.WhitelistRepository
import app.rx.Schedulers2
import timber.log.Timber
import app.safebrowsing.BrowserUrlProcessor

class SafeBrowsingAccessibilityService : AccessibilityService() {

    @Inject
    lateinit var safeBrowsingUseCase: BrowserUrlProcessor

    @Inject
    lateinit var settingsStorage: SafeBrowsingSettings

    @Inject
    lateinit var supportedBrowsersUseCase: BrowserDetectorsProvider

    @Inject
    lateinit var appSchedulers: Schedulers2

    @Inject
    lateinit var blacklistRepository: BlacklistRepositoryImpl

    @Inject
    lateinit var whitelistRepository: WhitelistRepository

    private val compositeDisposable = CompositeDisposable()
    /**
     * Created on first access and shared by onCreate and onServiceConnected, so both subscribe to
     * the same stream object.
     */
    private val supportedBrowsersStream by lazy(SupportedBrowsersStreamSupplier(this))
    /**
     * A PublishProcessor keeps no history, so events that arrive while nothing is subscribed are
     * dropped.
     */
    private val accessibilityEventRelay: FlowableProcessor<AccessibilityEvent> = PublishProcessor.create()

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        accessibilityEventRelay.onNext(event)
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before any injected lateinit field is read; refreshAll below would otherwise
        // throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        Timber.d("$TAG service onCreate")
        blacklistRepository.refreshAll()

        // combineLatest emits nothing until both sources have emitted once, then emits on every
        // change of either; BUFFER keeps every pair if downstream lags.
        val settingsAndBrowsersChanges = Observable
                .combineLatest(settingsStorage.isSafeBrowsingEnabledStream(), supportedBrowsersStream, PairCombiner)
                .toFlowable(BackpressureStrategy.BUFFER)

        // switchMap disposes the previous inner flow on each new pair, so events follow only the
        // latest setting and browser list.
        val browserEventsFlowable = settingsAndBrowsersChanges
                .switchMap(EnabledBrowserEventsMapper(this))

        compositeDisposable.add(safeBrowsingUseCase.processBrowserUrls(browserEventsFlowable)
                .subscribe(WhitelistMissingAction(2), ErrorLogger))
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("$TAG service onDestroy")
        // clear disposes both subscriptions but leaves the container usable.
        compositeDisposable.clear()
    }

    override fun onInterrupt() {}

    override fun onServiceConnected() {
        Timber.i("$TAG service connected")
        // A second subscription to the same lazy stream, disposed with the pipeline in onDestroy.
        compositeDisposable.add(supportedBrowsersStream.subscribe(ServiceInfoConsumer(this), ErrorLogger2))
    }

    companion object {

        const val TAG = "com.anchorfree.safebrowsing.SafeBrowsingAccessibilityService"

        const val SETTLE_PERIOD = 1000L

        /**
         * The relay that onAccessibilityEvent feeds, read by [EnabledBrowserEventsMapper].
         */
        @JvmStatic
        fun getAccessibilityEventRelay(service: SafeBrowsingAccessibilityService): FlowableProcessor<AccessibilityEvent> =
            service.accessibilityEventRelay
    }
}
