package com.anchorfree.eliteauth

/**
 * Indicates that rate limits were exceeded.
 */
object TooManyRequestsError : Exception("Too many requests")
