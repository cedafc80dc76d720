/*
 * Declares reactive access to infection records: two Observable list streams split by the ignored
 * flag, and Completables that set that flag or delete one record by id.
 */
package app.infection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.scan4.InfectionModel;

public interface InfectionRepository {
    @NotNull Observable<List<InfectionModel>> notIgnoredInfectionsStream();
    @NotNull Observable<List<InfectionModel>> ignoredInfectionsStream();
    @NotNull Completable setInfectedIgnored(long infectionId, boolean ignored);
    @NotNull Completable deleteInfected(long infectionId);
}
