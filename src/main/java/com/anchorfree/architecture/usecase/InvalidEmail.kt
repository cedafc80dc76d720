/*
 * Singleton case of the sealed MagicAuthException family, with no message.
 */
package com.anchorfree.architecture.usecase

object InvalidEmail : MagicAuthException()
