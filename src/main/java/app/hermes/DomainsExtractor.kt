/*
 * Lazily built RxJava function that maps an EliteConfig to its list of domains.
 */
package app.hermes

import com.anchorfree.hermes.data.dto.EliteConfig
import io.reactivex.rxjava3.functions.Function

internal val DomainsExtractor by lazy {
    Function<EliteConfig, List<String>> { it.domains }
}
