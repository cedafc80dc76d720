/*
 * Singleton exception with a fixed message about server-side email verification.
 */
package com.anchorfree.architecture.usecase

object EmailVerificationException : Exception("Email is not verified at server side")
