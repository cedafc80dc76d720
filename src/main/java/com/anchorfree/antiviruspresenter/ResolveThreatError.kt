/*
 * An IllegalStateException subtype whose message is given as a data class property.
 */
package com.anchorfree.antiviruspresenter

data class ResolveThreatError(override val message: String) : IllegalStateException(message)
