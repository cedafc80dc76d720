/*
 * One shared stateless instance reports that the scanning SDK is not initialized.
 */
package com.anchorfree.antiviruscontract.data

object AntivirusInitializationException : Exception("MavApi SDK is not initialized")
