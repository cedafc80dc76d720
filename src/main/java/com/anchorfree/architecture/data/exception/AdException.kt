/*
 * Common abstract base for ad failures, passing the given text straight through as the
 * IllegalStateException message.
 */
package com.anchorfree.architecture.data.exception

abstract class AdException(massage: String) : IllegalStateException(massage)
