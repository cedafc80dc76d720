/*
 * A singleton exception whose fixed message says the app was not removed.
 */
package com.anchorfree.antiviruscontract.usecase

object DeleteAppException : Exception("App is not removed")
