/*
 * Builds GPR URLs from the domains of the first GprConfig in the section flow, using the scheme
 * and path from HermesGprProviderConfig. One random URL becomes the main endpoint and the rest,
 * shuffled, become fallbacks. getMainEndpoint and getFallbackEndpoints each pick independently, so
 * one call's main endpoint can appear in another call's fallbacks.
 */
package app.cdms

import android.net.Uri
import app.data.GprSection
import app.data.SectionRepository
import com.anchorfree.hermes.data.dto.HermesGprProviderConfig
import com.anchorfree.hermes.data.dto.GprConfig
import kotlinx.coroutines.flow.first
import java.util.Random
import kotlin.Pair
import app.config.EndpointOverrides

class GprEndpointProvider(
    hermes: SectionRepository,
    private val config: HermesGprProviderConfig,
) : EndpointOverrides {

    private val flow = hermes
        .getSectionFlow<GprConfig>(GprSection.INSTANCE)

    // A random endpoint becomes the main one, the shuffled rest are fallbacks
    suspend fun pickEndpoints(): Pair<String, List<String>> = flow
        .first()
        .domains
        .map {
            Uri.Builder()
                .scheme(config.scheme)
                .authority(it)
                .encodedPath(config.gprPath)
                .build().toString()
        }
        .toMutableList()
        .run {
            // With 3 domains, one index from 0 to 2 is removed and the other 2 are shuffled. An
            // empty domain list makes nextInt(0) throw IllegalArgumentException.
            val mainEndpoint = removeAt(Random().nextInt(size))
            mainEndpoint to apply { shuffle() }
        }

    override suspend fun getFallbackEndpoints(): List<String> = pickEndpoints().second

    override suspend fun getMainEndpoint(): String = pickEndpoints().first
}
