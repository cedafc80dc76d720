package app.sources

import app.features2.PremiumStatusRepository
import app.settings.UserPremiumSource
import rn.o_2
import vn.asFlow

/**
 * Converts the repository's premium stream with asFlow so settings code receives an o_2.
 */
internal class PremiumStatusAdapter(private val source: PremiumStatusRepository) : UserPremiumSource {
    override fun isUserPremiumStream(): o_2<Boolean> =
        source.isUserPremiumStream().asFlow()

}
