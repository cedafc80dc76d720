/*
 * Error for a failed SDK update; errorString is appended to the message.
 */
package com.anchorfree.antiviruscontract.data

data class AntivirusUpdateException(val errorCode: Int, val errorString: String) : Exception("MavApi SDK is not updated; $errorString")
