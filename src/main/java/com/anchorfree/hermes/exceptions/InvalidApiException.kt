/*
 * Signals an unsupported API version, with the rejected number in its message.
 */
package com.anchorfree.hermes.exceptions

class InvalidApiException(apiVersion: Int) : IllegalArgumentException("API version $apiVersion is NOT supported!")
