package com.anchorfree.eliteauth

/**
 * Indicates the presence of circular redirect.
 */
class CircularRedirectError(message: String? = null, code: Int? = null) : UniversalLinkError(message, code)
