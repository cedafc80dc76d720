/*
 * Parses domains out of a JSON string and adds them to the shared URL builder, so later requests
 * can be built against the new domains.
 */
package api2

import io.reactivex.rxjava3.functions.Consumer

internal class DomainsJsonConsumer(private val eliteApi: EliteApiService) :
    Consumer<String> {

    override fun accept(json: String) {
        val domains = eliteApi.domainsParser.extract(json)
        eliteApi.urlBuilder.addDomains(domains)
    }
}
