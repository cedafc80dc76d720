/*
 * Singleton exception whose fixed message says the password is not new.
 */
package com.anchorfree.architecture.usecase

object PasswordShouldBeChanged : Exception("Password is not new")
