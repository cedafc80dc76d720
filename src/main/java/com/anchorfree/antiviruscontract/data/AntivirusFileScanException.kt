/*
 * Error for a failed file scan; the no-argument constructor leaves errorCode null.
 */
package com.anchorfree.antiviruscontract.data

data class AntivirusFileScanException(val errorCode: Int?) : Exception("Error during scanning file. Code: ${errorCode ?: ""}") {

    constructor() : this(null)
}
