package app.sources

import app.features2.PremiumStatusRepository
import app.settings.UserPremiumSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/**
 * Converts the repository's premium stream with asFlow so settings code receives an Flow.
 */
internal class PremiumStatusAdapter(private val source: PremiumStatusRepository) : UserPremiumSource {
    override fun isUserPremiumStream(): Flow<Boolean> =
        source.isUserPremiumStream().asFlow()

}
