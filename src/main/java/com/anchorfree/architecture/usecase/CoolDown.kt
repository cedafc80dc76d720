/*
 * Plain Exception subclass whose only content is the message passed in.
 */
package com.anchorfree.architecture.usecase

class CoolDown(message: String) : Exception(message)
