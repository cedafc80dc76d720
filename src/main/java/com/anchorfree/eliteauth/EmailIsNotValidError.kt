/*
 * Singleton exception with a fixed message, so every use shares one instance.
 */
package com.anchorfree.eliteauth

object EmailIsNotValidError : Exception("Email address is not valid")
