@file:JvmName("EntitlementsKt")

package com.anchorfree.cerberus.data

import app.product.FeatureType

fun Set<Features>.toDomain(): Set<FeatureType> {
    // Gson reads a feature name that no constant carries as null, so those are skipped.
    return filterNotNull().map {
        // This when is exhaustive, so a new Features constant won't compile until it is mapped.
        when (it) {
            Features.SAFE_BROWSING -> FeatureType.SAFE_BROWSING
        }
    }.toSet()
}
