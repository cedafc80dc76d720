/*
 * Singleton exception with a fixed message; its stack trace is captured when the object is first
 * initialized.
 */
package com.anchorfree.architecture.usecase

object DeviceLimitExceeded : Exception("Device limit exceeded for this account")
