package com.anchorfree.cerberus.data

import vi.EntitlementKey

enum class Products {
    /**
     * alternate repeats the constant name, so renaming the constant means editing it too.
     */
    @EntitlementKey(alternate = "ANTIVIRUS_ANDROID", value = "antivirus_android") ANTIVIRUS_ANDROID,
}
