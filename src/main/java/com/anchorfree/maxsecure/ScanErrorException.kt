/*
 * Unchecked exception holding just a message, with no cause attached.
 */
package com.anchorfree.maxsecure

class ScanErrorException(message: String) : RuntimeException(message)
