/*
 * Bridges the survey provider to the Rx ConnectionRatingRepository: each request wraps the
 * provider's call in rxSingleFixed and returns the resulting Single.
 */
package app.di

import app.config.ConnectionRatingSurveyProvider
import app.features.ConnectionRatingRepository
import app.ui.rxSingleFixed
import com.anchorfree.architecture.data.ConnectionRatingSurvey
import io.reactivex.rxjava3.core.Single

class ConnectionRatingSurveySource(private val source: ConnectionRatingSurveyProvider) :
    ConnectionRatingRepository {

    override fun obtainConnectionRatingSurvey(): Single<ConnectionRatingSurvey> =
        rxSingleFixed { source.obtainConnectionRatingSurvey() }
}
