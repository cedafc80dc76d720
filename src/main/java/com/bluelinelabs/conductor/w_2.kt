/*
 * Wraps a controller in a RouterTransaction whose other arguments are fixed.
 */
package com.bluelinelabs.conductor

class w_2 private constructor() {
    fun with(controller: Controller): RouterTransaction {
        return RouterTransaction(controller, null, null, null, false, -1)
    }
}
