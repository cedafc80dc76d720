package com.anchorfree.cerberus.data

import vi.EntitlementKey

enum class Features {
    /**
     * alternate repeats the constant name, so renaming the constant means editing it too.
     */
    @EntitlementKey(alternate = "SAFE_BROWSING", value = "safe_browsing") SAFE_BROWSING,
}
