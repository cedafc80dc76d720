/*
 * Another singleton case of the sealed MagicAuthException hierarchy, with no message.
 */
package com.anchorfree.architecture.usecase

object EmailShouldBeConfirmed : MagicAuthException()
