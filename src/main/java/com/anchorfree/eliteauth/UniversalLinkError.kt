/*
 * Open base exception that carries an optional numeric code beside its message.
 */
package com.anchorfree.eliteauth

open class UniversalLinkError(message: String? = null, val code: Int? = null) : Exception(message)
