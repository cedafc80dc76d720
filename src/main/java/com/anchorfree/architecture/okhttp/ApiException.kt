/*
 * IOException carrying an integer code and a message, with equality and hashing over both fields.
 */
package com.anchorfree.architecture.okhttp

import java.io.IOException

open class ApiException(val code: Int, override val message: String) : IOException() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps a subclass instance unequal to a base instance that has
        // identical code and message.
        if (javaClass != other?.javaClass) return false

        other as ApiException

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Final, so subclasses cannot change the hash, which is computed as 31 times code plus the
     * message hash.
     */
    final override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiException(code=$code, message='$message')"
    }
}
