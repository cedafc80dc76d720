/*
 * ExperimentSource with no experiments of its own: getExperiments always returns an empty map.
 * Fetching, the after-load step and the async stream are delegated to ExperimentsHelper, with this
 * instance passed in.
 */
package app.experiments;

import app.features.ExperimentSource;
import app.features.ExperimentsHelper;
import app.ui.state.ProgressState;

import kotlin.collections.MapsKt;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EmptyExperiments implements ExperimentSource {

    @Override
    @NotNull
    public Completable fetchExperiments() {
        return ExperimentsHelper.fetchExperiments(this);
    }

    @Override
    @NotNull
    public Map<String, ProgressState> getExperiments() {
        // Kotlin's emptyMap is read-only, so callers cannot add entries to the result.
        return MapsKt.emptyMap();
    }

    @Override
    @NotNull
    public Completable afterExperimentsLoaded() {
        return ExperimentsHelper.afterExperimentsLoaded(this);
    }

    @Override
    @NotNull
    public Observable<Map<String, ProgressState>> getExperimentsAsync() {
        return ExperimentsHelper.getExperimentsAsync(this);
    }
}
