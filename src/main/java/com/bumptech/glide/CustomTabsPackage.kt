package com.bumptech.glide

/**
 * The browser package chosen for Custom Tabs, found once per process by `openCustomTab`.
 */
object AppUtils {
    @JvmStatic
    var customTabsPackageName: String? = null
}
