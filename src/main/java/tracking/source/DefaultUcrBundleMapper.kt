/*
 * Tags incoming bundles with their backend and, for partner bundles, fills in server domain, error
 * code and timestamp, writing into the same Bundle it returns.
 */
package tracking.source

import android.net.Uri
import android.os.Bundle

public class DefaultUcrBundleMapper : UcrBundleMapper {
    override fun eliteToElitePartnerUcr(bundle: Bundle): Bundle {
        return bundle.apply {
            putString("backend", "elite")
        }
    }

    override fun partnerToElitePartnerUcr(eventName: String, bundle: Bundle): Bundle {
        val failedDomains: java.util.ArrayList<String>? = bundle.getStringArrayList("failed_domains")
        val successDomain = bundle.getString("success_domain")
        // When both are present, a non-empty success domain's host overrides the first failed
        // domain's host.
        if (!bundle.containsKey("server_domain")) {
            failedDomains?.firstOrNull()?.let {
                bundle.putString("server_domain", Uri.parse(it).host)
            }
            successDomain?.takeIf { it.isNotEmpty() }?.let {
                bundle.putString("server_domain", Uri.parse(it).host)
            }
        }

        if (!bundle.containsKey("error_code")) {
            val statusCode = bundle.getString("status_code")
            // Example: status "500" with no success domain gives 2; any non-empty success domain
            // gives 0.
            val errorCode = when (statusCode) {
                "200" -> if (successDomain.isNullOrEmpty()) 1 else 0
                else -> if (successDomain.isNullOrEmpty()) 2 else 0
            }
            bundle.putInt("error_code", errorCode)
        }
        bundle.putString("backend", "partner")
        // A missing start_ts gives 0; a non-numeric one throws NumberFormatException.
        bundle.putLong("ts", bundle.getString("start_ts")?.toLong() ?: 0)
        return bundle
    }
}
