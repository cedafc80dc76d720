/*
 * Singleton exception with a fixed message reporting a wrong email or password.
 */
package com.anchorfree.architecture.usecase

object InvalidCredentials : Exception("Email or password is not correct")
