package app.featuretoggle

import com.anchorfree.architecture.featuretoggle.Feature

/** Answers whether a feature is switched on for this user (the config's feature toggles). */
interface FeatureToggle {
    fun isAvailable(feature: Feature): Boolean
}
