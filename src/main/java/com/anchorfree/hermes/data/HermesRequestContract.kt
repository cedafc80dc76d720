/*
 * Holds one header name and seven query parameter names as constants.
 */
package com.anchorfree.hermes.data

object HermesRequestContract {
    const val HEADER_DEBUG_USER_COUNTRY = "X_AF_C_COUNTRY"

    const val QUERY_PLATFORM = "platform"
    const val QUERY_BRAND = "brand"
    const val QUERY_VERSION = "version"
    const val QUERY_PRODUCT = "product"
    /**
     * The value is package, which does not match the constant name.
     */
    const val QUERY_CLIENT_STATUS = "package"
    const val QUERY_HASH = "hash"
    const val QUERY_VL = "vl"
}
