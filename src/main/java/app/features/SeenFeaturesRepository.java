/*
 * Tracks feature ids as sets: a stream of the seen set, a Completable that marks ids seen, and a
 * Single that filters a given id set; Companion leads to the shared fallback.
 */
package app.features;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface SeenFeaturesRepository {


    @NotNull
    public static final SeenFeaturesDefaults Companion = SeenFeaturesDefaults.instance;

    @NotNull
    Observable<Set<String>> seenFeaturesStream();

    @NotNull
    Completable markFeaturesSeen(@NotNull Set<String> featureIds);

    @NotNull
    Single<Set<String>> filterUnseenFeatures(@NotNull Set<String> featureIds);
}
