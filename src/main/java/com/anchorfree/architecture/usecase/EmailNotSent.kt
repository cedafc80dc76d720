/*
 * Singleton member of the sealed MagicAuthException family, carrying no message.
 */
package com.anchorfree.architecture.usecase

object EmailNotSent : MagicAuthException()
