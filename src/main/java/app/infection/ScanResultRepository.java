package app.infection;

import com.google.common.base.Optional;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

import app.scan4.ScanResult;

/**
 * Stores scan results and streams the last two of them.
 */
public interface ScanResultRepository {

    @NotNull Completable storeScanResult(@NotNull ScanResult scanResult);

    @NotNull Observable<Optional<ScanResult>> lastScanResult();

    @NotNull Observable<Optional<ScanResult>> secondLastScanResult();
}
