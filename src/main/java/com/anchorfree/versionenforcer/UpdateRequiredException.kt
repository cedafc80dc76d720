/*
 * Signals that an update is required; MESSAGE is its fixed text.
 */
package com.anchorfree.versionenforcer

class UpdateRequiredException : Exception(MESSAGE) {
    companion object {
        const val MESSAGE = "Update required"
    }
}
