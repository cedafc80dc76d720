/*
 * Feature toggle that reports every feature as unavailable.
 */
package app.featuretoggle

import com.anchorfree.architecture.featuretoggle.Feature

class DisabledFeatureToggle : FeatureToggle {
    override fun isAvailable(feature: Feature): Boolean {
        return false
    }
}
