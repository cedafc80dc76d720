/*
 * Takes a ScanResult and emits a processed ScanResult once through a Single.
 */
package app.debugflags;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

import app.scan4.ScanResult;

public interface ThreatResultProcessor {

    @NotNull
    Single<ScanResult> processResult(@NotNull ScanResult result);
}
