/*
 * Parses a JSON config string into Domains with the injected Gson instance.
 */
package app.domains

import com.anchorfree.eliteapi.urlbuilder.Domains
import com.google.gson.Gson

class DomainsParser(
    private val gson: Gson
) {

    fun extract(configJson: String): Domains {
        return gson.fromJson(configJson, Domains::class.java)
    }
}
