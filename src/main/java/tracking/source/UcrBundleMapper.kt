package tracking.source

import android.os.Bundle

/**
 * Turns the API clients' request bundles into UCR event bundles.
 */
public interface UcrBundleMapper {
    public fun eliteToElitePartnerUcr(bundle: Bundle): Bundle

    public fun partnerToElitePartnerUcr(eventName: String, bundle: Bundle): Bundle
}
