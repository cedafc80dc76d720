/*
 * Runs an antivirus scan as one RxJava Single and publishes its progress as ScanState values.
 * startScan chains a storage permission check, a signature update, a full scan that yields one
 * result, and a scanner release, then pushes a completed state. Scanner progress is forwarded
 * through a per-scan PublishRelay into scanStateRelay, which scanProgressStream reads. The
 * consumer classes in this package call back into onNewScanState to set the final states.
 */
package antivirus

import app.debugflags.Idle
import app.debugflags.ScanManager
import app.debugflags.ScanProgressUpdatingSignatures
import app.debugflags.ScanState
import app.debugflags.ThreatResultProcessor
import app.rx.Schedulers2
import app.scan.events.ScanReason
import app.scan4.ScanResult
import com.anchorfree.errors.PermissionNotGrantedException
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.squareup.moshi.Moshi
import crypto.PermissionChecker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.antivirus.scan.ScanTransformer
import app.antivirus.scan.VirusDbUpdateTransformer
import java.util.UUID
import app.antivirus.AntivirusScanner
import app.time.Clock
import timber.log.Timber
import tracking.source.UcrDispatcher

class AntivirusScannerImpl(
    private val permissionChecker: PermissionChecker,
    internal val antivirus: AntivirusScanner,
    internal val scanResultUseCase: ThreatResultProcessor,
    private val moshi: Moshi,
    private val time: Clock,
    private val appSchedulers: Schedulers2,
    private val ucr: UcrDispatcher,
) : ScanManager {
    /**
     * Holds true after setup completes and false after it fails; as a BehaviorRelay it replays the
     * last outcome to late subscribers.
     */
    internal val initializeObserver: Relay<Boolean> = BehaviorRelay.create()
    /**
     * Latest scan state, seeded with Idle so a new subscriber to scanProgressStream gets a value
     * at once.
     */
    private val scanStateRelay: Relay<ScanState> = BehaviorRelay.createDefault<ScanState>(Idle)

    // While set, scan state updates are filtered out of the progress stream.
    var isScanDisposed: Boolean = false

    @Throws(PermissionNotGrantedException::class)
    fun checkPermissions() {
        permissionChecker.checkStoragePermissions()
    }

    internal fun onInitialized() {
        Timber.d("Antivirus SDK is initialized")
        initializeObserver.accept(true)
    }

    override fun checkNeededPermissions(): Completable {
        return Completable.fromAction(::checkPermissions)
    }

    override fun reset(): Completable {
        return Completable.fromAction { onNewScanState(Idle) }
    }

    override fun scanProgressStream(): Observable<ScanState> {
        return scanStateRelay.filter { !isScanDisposed }
    }

    /**
     * Errors from releasing the scanner are swallowed, so callers never see a release failure.
     */
    override fun release(): Completable {
        Timber.d("Destroy scanner")
        return antivirus.releaseScanner()
            .onErrorComplete()
    }

    override fun initialize(): Completable =
        antivirus.setup().doOnComplete {
            onInitialized()
        }.doOnError {
            initializeObserver.accept(false)
        }

    override fun startScan(reason: ScanReason): Single<ScanResult> {
        val scanId = UUID.randomUUID().toString()
        Timber.d("Start scan; scanId = $scanId")
        // Clears isScanDisposed when the returned Single is subscribed, because the permission
        // check is the first step of the chain.
        val needPermissions = checkNeededPermissions().doOnSubscribe { isScanDisposed = false }

        val checkSignatures = Completable.fromAction {
            onNewScanState(ScanProgressUpdatingSignatures())
        }.andThen(antivirus.updateSignatures())

        // onErrorComplete wraps only the signature update, so a failed update lets the scan go on,
        // while a permission failure still ends the Single with an error.
        val updating = needPermissions.andThen(
            checkSignatures
                .compose(
                    VirusDbUpdateTransformer(
                        scanId,
                        reason,
                        time,
                        ucr
                    )
                )
                .onErrorComplete()
        )

        // The forwarding link is made as soon as startScan is called, before the returned Single
        // is subscribed, and is disposed only when the scanning step is disposed.
        val scanProgressRelay = PublishRelay.create<ScanState>()
        val progressListener = scanProgressRelay.subscribe(scanStateRelay)

        // firstOrError keeps the first scan result; if the source completes with none, the Single
        // fails with NoSuchElementException, which is logged here.
        val scanning = antivirus.fullScan(scanId, scanProgressRelay)
            .toObservable()
            .mergeWith(Completable.complete())
            .firstOrError()
            .doOnError { Timber.w(it) }
            .doOnDispose { progressListener.dispose() }
            .flatMap { scanResultUseCase.processResult(it) }
            .doOnSuccess { Timber.d("Malware result: $it") }

        // The scanner is released before ScanProgressCompleted is pushed, so a release failure
        // ends in the error consumer's state, not Completed; all of this runs on the io scheduler.
        return updating
            .andThen(
                scanning.compose<ScanResult>(
                    ScanTransformer(
                        scanId,
                        reason,
                        moshi,
                        time,
                        ucr
                    )
                )
            )
            .flatMap(ReleaseScannerThenEmit(this))
            .doOnSuccess(ScanFinishedConsumer(this))
            .doOnError(ScanErrorConsumer(this))
            .doOnDispose(ScanStateAction(this, 3))
            .subscribeOn(appSchedulers.io())
    }

    /**
     * Reset and final states pass through here, while per-scan progress reaches scanStateRelay
     * directly through the forwarding relay.
     */
    fun onNewScanState(new: ScanState) {
        Timber.v("scan state: $new")
        scanStateRelay.accept(new)
    }
}
