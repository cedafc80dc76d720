/*
 * One-shot contract that supplies a ConnectionRatingSurvey through a Single for each subscription.
 */
package app.features;

import com.anchorfree.architecture.data.ConnectionRatingSurvey;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ConnectionRatingRepository {
    @NotNull
    Single<ConnectionRatingSurvey> obtainConnectionRatingSurvey();
}
