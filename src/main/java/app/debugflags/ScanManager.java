/*
 * Combines the initialization, reset and scan progress contracts with permission checking and a
 * scan that yields one ScanResult for a given reason. The inherited release, reset, initialize and
 * scanProgressStream are redeclared with RxJava return types.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

import app.activity.Initializable;
import app.activity.Resettable;
import app.scan.events.ScanReason;
import app.scan4.ScanResult;

public interface ScanManager extends Initializable, Resettable, ScanProgressSource {

    /**
     * Interface constant that points at the shared ScanDefaults.instance object, reachable as
     * ScanManager.Companion.
     */
    @NotNull
    ScanDefaults Companion = ScanDefaults.instance;

    @NotNull
    Completable checkNeededPermissions();

    @NotNull
    Single<ScanResult> startScan(@NotNull ScanReason reason);

    @NotNull
    @Override
    Completable release();

    @NotNull
    @Override
    Completable reset();

    @NotNull
    @Override
    Completable initialize();

    @NotNull
    @Override
    Observable<ScanState> scanProgressStream();

}
