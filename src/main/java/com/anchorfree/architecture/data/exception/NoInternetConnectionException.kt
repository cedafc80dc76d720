/*
 * IOException with a fixed no-connection message and an optional cause. Two instances are equal
 * when their causes are equal, so all causeless instances compare equal.
 */
package com.anchorfree.architecture.data.exception

import java.io.IOException

class NoInternetConnectionException : IOException {

    constructor() : super("No Internet connection") {
        // intentionally empty
    }

    constructor(cause: Throwable) : super("No Internet connection", cause) {
        // intentionally empty
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is NoInternetConnectionException) {
            false
        } else other.cause == cause
    }

    override fun hashCode(): Int {
        // A constant hash still agrees with equals, because equal instances always share it.
        return 0
    }
}
