/*
 * Rejects a device hash string, reporting it alongside the regex pattern it failed.
 */
package com.anchorfree.hermes.exceptions

class IllegalHashException(val hash: String) :
    IllegalArgumentException("Device hash $hash does not match the expected pattern: `$HASH_PATTERN`") {

    companion object {
        const val HASH_PATTERN = "[A-Z]{2}-[0-9A-F]{32}"
    }
}
