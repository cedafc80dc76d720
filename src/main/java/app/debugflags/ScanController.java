/*
 * Starts and stops a scan as Completables, and redeclares the inherited reset to return a
 * Completable.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

import app.activity.Resettable;

public interface ScanController extends Resettable {

    @NotNull
    Completable startScan();

    @NotNull
    Completable stopScan();

    @NotNull
    @Override
    Completable reset();
}
