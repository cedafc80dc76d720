/*
 * With a single abstract method, this contract can be implemented by the method reference in
 * DataSyncDefaults.
 */
package app.features2;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface DataSyncRepository {

    @NotNull
    DataSyncDefaults Companion = DataSyncDefaults.shared;

    @NotNull
    Completable sendDataToBackend();
}
