/*
 * Exception carrying messageInfo both as its message and as a data property.
 */
package com.anchorfree.architecture.data

data class InvalidToken(
  val messageInfo: String
) : Exception(messageInfo)
