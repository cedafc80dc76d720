package app.infection;

import com.google.common.base.Optional;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Stores scan results and streams the last two of them.
 */
public interface ScanResultRepository {

    /**
     * Accepts any object; the signature puts no type limit on it.
     */
    @NotNull Completable storeScanResult(Object scanResult);

    @NotNull Observable<Optional> lastScanResult();

    @NotNull Observable<Optional> secondLastScanResult();
}
