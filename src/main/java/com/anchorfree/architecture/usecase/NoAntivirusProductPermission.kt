/*
 * Singleton exception with a fixed message about a missing product permission.
 */
package com.anchorfree.architecture.usecase

object NoAntivirusProductPermission : Exception("User does not have ANTIVIRUS production permission")
