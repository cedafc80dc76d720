/*
 * Singleton exception with a fixed message for two password entries that differ.
 */
package com.anchorfree.architecture.usecase

object MismatchPasswords : Exception("Passwords are not the same")
